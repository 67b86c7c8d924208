/*
 * Binds a MyCollectBean's list of favourites into rows built from item_collect. getCount and
 * getView both read collectBean.datas.FavouriteInfo, and each row shows the title, a ¥-prefixed
 * price and an image loaded through Glide. Tapping a row hands the list and the row's position to
 * CollectItemClickListener, which reads this adapter's package-visible context field to open the
 * product details screen.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.MyCollectBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/** 收藏的适配器
 *
 */
public final class CollectAdapter extends BaseAdapter{

    /**
     * Must have non-null datas and FavouriteInfo, since getCount and getView dereference both
     * without checks.
     */
    private MyCollectBean collectBean;
    Context context;

    public CollectAdapter(Context context, MyCollectBean collectBean){
        this.context = context;
        this.collectBean = collectBean;
    }

    @Override
    public int getCount() {
        return collectBean.datas.FavouriteInfo.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; rows read their data from FavouriteInfo by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its view holder in its tag, so inflation and the findViewById
        // lookups run only for new rows.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_collect, null);
        }

        CollectViewHolder viewHolder = (CollectViewHolder) convertView.getTag();
        if (viewHolder == null){
            viewHolder = new CollectViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        List infoBeanList = collectBean.datas.FavouriteInfo;
        viewHolder.title.setText(((MyCollectBean.DatasBean.FavouriteInfoBean) infoBeanList.get(position)).title);
        // The description line is always blanked, so no favourite shows one.
        viewHolder.desc.setText("");
        // Example: a price of 128 shows as ¥128.
        viewHolder.price.setText("¥"+((MyCollectBean.DatasBean.FavouriteInfoBean) infoBeanList.get(position)).price);
        Glide.with(context).load(((MyCollectBean.DatasBean.FavouriteInfoBean) infoBeanList.get(position)).imgurl).apply(AppUtils.getImageOptions()).into(viewHolder.image);

        // A fresh listener per bind captures the current position, so a recycled row opens the
        // item it now shows.
        viewHolder.container.setOnClickListener(new CollectItemClickListener(this, infoBeanList, position));

        return convertView;
    }

    /**
     * Caches the row's views so binding skips repeated lookups.
     */
    static final class CollectViewHolder{

        ImageView image;
        TextView title;
        TextView desc;
        TextView price;
        LinearLayout container;

        public CollectViewHolder(View rootview){
            rootview.findViewById(R.id.item_collect_btn);
            image = (ImageView) rootview.findViewById(R.id.item_iv_collect_image);
            title = (TextView) rootview.findViewById(R.id.item_tv_collect_title);
            desc = (TextView) rootview.findViewById(R.id.item_tv_collect_desc);
            price = (TextView) rootview.findViewById(R.id.item_tv_collect_price);
            container = (LinearLayout) rootview.findViewById(R.id.ll_item);
        }
    }
}
