/*
 * Carries a list of order entries, each with an id, an order number and product text, together
 * with a user record typed by CreateOrderEntity.UserInfoBean.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class RePaidEntity
{

    /**
     * orderInfo : [{"orderno":"20170923150634000228","id":"228","product":"..."}]
     */
    private List<OrderInfoBean> orderInfo;
    /**
     * Reuses the nested type from CreateOrderEntity, so any change there changes what this field
     * holds.
     */
    private CreateOrderEntity.UserInfoBean userInfo;

    /**
     * Returns the stored list itself, which is null until setOrderInfo runs.
     */
    public List<OrderInfoBean> getOrderInfo()
    {
        return orderInfo;
    }

    public CreateOrderEntity.UserInfoBean getUserInfo()
    {
        return userInfo;
    }

    public void setOrderInfo(List<OrderInfoBean> orderInfo)
    {
        this.orderInfo = orderInfo;
    }

    public void setUserInfo(CreateOrderEntity.UserInfoBean userInfo)
    {
        this.userInfo = userInfo;
    }

    /**
     * Inner, not static, and its only constructor takes all three values, so building one needs an
     * enclosing object: repaid.new OrderInfoBean(id, orderno, product).
     */
    public class OrderInfoBean
    {
        /**
         * orderno : 20170923150634000228
         * id : 228
         */

        private String id;
        private String orderno;
        private String product;

        public OrderInfoBean(String id, String orderno, String product)
        {
            this.id = id;
            this.orderno = orderno;
            this.product = product;
        }

        public String getId()
        {
            return id;
        }

        public String getOrderno()
        {
            return orderno;
        }

        public String getProduct()
        {
            return product;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setOrderno(String orderno)
        {
            this.orderno = orderno;
        }

        public void setProduct(String product)
        {
            this.product = product;
        }
    }
}
