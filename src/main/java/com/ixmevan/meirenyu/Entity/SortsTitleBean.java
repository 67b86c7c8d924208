/*
 * Holds two public int image values and a flag, starting at 0, 0 and false.
 */
package com.ixmevan.meirenyu.Entity;

public class SortsTitleBean {

    public int showImgRes;
    public int grayImgRes;
    public boolean isShow;
}
