/*
 * Lists the entries of a trial center's free list, each with image, title and a "￥"-prefixed
 * price. Each row's root layout gets a TrialClickListener built with the adapter and that row's
 * position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.TrialCenterBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class TitleRyAdapter extends RecyclerView.Adapter{

    Context context;

    /**
     * Must be non-null; getItemCount only guards the nested datas and free list.
     */
    TrialCenterBean data;

    public TitleRyAdapter( Context context, TrialCenterBean data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ry_title,parent, false);
        return new TitleRyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        TitleRyViewHolder titleRyViewHolder=(TitleRyViewHolder)holder;
        Glide.with(context).load(data.getDatas().getFree_list().get(position).getImage()).apply(AppUtils.getImageOptions()).into(titleRyViewHolder.imageView);
        titleRyViewHolder.titleView.setText(data.getDatas().getFree_list().get(position).getTitle());
        // Uses the full-width yen sign, e.g. a price of "0" shows "￥0".
        titleRyViewHolder.priceView.setText("￥"+data.getDatas().getFree_list().get(position).getPrice());
        titleRyViewHolder.rootLayout.setOnClickListener(new TrialClickListener(this,position));
    }

    /**
     * Returns 0 when either datas or the free list is missing, so binding never runs on absent
     * data.
     */
    @Override
    public int getItemCount() {

        return (data.getDatas() == null || data.getDatas().getFree_list() == null)? 0 : data.getDatas().getFree_list().size();


    }

    final class TitleRyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView titleView;
        TextView priceView;
        LinearLayout rootLayout;

        public TitleRyViewHolder(View v) {
            super(v);
            imageView=(ImageView)v.findViewById(R.id.iv);
            titleView=(TextView)v.findViewById(R.id.tv_title_trial);
            priceView=(TextView)v.findViewById(R.id.tv_price_trial);
            rootLayout = (LinearLayout) v.findViewById(R.id.ll_root);
        }
    }

}
