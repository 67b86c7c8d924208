/*
 * Bridges the coupon adapter's receive event back to the fragment. The tapped row position is
 * mapped to that coupon's id in the bean. The keyword held by the callback that built the adapter
 * is passed along with it.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.Entity.CoupunCentreBean;
import com.ixmevan.meirenyu.activity.Adapter.CoupunCentreAdapter;

final class CoupunCentreAdapterListener implements CoupunCentreAdapter.OnReceiveListener {
  private CoupunCentreDataCallback parentCallback;
  private CoupunCentreBean bean;

  /**
   * 构造器
   * @param parentCallback 上一级的回调接口
   * @param bean 优惠券数据
   */
  CoupunCentreAdapterListener(CoupunCentreDataCallback parentCallback, CoupunCentreBean bean) {
    this.parentCallback = parentCallback;
    this.bean = bean;
  }

  @Override public void onReceive(int pos) {
    CoupunCentreFragment.receiveCoupon(parentCallback.coupunFragment, bean.datas.get(pos).id, parentCallback.keyword);
  }
}
