/*
 * Routes a debounced click from the service-clause screen's bound view to its no-argument
 * onViewClicked. The binding argument is ignored and only the target is kept.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ServerCluaseClickListener extends DebouncingOnClickListener {
	private ServerCluaseActivity activity;

	ServerCluaseClickListener(
			ServerCluaseActivity_ViewBinding binding,
			ServerCluaseActivity target) {
		this.activity = target;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked();
	}
}
