/*
 * Requests help content of a given type by appending the type to the endpoint path. HelpCallback
 * handles the reply and reports to view.
 */
package com.ixmevan.meirenyu.presenter;

import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.view.BaseView;

public final class HelpPresenter {
	BaseView view;

	public HelpPresenter(BaseView view) {
		this.view = view;
	}

	public final void fetchHelp(final String type) {
		AppUtils.get("https://203.0.113.1/MeiYuServer/index.php/Shop/UserMessage/gethelp/type/" + type,
				new HelpCallback(this, type));
	}
}
