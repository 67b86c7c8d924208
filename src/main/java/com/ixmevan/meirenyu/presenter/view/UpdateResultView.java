/*
 * Screen that receives a successful version-check result to show as an update dialog.
 */
package com.ixmevan.meirenyu.presenter.view;

import com.ixmevan.meirenyu.Entity.UpdateResultBean;

public interface UpdateResultView {

    void showUpdateDialog(UpdateResultBean result);
}
