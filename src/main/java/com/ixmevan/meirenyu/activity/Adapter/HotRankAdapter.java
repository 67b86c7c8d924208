/*
 * Shows a vertical list of ranking groups, each with a title, total sales count and a nested
 * horizontal list of its products. Each bind gives the row's inner RecyclerView a new horizontal
 * LinearLayoutManager and a new HotRankItemAdapter over that group's product list. One spacing
 * decoration, built in the constructor with left and right spacing on, is shared by every row's
 * inner list.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.HotRankResponseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;

import java.util.List;

public class HotRankAdapter extends RecyclerView.Adapter {
    private final String TAG = this.getClass().getSimpleName();
    private final Context context;
    private List<HotRankResponseEntity.DatasBean.ProductBean> rankList;
    private LinearLayoutManager layoutManager;
    /**
     * Added once per holder in its constructor, not on bind, so rebinding a row does not stack
     * spacing.
     */
    private final RecyclerViewDecoration divider;

    public HotRankAdapter(Context context, List<HotRankResponseEntity.DatasBean.ProductBean> products) {
        this.context = context;
        rankList = products;
        divider = new RecyclerViewDecoration((int) context.getResources().getDimension(R.dimen.m10dp));
        divider.enableRight(true);
        divider.enableLeft(true);
    }

    public final void clear() {
        // Empties the list passed in by the caller, since the adapter holds that same list object.
        rankList.clear();
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return rankList == null ? 0 : rankList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A fresh manager per bind; the field keeps only the latest one.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.rankRecycler.setLayoutManager(layoutManager);
        viewHolder.titleText.setText(rankList.get(position).getTitle());
        // For example all_salenum 120 shows "120人已买".
        viewHolder.alreadyBoughtText.setText(rankList.get(position).getAll_salenum() + "人已买");
        HotRankItemAdapter adapter = new HotRankItemAdapter(context, rankList.get(position).getProducts());
        viewHolder.rankRecycler.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.second_page_model_two_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView alreadyBoughtText;
        TextView titleText;
        RecyclerView rankRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            alreadyBoughtText = itemView.findViewById(R.id.already_bought);
            titleText = itemView.findViewById(R.id.title);
            rankRecycler = itemView.findViewById(R.id.rank_list);
            rankRecycler.addItemDecoration(divider);
        }
    }
}
