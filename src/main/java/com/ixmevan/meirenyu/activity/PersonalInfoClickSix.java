/*
 * Butter Knife debounced click listener: doClick runs once per accepted click and passes the
 * clicked view on to PeronalInfoActivity.onViewClicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class PersonalInfoClickSix extends butterknife.internal.DebouncingOnClickListener {
    private PeronalInfoActivity activity;

    PersonalInfoClickSix(PeronalInfoActivity_ViewBinding binding, PeronalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
