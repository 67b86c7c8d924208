/*
 * Passes search results from the repository to the presenter's view. Progress and completion
 * callbacks do nothing.
 */
package com.ixmevan.meirenyu.presenter;

import com.ixmevan.meirenyu.Entity.ResponseMessage;
import com.ixmevan.meirenyu.Entity.SearchResultEntity;
import com.ixmevan.meirenyu.presenter.callback.DownloadCallback;

final class SearchCallback implements DownloadCallback {
	private SearchPresenter presenter;

	SearchCallback(SearchPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onComplete() {

	}

	@Override
	public final void onProgress(float value) {

	}

	@Override
	public final void onError(ResponseMessage msg) {
		// Only error code -102 is acted on, by showing the empty state. Other codes change nothing
		// in the view.
		if (msg.getCode() == -102) {
			presenter.view.showEmpty();
		}
	}

	@Override
	public final void onSuccess(Object object) {
		SearchResultEntity response = (SearchResultEntity) object;
		presenter.view.showResult(response);
	}
}
