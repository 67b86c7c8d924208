/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves,
 * written from the app's calls: the listener of a pull-up load-more.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface a_2 {

    /** Called once the content was pulled up past the trigger distance and let go. */
    void b(h refreshLayout);
}
