/*
 * Holds a shop token, an order token and a handle type as text, and formats all three in toString.
 */
package com.ixmevan.meirenyu.Entity;

public class RefundEntity
{

    /**
     * shoptoken : s
     * ordertoken : o
     * handletype : 1
     */

    private String shoptoken;
    private String ordertoken;
    private String handletype;

    public String getShoptoken()
    {
        return shoptoken;
    }

    public String getOrdertoken()
    {
        return ordertoken;
    }

    public String getHandletype()
    {
        return handletype;
    }

    public void setShoptoken(String shoptoken)
    {
        this.shoptoken = shoptoken;
    }

    public void setOrdertoken(String ordertoken)
    {
        this.ordertoken = ordertoken;
    }

    public void setHandletype(String handletype)
    {
        this.handletype = handletype;
    }

    @Override
    public String toString()
    {
        // Quotes each value, so shoptoken s, ordertoken o and handletype 1 print as
        // RefundEntity{shoptoken='s', ordertoken='o', handletype='1'}. An unset field prints as
        // 'null'.
        return "RefundEntity{" +
                "shoptoken='" + shoptoken + '\'' +
                ", ordertoken='" + ordertoken + '\'' +
                ", handletype='" + handletype + '\'' +
                '}';
    }
}
