/*
 * Set on the ViewPager so a user's touch suspends the container's auto-scroll; it only watches the
 * events and returns false, leaving the pager to handle the touch.
 */
package com.jalredor.viewpager;

import android.view.MotionEvent;
import android.view.View;

final class PauseOnTouchListener
  implements View.OnTouchListener
{
  private com.jalredor.viewpager.LoopViewPagerContainer container;
  
  PauseOnTouchListener(com.jalredor.viewpager.LoopViewPagerContainer container)
  {
    this.container = container;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Down and move pause the auto scroll, and up or cancel restarts it.
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN: 
      this.container.stopLoop();
      break;
    case MotionEvent.ACTION_MOVE: 
      this.container.stopLoop();
      break;
    case MotionEvent.ACTION_UP: 
    case MotionEvent.ACTION_CANCEL: 
      // startLoop clears any pending advance and waits a full interval, so paging resumes one
      // interval after the finger lifts, and only when looping is enabled.
      this.container.startLoop();
    }
    return false;
  }
}
