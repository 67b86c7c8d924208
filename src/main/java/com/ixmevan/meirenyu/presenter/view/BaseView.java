package com.ixmevan.meirenyu.presenter.view;

/**
 * A screen that shows what HelpPresenter fetched: a help page's content, or the service phone
 * number to call.
 */
public interface BaseView {

    void showHelp(String help);
}
