/*
 * Receives the navigation request result. A failure only ends the refresh spinner. A success logs
 * the body at error level, then passes it, together with the fragment, to the fragment's static
 * handleResponse.
 */
package com.ixmevan.meirenyu.fragment;

import android.util.Log;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class NavigationRequestCallback implements HttpCallback {
  private NavigationFragment navigationFragment;

  /**
   * 构造器
   * @param navigationFragment 碎片实例
   */
  NavigationRequestCallback(NavigationFragment navigationFragment) {
    this.navigationFragment = navigationFragment;
  }

  @Override public void onError() {
    navigationFragment.refreshView.onRefreshComplete();
  }

  @Override public void onSuccess(Object data) {
    String responseData = (String) data;
    Log.e(navigationFragment.tag, "onResponse: " + responseData.toString());
    NavigationFragment.handleResponse(navigationFragment, responseData);
  }
}
