/*
 * Shows merchant products in an easyrecyclerview RecyclerArrayAdapter, which holds the item list
 * itself; this class supplies the row holder. Each holder uses discount_item and on bind fills the
 * title, the yuan prices and a poster. The poster's source depends on the adapter's shared state:
 * 1 uses the full image URL, and any other value uses the thumbnail. A row click creates a
 * MerchantProductClickListener with the holder and its product. state is read on every bind, so
 * changing it affects only rows bound afterwards.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.MerchantResponseEntiry;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MerchantAdapter extends RecyclerArrayAdapter<MerchantResponseEntiry.DatasBean.ProductInfoBean> {


    final Context context;
    private final int screenWidth;
    /**
     * Image-source switch shared by all rows: 1 picks imgurl, and any other value, including the
     * default 0, picks thumbimage.
     */
    private int state;

    public MerchantAdapter(Context context) {
        super(context);
        getClass().getSimpleName();
        this.context = context;
        this.screenWidth = AppUtils.getScreenWidth(context);
    }

    @Override
    public final BaseViewHolder a(ViewGroup parent) {
        BaseViewHolder holder = new MerchantViewHolder(parent, R.layout.discount_item);
        return holder;
    }

    public final void setState(int state) {
        this.state = state;
    }

    final class MerchantViewHolder extends BaseViewHolder {
        private TextView title;
        private TextView nowPrice;
        private TextView oldPrice;
        private ImageView poster;
        private LinearLayout item;
        final MerchantAdapter adapter = MerchantAdapter.this;

        public MerchantViewHolder(ViewGroup parent, int res) {
            super(parent, R.layout.discount_item);
            title = (TextView) a(R.id.title);
            nowPrice = (TextView) a(R.id.now_price);
            oldPrice = (TextView) a(R.id.old_price);
            poster = (ImageView) a(R.id.iv_poster);
            item = (LinearLayout) a(R.id.ll_item);
        }

        @Override
        public final void a(Object data) {
            // The cast expects every item in the adapter to be a ProductInfoBean; any other type
            // throws ClassCastException.
            MerchantResponseEntiry.DatasBean.ProductInfoBean d = (MerchantResponseEntiry.DatasBean.ProductInfoBean) data;
            super.a(data);
            // The poster fills the row width, with a height of half the screen width (1080 gives
            // 540).
            poster.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (1D / 1 * (screenWidth / 2))));
            if (state == 1) {
                Glide.with(context).load(d.getImgurl()).apply(AppUtils.getImageOptions()).into(poster);
            } else {
                Glide.with(context).load(d.getThumbimage()).apply(AppUtils.getImageOptions()).into(poster);
            }

            title.setText(d.getTitle());
            nowPrice.setText("¥" + d.getPrice());
            oldPrice.setText("¥" + d.getOldprice());
            // setFlags replaces all paint flags, so anti-aliasing is set again with
            // strike-through.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            item.setOnClickListener(new MerchantProductClickListener(this, d));
        }
    }
}
