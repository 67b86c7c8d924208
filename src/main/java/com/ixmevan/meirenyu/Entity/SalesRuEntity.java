/*
 * Holds the fields of a refund or return request: shop and order tokens, handle type, goods state,
 * reason, an explanation and a list of voucher values. The setters store values as passed, and
 * toString prints every field.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.ArrayList;

/**
 *   *                shoptoken: 店铺编码
 * *                ordertoken: 订单编码
 * *                handletype: 处理方式 退款 1 退货 2
 * *                goods_state: 货物状态 情况 1 未收到货 2 已收到货
 * *                reason: 原因 1 不想要了 2颜色尺码拍错了 3要认为减库存 4其他
 * *                explain: 补充说明
 * *                voucher: 上传凭证 ['imgurl1','imgurl2','imgurl3']
 *
 *
 */
public class SalesRuEntity
{

    /**
     * shoptoken : shop20170915190606000005
     * ordertoken : 3d1402f82808
     * handletype : 1
     * goods_state : 1
     * reason : 1
     * explain : fgegr
     * voucher : ['imgurl1','imgurl2','imgurl3']
     */

    private String shoptoken;
    private String ordertoken;
    /**
     * Codes arrive as text, so they compare as strings, for example "1".equals(getHandletype()). A
     * value outside the documented codes is stored without any check.
     */
    private String handletype;
    private String goods_state;
    private String reason;
    private String explain;
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type.
     */
    private ArrayList<String> voucher;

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

    public String getGoods_state()
    {
        return goods_state;
    }

    public String getReason()
    {
        return reason;
    }

    public String getExplain()
    {
        return explain;
    }

    public ArrayList<String> getVoucher()
    {
        return voucher;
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

    public void setGoods_state(String goods_state)
    {
        this.goods_state = goods_state;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public void setExplain(String explain)
    {
        this.explain = explain;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later additions to that list show up
     * here and in toString.
     */
    public void setVoucher(ArrayList<String> voucher)
    {
        this.voucher = voucher;
    }

    @Override
    public String toString()
    {
        // Prints handletype before ordertoken, unlike the field order. voucher uses ArrayList's
        // own format, for example voucher=[u1, u2], or voucher=null when unset.
        return "SalesRuEntity{" +
                "shoptoken='" + shoptoken + '\'' +
                ", handletype='" + handletype + '\'' +
                ", ordertoken='" + ordertoken + '\'' +
                ", goods_state='" + goods_state + '\'' +
                ", reason='" + reason + '\'' +
                ", explain='" + explain + '\'' +
                ", voucher=" + voucher +
                '}';
    }
}
