/*
 * Shows the current length of the feedback text in tvMax after every edit, for example "12" once
 * the box holds twelve characters.
 */
package com.ixmevan.meirenyu.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class FeedBackTextWatcher implements TextWatcher {
    private FeedBackActivity feedBackActivity;

    FeedBackTextWatcher(FeedBackActivity paramFeedBackActivity) {
        this.feedBackActivity = paramFeedBackActivity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        // Concatenating with "" passes a String; an int argument would pick the setText(int)
        // overload, which expects a string resource id.
        this.feedBackActivity.tvMax.setText("" + paramEditable.length());
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
