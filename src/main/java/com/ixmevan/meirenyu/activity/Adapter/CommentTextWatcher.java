/*
 * Copies a comment field's text into the CommentsAdapter's comments array at the row's position
 * whenever the text changes.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {
    private CommentsAdapter.ViewHolder holder;
    private int position;

    CommentTextWatcher(CommentsAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Runs after every edit and replaces the whole stored string, so the array holds the
        // field's latest full text. The other two callbacks do nothing.
        holder.adapter.comments[position] = s.toString();
    }
}
