/*
 * Runs keyword searches through the shared SearchRepository and gives search history to the view.
 */
package com.ixmevan.meirenyu.presenter;

import com.ixmevan.meirenyu.model.SearchRepository;
import com.ixmevan.meirenyu.presenter.search.SearchView;

public final class SearchPresenter {
	SearchView view;

	private final SearchRepository repository;

	public SearchPresenter(SearchView view) {
		this.view = view;
		repository = SearchRepository.getInstance();
	}

	public final void search(String key, int start, boolean isRefresh) {
		view.showLoading();
		view.setKeyword(key);
		// Each request asks for 10 items beginning at start. Results reach the view through
		// SearchCallback.
		repository.search(key, start, 10, new SearchCallback(this));
	}

	public final void clearResults() {
		view.clearResults();
	}

	public final String[] getHistory() {
		view.showHistory(SearchRepository.splitConfigList());
		// The history is split twice, once for the view and once for the return value.
		return SearchRepository.splitConfigList();
	}
}
