/*
 * Drives the container's auto-scroll: each message with what 5 moves the pager one page ahead with
 * animation and posts itself again after the container's interval, so the chain runs until its
 * messages are removed.
 */
package com.jalredor.viewpager;

import android.os.Handler;
import android.os.Message;

final class LoopHandler
  extends Handler
{
  private com.jalredor.viewpager.LoopViewPagerContainer container;
  
  LoopHandler(com.jalredor.viewpager.LoopViewPagerContainer container)
  {
    this.container = container;
  }
  
  @Override
  public final void dispatchMessage(Message paramMessage)
  {
    super.dispatchMessage(paramMessage);
    // The chain ends once the current page reaches Short.MAX_VALUE - 1 (32766), because no further
    // message is posted then.
    if ((paramMessage.what == 5) && (this.container.viewPager.getCurrentItem() < Short.MAX_VALUE - 1))
    {
      this.container.viewPager.setCurrentItem(this.container.viewPager.getCurrentItem() + 1, true);
      sendEmptyMessageDelayed(5, this.container.getLoopIntervalTime());
    }
  }
}
