/*
 * Sends debounced clicks from the settings screen's bound views to onViewClicked, passing the
 * clicked view along. The binding is not kept.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingViewClickListener extends DebouncingOnClickListener {
	private SettingActivity activity;

	SettingViewClickListener(
			SettingActivity_ViewBinding binding,
			SettingActivity target) {
		this.activity = target;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
