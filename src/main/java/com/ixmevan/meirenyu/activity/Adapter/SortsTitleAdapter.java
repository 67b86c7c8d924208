/*
 * Shows a list of category names and highlights one selected name at a time. titles holds one
 * SortsTitleBean per name, in the same order, and each bean's isShow flag decides that row's
 * colors. On a tap, TitleClickListener moves the flag, refreshes this adapter and reports the
 * chosen index through OnTitleSelectedListener.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.SortsTitleBean;
import com.ixmevan.meirenyu.R;

import java.util.ArrayList;
import java.util.List;

public final class SortsTitleAdapter extends BaseAdapter {

    OnTitleSelectedListener listener;
    /**
     * Sized from names once, in the constructor, and matched to it by index.
     */
    List<SortsTitleBean> titles = new ArrayList<>();
    private Context context;
    private List<String> names;

    public SortsTitleAdapter(Context context, List<String> names, int checkPosition, OnTitleSelectedListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;

        // Only index 0 starts selected, so the first name stays highlighted until a tap moves the
        // selection. An empty names list creates no flags.
        for (int i = 0; i < names.size(); i++) {
            SortsTitleBean bean = new SortsTitleBean();
            if (i == 0) {
                bean.isShow = true;
            }
            titles.add(bean);
        }

    }

    @Override public final int getCount() {
        return names.size();
    }

    @Override public final Object getItem(int position) {
        return null;
    }

    @Override public final long getItemId(int position) {
        return 0;
    }

    @Override public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.fragment_sorts_title, null);
        }

        TitleViewHolder titleViewHolder = (TitleViewHolder) view.getTag();
        if (titleViewHolder == null) {
            titleViewHolder = new TitleViewHolder(view);
            view.setTag(titleViewHolder);
        }

        // Both branches set the background and the text color because a recycled row may carry the
        // other state. Selected rows get white with pink text, and the others gray with black.
        if (titles.get(position).isShow) {
            titleViewHolder.titleContainer.setBackgroundResource(R.color.white);
            titleViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.pink));
        }else {
            titleViewHolder.titleContainer.setBackgroundResource(R.color.gray_bg);
            titleViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.black));
        }
        titleViewHolder.titleText.setText(names.get(position));
        // The listener is rebuilt on each bind, so it carries the row's current position.
        titleViewHolder.titleText.setOnClickListener(new TitleClickListener(this,position));
        return view;
    }

    public interface OnTitleSelectedListener{void onTitleSelected(int position);}

    static final class TitleViewHolder {
        TextView titleText;
        LinearLayout titleContainer;

        public TitleViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.fragment_sorts_title);
            titleContainer = (LinearLayout) view.findViewById(R.id.title_item);
        }

    }

}
