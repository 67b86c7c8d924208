/*
 * Click handler for the load-more footer. It acts only when the wrapper has a load-more listener:
 * it calls enableLoadMore() and then redraws the wrapper's last item.
 */
package com.ixmevan.meirenyu.custom;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

	private RecyclerViewAdapterLoadMoreWrapper wrapper;

	LoadMoreClickListener(RecyclerViewAdapterLoadMoreWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public final void onClick(View v) {
		if (wrapper.loadMoreListener != null) {
			RecyclerViewAdapterLoadMoreWrapper loadMoreWrapper = wrapper.enableLoadMore();
			// While the footer shows, it sits at the last adapter position, so getItemCount() - 1
			// redraws just that row.
			loadMoreWrapper.notifyItemChanged(loadMoreWrapper.getItemCount() - 1);
		}
	}
}
