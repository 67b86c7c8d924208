/*
 * Forwards each touch on the container to its ViewPager and returns the pager's result. During a
 * move it tells the parent not to intercept, so a scrolling parent can't take the drag, and on up
 * or cancel it lets the parent intercept again.
 */
package com.jalredor.viewpager;

import android.view.MotionEvent;
import android.view.View;

final class ParentInterceptTouchListener  implements View.OnTouchListener {
    private com.jalredor.viewpager.LoopViewPagerContainer container;
    
    ParentInterceptTouchListener(com.jalredor.viewpager.LoopViewPagerContainer container)
    {
      this.container = container;
    }
    
    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      switch (paramMotionEvent.getAction())
      {
      case MotionEvent.ACTION_UP: 
      case MotionEvent.ACTION_CANCEL: 
        this.container.getParent().requestDisallowInterceptTouchEvent(false);
        return container.viewPager.onTouchEvent(paramMotionEvent);
      case MotionEvent.ACTION_MOVE: 
        this.container.getParent().requestDisallowInterceptTouchEvent(true);
        return container.viewPager.onTouchEvent(paramMotionEvent);
      }
      // Down and other actions are forwarded without changing the parent's flag.
      return container.viewPager.onTouchEvent(paramMotionEvent);
    }
  }
