/*
 * Binds a list of new-arrival goods to grid cells showing a square thumbnail, title, description
 * and price, and opens a product's detail page when its cell is tapped. The goods list and context
 * are package-visible so NewArrivalClickListener can read the clicked item's id. The list can be
 * swapped with setGoods, and a null list shows no cells.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.NewArrivalResponse;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 新品上市GridView的Adapter
 */
@SuppressWarnings("ALL")
public final class NewArrivalAdapter extends BaseAdapter {

    List<NewArrivalResponse.DatasBean.ProductCommendBean.GoodslistBean> goods;
    final Context context;
    /**
     * Screen width is read once at construction; the image size is derived from it.
     */
    private final int screenWidth;

    public NewArrivalAdapter(Context context, List<NewArrivalResponse.DatasBean.ProductCommendBean.GoodslistBean> goodslistBeen) {
        this.context = context;
        goods = goodslistBeen;
        screenWidth = AppUtils.getScreenWidth(context);
    }

    public final void setGoods(List<NewArrivalResponse.DatasBean.ProductCommendBean.GoodslistBean> goods) {
        // Replaces the list reference only; callers must notify the adapter so it redraws.
        this.goods = goods;
    }

    @Override
    public final int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ArrivalHolder holder;
        if (convertView == null) {
            // A holder is created only for a freshly inflated view; a recycled view must already
            // carry an ArrivalHolder in its tag.
            holder = new ArrivalHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_arrival_item, null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.product_profile);
            holder.nameView = (TextView) convertView.findViewById(R.id.goods_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.arrival_date);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (ArrivalHolder) convertView.getTag();
        }
        // 加载商品图片
        NewArrivalResponse.DatasBean.ProductCommendBean.GoodslistBean goods = this.goods.get(position);
        // Glide loads the thumbnail with the shared image options; the local goods variable
        // shadows the field for the rest of this method.
        Glide.with(context)
            .load(goods.getThumbimage())
            .apply(AppUtils.getImageOptions())
            .into(holder.productImage);
        // 设置商品名称
        holder.nameView.setText(goods.getTitle());
        //设置商品描述
        holder.dateView.setText(goods.getDescription());
        // 设置商品价格
        holder.priceView.setText("¥" + goods.getPrice());
        // 设置商品图片的宽高比 1:1，占屏幕宽度的四分之一
        holder.productImage.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth * 0.25), (int) (screenWidth * 0.25)));
        // 设置条目点击事件
        convertView.setOnClickListener(new NewArrivalClickListener(this, position));
        // Each bind sizes the image to a square one quarter of the screen width, e.g. a 1080 px
        // wide screen gives (int)(1080 * 0.25) = 270 px per side, and attaches a new listener for
        // this position.
        return convertView;
    }

    /**
     * Caches the four child views of a cell.
     */
    final class ArrivalHolder {
        ImageView productImage;
        TextView  nameView;
        TextView  dateView;
        TextView  priceView;
    }
}
