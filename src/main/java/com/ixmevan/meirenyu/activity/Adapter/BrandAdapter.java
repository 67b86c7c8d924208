/*
 * Shows brand images in a list and opens the brand's product screen on tap. getView inflates a row
 * once and keeps its root and image in a holder stored as the view's tag. It then loads the brand
 * image with Glide and attaches a fresh BrandClickListener, which reads brands and context from
 * this adapter. A null brand list gives zero rows.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixmevan.meirenyu.Entity.SortsBean.DatasBean.BrandBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public final class BrandAdapter extends BaseAdapter {

    List<BrandBean> brands;

    private int screenWidth;

    final Context context;

    private final String TAG = getClass().getSimpleName();


    public BrandAdapter(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    public final void setBrands(List<BrandBean> brands) {
        this.brands = brands;
    }

    @Override public int getCount() {
        return brands != null ? brands.size() : 0;
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View view, ViewGroup parent) {
        BrandViewHolder2 holder;

        if (view == null) {
            holder = new BrandViewHolder2();

            view = LayoutInflater.from(context).inflate(R.layout.item_sorts_one, parent,false);
            holder.root = (LinearLayout) view.findViewById(R.id.ll_root);
            holder.image = (ImageView) view.findViewById(R.id.item_iv_imageView);
            view.findViewById(R.id.item_tv_desc);
            view.setTag(holder);
        }else {
            holder = (BrandViewHolder2) view.getTag();
        }

        Glide.with(context).load(brands.get(position).getImgurl())
                .apply(AppUtils.getImageOptions())
                .into(holder.image);

        // The image is half the screen width wide with a 2:1 aspect, so a screenWidth of 1080
        // gives 540 by 270 pixels.
        holder.image.setLayoutParams(new RelativeLayout.LayoutParams((int)(screenWidth*0.5f), (int)(screenWidth*0.5f/2)));

        // A new listener is bound on every call, so a recycled row sends taps for the position it
        // shows now, not the one it was first built for.
        holder.root.setOnClickListener(new BrandClickListener(this,position));
        return view;
    }

    final class BrandViewHolder2 {
        LinearLayout root;
        ImageView image;
    }

}
