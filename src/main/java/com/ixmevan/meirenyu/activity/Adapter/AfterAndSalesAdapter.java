/*
 * Shows after-sales refund records as a list of brand rows, each holding a nested list of goods
 * rows that are inflated by hand rather than through a second adapter. onCreateViewHolder inflates
 * an item_after_sales row, and onBindViewHolder fills the brand logo and title, then inflates one
 * item_lland view per entry of that row's message list and appends it to the holder's
 * LinearLayout. Counting and binding both read the AlfterAndSalesBean given to the constructor, so
 * they follow data.datas as it currently stands.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.AlfterAndSalesBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class AfterAndSalesAdapter extends RecyclerView.Adapter {
    AlfterAndSalesBean data;
    Context context;
    private String TAG = this.getClass().getSimpleName();


    public AfterAndSalesAdapter(Context context, AlfterAndSalesBean bean) {
        this.context = context;
        this.data = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root means the layout's own root layout params are not resolved
        // against the RecyclerView.
        View inflate = View.inflate(context, R.layout.item_after_sales, null);
        return new AfterAndSalesViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AfterAndSalesViewHolder viewHolder = (AfterAndSalesViewHolder) holder;
        viewHolder.title.setText(data.datas.get(position).title);
        Glide.with(context).load(data.datas.get(position).logo).apply(AppUtils.getImageOptions()).into(viewHolder.brandImage);
        // Holders are recycled, so goods views left from the position this holder showed before
        // must be removed first; without this the nested rows would pile up on every rebind.
        viewHolder.itemContainer.removeAllViews();
        for (int i = 0; i < data.datas.get(position).message.size(); i++) {
            View inflate = View.inflate(context, R.layout.item_lland, null);
            ImageView imageShow = (ImageView) inflate.findViewById(R.id.iv_after_image_url);
            TextView showDesc = (TextView) inflate.findViewById(R.id.tv_after_desc);
            TextView showNumber = (TextView) inflate.findViewById(R.id.tv_after_number);
            TextView showPrice = (TextView) inflate.findViewById(R.id.tv_after_price);
            final TextView showState = (TextView) inflate.findViewById(R.id.tv_after_state);
            TextView alook = (TextView) inflate.findViewById(R.id.tv_after_look);

            Glide.with(context).load(data.datas.get(position).message.get(i).goods_image).apply(AppUtils.getImageOptions()).into(imageShow);
            showDesc.setText(data.datas.get(position).message.get(i).product_title);
            showNumber.setText("X" + data.datas.get(position).message.get(i).goods_num);
            showPrice.setText("退款金额￥" + data.datas.get(position).message.get(i).refund_amount);
            // seller_state "1" shows pending review and "2" shows agreed; any other value,
            // including null, falls through to rejected, and the constant-first equals keeps a
            // null state from throwing.
            if ("1".equals(data.datas.get(position).message.get(i).seller_state)) {
                showState.setText("待审核");
            } else if ("2".equals(data.datas.get(position).message.get(i).seller_state)) {
                showState.setText("已同意");
            } else {
                showState.setText("已拒绝");
            }

            // The listener receives the adapter, the brand row position and the goods index, so a
            // tap identifies one goods entry; position 2 with i 0 is the first goods entry of the
            // third row.
            alook.setOnClickListener(new AfterSalesClickListener(this, position, i));
            viewHolder.itemContainer.addView(inflate);
        }
    }

    @Override
    public int getItemCount() {

        return data.datas.size();
    }

    static final class AfterAndSalesViewHolder extends RecyclerView.ViewHolder {
        ImageView brandImage;
        TextView title;
        LinearLayout itemContainer;

        public AfterAndSalesViewHolder(View itemView) {
            super(itemView);

            brandImage = (ImageView) itemView.findViewById(R.id.iv_after_image_brand);//品牌logo
            title = (TextView) itemView.findViewById(R.id.tv_after_title);//品牌标题
            itemContainer = (LinearLayout) itemView.findViewById(R.id.item_addView);

        }
    }
}
