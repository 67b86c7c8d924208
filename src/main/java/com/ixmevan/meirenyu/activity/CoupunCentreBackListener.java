/*
 * Finishes CoupunCentreActivity on any click of the view it is set on, whatever that view's id.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class CoupunCentreBackListener
  implements View.OnClickListener
{
  private CoupunCentreActivity coupunCentreActivity;

  CoupunCentreBackListener(CoupunCentreActivity paramCoupunCentreActivity)
  {
    this.coupunCentreActivity = paramCoupunCentreActivity;
  }
  @Override
  public final void onClick(View paramView)
  {
      this.coupunCentreActivity.finish();
  }
}
