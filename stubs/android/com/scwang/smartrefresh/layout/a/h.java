/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves,
 * written from the app's calls: the refresh layout as its listeners receive it. The listeners
 * only take it as an argument and call nothing on it.
 */
package com.scwang.smartrefresh.layout.a;

public interface h {
}
