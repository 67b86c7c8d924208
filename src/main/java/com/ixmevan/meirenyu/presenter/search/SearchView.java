package com.ixmevan.meirenyu.presenter.search;

import com.ixmevan.meirenyu.Entity.SearchResultEntity;

/**
 * A screen that shows what SearchPresenter found: the results of a keyword, the stored history,
 * and the loading and empty states around a search.
 */
public interface SearchView {

    void showLoading();

    void setKeyword(String keyword);

    void showResult(SearchResultEntity result);

    void showEmpty();

    void showHistory(String[] history);

    void clearResults();
}
