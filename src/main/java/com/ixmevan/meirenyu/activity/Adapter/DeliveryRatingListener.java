/*
 * Stores the delivery star rating in CommentsAdapter's deliveryRating, truncating the float, so
 * 3.5 stars become 3.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.willy.ratingbar.BaseRatingBar;

final class DeliveryRatingListener implements BaseRatingBar.a_2 {
    private CommentsAdapter.RatingHolder holder;

    DeliveryRatingListener(CommentsAdapter.RatingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(float rating) {
        holder.adapter.deliveryRating = (int) rating;
    }
}
