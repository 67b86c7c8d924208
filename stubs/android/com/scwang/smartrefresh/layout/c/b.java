/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves,
 * written from the app's calls: the listener of a pull-down refresh.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface b {

    /** Called once the content was pulled down past the trigger distance and let go. */
    void a(h refreshLayout);
}
