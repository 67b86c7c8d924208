/*
 * Bundles a search keyword with a page number and a page size, all three set by the only
 * constructor.
 */
package com.ixmevan.meirenyu.Entity;

public class SearchRequestBean
{

    /**
     * keywords : 请输入关键词
     * page : 1
     * size : 10
     */

    private String keywords;
    /**
     * Stored as given, and zero or negative page and size values are not rejected here; new
     * SearchRequestBean("x", 1, 10) simply keeps 1 and 10.
     */
    private int page;
    private int size;

    public SearchRequestBean(String keywords, int page, int size)
    {
        this.keywords = keywords;
        this.page = page;
        this.size = size;
    }

    public String getKeywords()
    {
        return keywords;
    }

    public int getPage()
    {
        return page;
    }

    public int getSize()
    {
        return size;
    }

    public void setKeywords(String keywords)
    {
        this.keywords = keywords;
    }

    public void setPage(int page)
    {
        this.page = page;
    }

    public void setSize(int size)
    {
        this.size = size;
    }
}
