/*
 * Bundles what is sent for placing one order: an OrderInfo with the item's price, ids, quantity
 * and name, and a CustomerInfo with the address id, user id, token and remark. Both parts come in
 * through the constructor and can be replaced by setters; nothing is validated or derived. The two
 * nested types are static and Serializable, so each can be built on its own and the whole bundle
 * can be serialized.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;

/**
 * 类描述：传入后台的数据实体类
 */

public class OrderInfoEntity implements Serializable{

    private OrderInfo orderInfo;
    private CustomerInfo userInfo;

    /**
     * Stores both references as given; either may be null, and later changes made to the passed
     * objects show through this entity.
     */
    public OrderInfoEntity(OrderInfo orderInfo, CustomerInfo userInfo) {
        this.orderInfo = orderInfo;
        this.userInfo = userInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public CustomerInfo getUserInfo() {
        return userInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setUserInfo(CustomerInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Quantity and price are kept as text; e.g. price "9.90" with num "2" gives a line total of
     * 19.80 only after the caller parses both.
     */
    public static  class OrderInfo implements Serializable{
        private String price;//单个商品的金额
        private String shop_id;
        private String spe_id;//规格id
        private String store_id;//规格所属店铺id
        private String num;//商品数量
        private String goodsName;//完整的商品名称

        /**
         * All six parameters are Strings, so passing them out of order, e.g. store_id where spe_id
         * belongs, still compiles; the order here is price, shop_id, spe_id, store_id, num,
         * goodsName.
         */
        public OrderInfo(String price, String shop_id, String spe_id, String store_id, String num,String goodsName) {
            this.price = price;
            this.shop_id = shop_id;
            this.spe_id = spe_id;
            this.store_id = store_id;
            this.num = num;
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getSpe_id() {
            return spe_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setSpe_id(String spe_id) {
            this.spe_id = spe_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }


    public static class CustomerInfo implements Serializable{
        private String address_id;//收货地址id
        private String userId;//用户id
        private String userToken;//用户token
        private String remark;

        /**
         * Parameter order is address_id, userId, userToken, remark; remark may be empty or null,
         * as nothing checks it.
         */
        public CustomerInfo(String address_id, String userId, String userToken, String remark) {
            this.address_id = address_id;
            this.userId = userId;
            this.userToken = userToken;
            this.remark = remark;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }

}
