package com.jalredor.viewpager.loader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalredor.viewpager.R;
import com.jalredor.viewpager.listener.OnLoadItemViewListener;

/**
 * 图片条目加载器：每页是一个撑满的 ImageView（id 为 id_item_view_child），
 * 子类在 displayImage 中把图片加载进去。
 */
public abstract class ViewLoader implements OnLoadItemViewListener {

    @Override
    public View createView(Context context) {
        FrameLayout itemLayout = new FrameLayout(context);
        itemLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.id_item_view_child);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(R.drawable.vp_bg_image_mr_round_edge);
        itemLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return itemLayout;
    }

    @Override
    public void onLoadView(View view, Object data) {
        displayImage(view, data);
    }

    /**
     * 加载图片
     *
     * @param view createView 创建的条目视图
     * @param data 该页 BannerInfo 的 data
     */
    public abstract void displayImage(View view, Object data);
}
