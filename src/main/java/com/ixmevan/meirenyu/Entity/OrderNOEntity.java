/*
 * Models a reply envelope holding a status, a message and one nested order record with order
 * number, shop name, total price, order type and an earlier order number. The outer class and its
 * static nested record both implement Serializable, so the whole reply can be written with Java
 * serialization as one graph. Every value stays as text, and nothing here parses or checks it.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;

public class OrderNOEntity implements Serializable
{
    /**
     * datas : {"OrderNo":"20171215140402000382","ShopName":"...","totalPrice":650.00}
     * message :
     * status : 1
     */

    private DatasBean datas;
    private String message;
    private String status;

    public DatasBean getDatas()
    {
        return datas;
    }

    public String getMessage()
    {
        return message;
    }

    public String getStatus()
    {
        return status;
    }

    public void setDatas(DatasBean datas)
    {
        this.datas = datas;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Being static, the record needs no outer instance and can be built on its own. It has no
     * no-argument constructor, so code creating it must pass at least an order number and a shop
     * name.
     */
    public static class DatasBean implements Serializable
    {
        /**
         * OrderNo : 20171215140402000382
         * ShopName : ...
         * totalPrice : 650.00
         */

        private String OrderNo;
        private String ShopName;
        /**
         * Held as text such as 650.00, so no rounding happens here and any sum needs parsing by
         * the caller.
         */
        private String totalPrice;
        /**
         * Starts as an empty string, so getOrder_type returns an empty string rather than null
         * until a value is set.
         */
        private String order_type="";
        private String oldorderno;///重复订单的情况

        /**
         * Neither constructor sets this, so it stays null until setOldorderno runs.
         */
        public String getOldorderno()
        {
            return oldorderno;
        }

        public void setOldorderno(String oldorderno)
        {
            this.oldorderno = oldorderno;
        }

        /**
         * Leaves totalPrice null; the three-argument form below also fills the price.
         */
        public DatasBean(String orderNo, String shopname)
        {
            OrderNo = orderNo;
            ShopName = shopname;
        }
        public DatasBean(String orderNo, String shopname,String totalPrice)
        {
            this.OrderNo = orderNo;
            this.ShopName = shopname;
            this.totalPrice=totalPrice;
        }

        public String getOrderNo()
        {
            return OrderNo;
        }

        public String getOrder_type()
        {
            return order_type;
        }

        public String getShopName()
        {
            return ShopName;
        }

        public String getTotalPrice()
        {
            return totalPrice;
        }

        public void setOrderNo(String OrderNo)
        {
            this.OrderNo = OrderNo;
        }

        public void setOrder_type(String order_type)
        {
            this.order_type = order_type;
        }

        public void setShopName(String ShopName)
        {
            this.ShopName = ShopName;
        }

        public void setTotalPrice(String totalPrice)
        {
            this.totalPrice = totalPrice;
        }
    }
}
