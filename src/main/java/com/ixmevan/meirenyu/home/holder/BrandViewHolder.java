/*
 * Displays one brand banner row. The constructor caches the poster, title and subtitle views, and
 * bindData sizes the poster, loads the image URL into it through Glide with the shared AppUtils
 * image options, and fills the title.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class BrandViewHolder extends RecyclerView.ViewHolder {

    private ImageView poster;
    private Context context;
    private TextView title;
    private TextView subTitle;

    public BrandViewHolder(View itemView, Context context) {
        super(itemView);
        this.poster = itemView.findViewById(R.id.iv_poster);
        this.subTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
        this.title = (TextView) itemView.findViewById(R.id.tv_title);
        this.context = context;

    }

    public final void bindData(final String imgUrl, final String title, final String subTitle) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // The poster fills the parent's width and is half the screen width tall; a 1080 px screen
        // gives 1080 / 2 = 540 px. Integer division drops an odd pixel, so 1081 px also gives 540.
        this.poster.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((screenWidth / 2) * (1))));
        Glide.with(context).load(imgUrl).apply(AppUtils.getImageOptions()).into(poster);
        // An empty or null title leaves whatever text a recycled view already shows.
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);

        }


        // the subtitle passed in is not shown
        if (!TextUtils.isEmpty(null)) {
            this.subTitle.setText(null);
        }
    }
}
