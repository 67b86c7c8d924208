/*
 * Binds one of two recommendation sections into a shared title and nested list: count 1 shows the
 * special recommendation as a horizontal list with a divider, and any other count shows the hot
 * recommendation as a vertical list without it. Both branches reuse the same RecyclerView,
 * swapping its layout manager, spacing decoration and adapter, so a recycled holder can switch
 * between the two roles.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.BoutiqueRecommendEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.HotRecommendAdapter;
import com.ixmevan.meirenyu.activity.Adapter.SpecialRecommedAdapter;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;

import java.util.List;

public class RecommedHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final View divider;
    private RecyclerView recyclerView;
    private SpecialRecommedAdapter specialAdapter;
    private HotRecommendAdapter hotAdapter;
    private Context context;
    /**
     * Both layout managers are built once and reused, so each bind only reattaches the one its
     * branch needs.
     */
    private final LinearLayoutManager specialLayoutManager;
    private final LinearLayoutManager hotLayoutManager;
    private RecyclerViewDecoration decoration;

    public RecommedHolder(View itemView, Context context) {
        super(itemView);
        title=(TextView)itemView.findViewById(R.id.specal_recommed);
        itemView.findViewById(R.id.sub_title);
        recyclerView=(RecyclerView)itemView.findViewById(R.id.rcy_special);
        divider=itemView.findViewById(R.id.divider);
        this.context=context;
        specialLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        hotLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

    }
    public final void bind(BoutiqueRecommendEntity.DatasBean body,int count){
        // Only count 1 selects the special section; every other value, including 0, binds the hot
        // section.
        if (count==1){
            divider.setVisibility(View.VISIBLE);
            title.setText(body.getProduct_commend().getTitle());
            List<BoutiqueRecommendEntity.DatasBean.ProductCommendBean.GoodslistBean> goodslist=body.getProduct_commend().getGoodslist();
            recyclerView.setLayoutManager(specialLayoutManager);
            // The previous decoration is removed before a new one is added so spacing does not
            // stack up across rebinds.
            if (decoration!=null){
                recyclerView.removeItemDecoration(decoration);
            }
            // Spacing comes from the m20dp dimension and is applied on the left side of items.
            decoration=new RecyclerViewDecoration((int)context.getResources().getDimension(R.dimen.m20dp));
            decoration.enableLeft(true);
            recyclerView.addItemDecoration(decoration);
            // Each adapter is created on first use and afterwards only refilled, keeping one
            // instance per section.
            if (specialAdapter==null){
                specialAdapter=new SpecialRecommedAdapter(context,goodslist);
                recyclerView.setAdapter(specialAdapter);
            }else{
                specialAdapter.setGoods(goodslist);
                // The hot branch may have put its adapter on the shared RecyclerView, so the
                // special adapter is reattached when needed.
                if (recyclerView.getAdapter()!=specialAdapter){
                    recyclerView.setAdapter(specialAdapter);
                }
                specialAdapter.notifyDataSetChanged();
            }
        }else{
            // This branch hides the divider, and the count 1 branch shows it again.
            divider.setVisibility(View.GONE);
            title.setText(body.getProduct_hot().getTitle());
            List<BoutiqueRecommendEntity.DatasBean.ProductHotBean.GoodslistBeanX> goodslist=body.getProduct_hot().getGoodslist();
            recyclerView.setLayoutManager(hotLayoutManager);
            if (decoration!=null){
                recyclerView.removeItemDecoration(decoration);
            }
            decoration=new RecyclerViewDecoration((int)context.getResources().getDimension(R.dimen.m20dp));
            // The vertical hot list uses bottom spacing instead.
            decoration.enableBottom(true);
            recyclerView.addItemDecoration(decoration);
            if (hotAdapter==null){
                hotAdapter=new HotRecommendAdapter(context,goodslist);
                recyclerView.setAdapter(hotAdapter);
            }else{
                hotAdapter.setItems(goodslist);
                hotAdapter.notifyDataSetChanged();
            }
        }
    }

}
