/*
 * Lays out discounted goods as cards, each with a poster, title, current price and struck-through
 * old price. The poster height comes from the screen width, which is read once in the constructor.
 * When the RecyclerView uses a grid, every item spans one column. setGoods swaps the backing list
 * without notifying the RecyclerView, so the caller must trigger the refresh. A tap on a card goes
 * to a ProductOpenListener built from this adapter and the row position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.SecondPageEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    List<SecondPageEntity.DatasBean.GoodslistBean> goods;

    Context context;

    private final String tag = getClass().getSimpleName();

    //    屏幕宽度，用于设置海报图片的尺寸
    private final int screenWidth;

    public DiscountAdapter(Context context, List<SecondPageEntity.DatasBean.GoodslistBean> goods) {
        this.context = context;
        this.goods = goods;
        screenWidth = AppUtils.getScreenWidth(context);
    }

    public final void setGoods(List<SecondPageEntity.DatasBean.GoodslistBean> goods) {
        this.goods = goods;
    }


    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    //    网格布局下设置每个item所占的列数
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager is left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With one span per item, each grid row holds as many goods as the grid's span
                    // count.
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DiscountViewHolder holderBack = (DiscountViewHolder) holder;
        // A null list binds nothing. getItemCount already returns zero in that case, so no rows
        // are normally requested.
        if (goods != null) {
            SecondPageEntity.DatasBean.GoodslistBean bean = goods.get(position);
            //        海报
            Glide.with(context).load(bean.getThumbimage()).apply(AppUtils.getImageOptions()).into(holderBack.poster);
            holderBack.title.setText(bean.getTitle());
            holderBack.nowPrice.setText("¥" + bean.getPrice());
            holderBack.oldPrice.setText("¥" + bean.getOldprice());
            //    旧价格  设置中间线
            holderBack.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // A new listener is made on each bind, so a recycled holder's click always carries the
            // position of the goods it currently shows.
            holderBack.itemLayout.setOnClickListener(new ProductOpenListener(this, position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the XML root are not applied, and RecyclerView
        // gives the item default params.
        View view = LayoutInflater.from(context).inflate(R.layout.discount_item, null);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onClick(View v) {

    }

    //    item布局的控制
    final class DiscountViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        TextView title;
        TextView nowPrice;
        TextView oldPrice;
        private LinearLayout itemLayout;


        public DiscountViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_poster);
            title = (TextView) itemView.findViewById(R.id.title);
            nowPrice = (TextView) itemView.findViewById(R.id.now_price);
            oldPrice = (TextView) itemView.findViewById(R.id.old_price);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
//            设置自定义图片的大小
            double hw = 1d / 1;
            // The width stays MATCH_PARENT and only the height is derived. On a 1080-pixel screen,
            // posterWidth is 540 and posterHeight is (int)(1.0 × 540) = 540.
            int posterWidth = screenWidth / 2;
            int posterHeight = (int) (hw * posterWidth);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, posterHeight);
            poster.setLayoutParams(layoutParams);
        }

    }
}
