/*
 * Shows one tappable image, with an optional caption, in a RecyclerView row. The setters store the
 * URL, subtitle, link, extra and clickable flag in package-visible fields. bindData sizes and
 * loads the image and then attaches a CommImgClickListener that is given this holder, and through
 * it those same fields.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class CommImgHolder extends RecyclerView.ViewHolder {
    Context context;
    String imgUrl;
    String subTitle;
    String link;
    String extra;

    private ImageView image;
    private TextView text;

    private String logTag = getClass().getSimpleName();
    boolean clickable = true;

    public CommImgHolder(View itemView, boolean isDouble, Context context) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_item);
        image.setFocusable(true);
        this.context = context;
        // The caption view is looked up only when isDouble is true; otherwise text stays null.
        if (isDouble) {
            text = (TextView) itemView.findViewById(R.id.tv_common_text);
        }
    }

    public final void setImgUrl(String url) {
        this.imgUrl = url;
    }


    /**
     * @param imageUrl imageUrl for display
     */
    public final void bindData(String imageUrl, String text) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // Full parent width, half the screen width tall: a 1080 px screen gives 540 px.
        image.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((screenWidth / 2) * (1))));
        Log.e(logTag, "bindData: " + imageUrl);
        Glide.with(context).load(imageUrl).apply(AppUtils.getImageOptions()).into(image);
        // The caption is made visible only for non-empty text; empty text leaves its visibility as
        // the layout or an earlier bind set it.
        if (!TextUtils.isEmpty(text)) {
            this.text.setText(text);
            this.text.setVisibility(View.VISIBLE);
        }
        // Each bind replaces the previous listener. The listener receives the holder itself rather
        // than copies of its fields.
        image.setOnClickListener(new CommImgClickListener(this));
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;

    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }
}
