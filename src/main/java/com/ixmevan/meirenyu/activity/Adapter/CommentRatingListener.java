package com.ixmevan.meirenyu.activity.Adapter;

import com.willy.ratingbar.BaseRatingBar;

/**
 * Stores the rating given to the item at a position of the comment list.
 */
final class CommentRatingListener implements BaseRatingBar.a_2 {
    private CommentsAdapter.ViewHolder holder;
    private int position;

    CommentRatingListener(CommentsAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void a(float rating) {
        // The cast drops the fraction, so 2.5 is stored as 2. The position must be inside the
        // ratings array.
        holder.adapter.ratings[position] = (int) rating;
    }
}
