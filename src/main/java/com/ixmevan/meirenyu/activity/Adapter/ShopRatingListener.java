/*
 * Stores the shop star rating in CommentsAdapter's shopRating, truncating the float, so 4.5 stars
 * become 4.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.willy.ratingbar.BaseRatingBar;

final class ShopRatingListener implements BaseRatingBar.a_2 {
    private CommentsAdapter.RatingHolder holder;

    ShopRatingListener(CommentsAdapter.RatingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(float rating) {
        holder.adapter.shopRating = ((int) rating);
    }
}
