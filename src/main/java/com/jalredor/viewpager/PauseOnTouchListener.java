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
    // Down (0) and move (2) pause the auto scroll, and up (1) or cancel (3) restarts it.
    switch (paramMotionEvent.getAction())
    {
    case 0: 
      this.container.stopLoop();
      break;
    case 2: 
      this.container.stopLoop();
      break;
    case 1: 
    case 3: 
      this.container.startLoop();
    }
    // Returns false so the ViewPager still handles the touch itself.
    return false;
  }
}
