/*
 * Drives the review list and keeps the user's input in arrays rather than in the rows: per-product
 * star counts, comment texts and image strings indexed by adapter position, plus one shop and one
 * delivery score. Rows are recycled, so each bind first writes the stored values back into the
 * widgets and then attaches new listeners made for that holder and position. The getters hand out
 * the arrays themselves, not copies, so whoever reads them later sees the values as they stand at
 * that moment.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixmevan.meirenyu.Entity.OrderDetailBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.willy.ratingbar.BaseRatingBar;

import java.util.Arrays;
import java.util.List;

/**
 * 评价列表：每个商品一行（星级和评论内容），最后一行为店铺和物流评分
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_RATING = 1;

    private Context context;
    private List<OrderDetailBean.OrderInfoBean.ProductBean> products;
    /** Star count of each product, by position. */
    int[] ratings;
    /** Comment text of each product, by position. */
    String[] comments;
    /**
     * One entry per product, each starting as an empty string.
     */
    private String[] images;
    /**
     * Both overall scores start at five stars, like each product's.
     */
    int shopRating = 5;
    int deliveryRating = 5;

    public CommentsAdapter(Context context, List<OrderDetailBean.OrderInfoBean.ProductBean> products) {
        this.context = context;
        this.products = products;
        // Arrays are sized once from the list here; the list must not be null, and products added
        // later would have no slot in them.
        ratings = new int[products.size()];
        // Every product starts at five stars, so an untouched row reports 5.
        Arrays.fill(ratings, 5);
        comments = new String[products.size()];
        // Empty strings rather than null, so an untouched comment binds as empty text.
        Arrays.fill(comments, "");
        images = new String[products.size()];
        Arrays.fill(images, "");
    }

    public int getLogisticStar() {
        return deliveryRating;
    }

    public int getStoreStar() {
        return shopRating;
    }

    public String[] getContents() {
        return comments;
    }

    public int[] getStars() {
        return ratings;
    }

    public String[] getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        // One extra row after the products holds the shop and delivery scores; with an empty list
        // the count is 1 and only that row shows.
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three products make positions 0 to 2 product rows and position 3 the score row.
        return position < products.size() ? TYPE_PRODUCT : TYPE_RATING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PRODUCT) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_product, parent, false), this);
        }
        return new RatingHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_rating, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, which onCreateViewHolder chose from this position's view
        // type.
        if (holder instanceof ViewHolder) {
            ViewHolder productHolder = (ViewHolder) holder;
            OrderDetailBean.OrderInfoBean.ProductBean product = products.get(position);
            Glide.with(context).load(product.imageurl).apply(AppUtils.getImageOptions()).into(productHolder.productImage);
            productHolder.titleView.setText(product.product_title);
            // The star count comes from ratings, not from the row, so a recycled row shows this
            // product's value.
            productHolder.ratingBar.setRating(ratings[position]);
            // A fresh listener on each bind replaces the old one and ties the bar to the current
            // position.
            productHolder.ratingBar.setOnRatingChangeListener(new CommentRatingListener(productHolder, position));
            // A recycled row still carries the watcher of its old position.
            if (productHolder.textWatcher != null) {
                productHolder.commentInput.removeTextChangedListener(productHolder.textWatcher);
            }
            // Set while no watcher is attached, so restoring the saved text does not count as an
            // edit of either position.
            productHolder.commentInput.setText(comments[position]);
            // The holder keeps the watcher so the next bind can remove it.
            productHolder.textWatcher = new CommentTextWatcher(productHolder, position);
            productHolder.commentInput.addTextChangedListener(productHolder.textWatcher);
        } else {
            RatingHolder ratingHolder = (RatingHolder) holder;
            // The score row rebinds both bars from the stored scores in the same way.
            ratingHolder.shopRatingBar.setRating(shopRating);
            ratingHolder.shopRatingBar.setOnRatingChangeListener(new ShopRatingListener(ratingHolder));
            ratingHolder.deliveryRatingBar.setRating(deliveryRating);
            ratingHolder.deliveryRatingBar.setOnRatingChangeListener(new DeliveryRatingListener(ratingHolder));
        }
    }

    /**
     * Product row views, looked up once when the row is inflated.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        CommentsAdapter adapter;
        ImageView productImage;
        TextView titleView;
        BaseRatingBar ratingBar;
        EditText commentInput;
        /**
         * Watcher now attached to commentInput, or null before the first bind.
         */
        CommentTextWatcher textWatcher;

        ViewHolder(View itemView, CommentsAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            productImage = (ImageView) itemView.findViewById(R.id.iv_comment_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_comment_title);
            ratingBar = (BaseRatingBar) itemView.findViewById(R.id.rb_comment_star);
            commentInput = (EditText) itemView.findViewById(R.id.et_comment_content);
        }
    }

    static final class RatingHolder extends RecyclerView.ViewHolder {
        CommentsAdapter adapter;
        BaseRatingBar shopRatingBar;
        BaseRatingBar deliveryRatingBar;

        RatingHolder(View itemView, CommentsAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            shopRatingBar = (BaseRatingBar) itemView.findViewById(R.id.rb_shop_star);
            deliveryRatingBar = (BaseRatingBar) itemView.findViewById(R.id.rb_delivery_star);
        }
    }
}
