/*
 * Back-button listener that finishes PersonageTryActivity, returning to the screen below it in the
 * back stack.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class PersonageTryBackClickListener implements View.OnClickListener {
    private PersonageTryActivity activity;

    PersonageTryBackClickListener(PersonageTryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.finish();
    }
}
