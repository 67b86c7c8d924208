/*
 * Sends a debounced click on one of the free-trial views to the activity's onViewClicked(View)
 * with that view. The binding is ignored.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrailFreeClickListener3 extends DebouncingOnClickListener {
	private TrailFreeActivity activity;

	TrailFreeClickListener3(
			TrailFreeActivity_ViewBinding trialFreeActivity_ViewBinding,
			TrailFreeActivity trialFreeActivity) {
		this.activity = trialFreeActivity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
