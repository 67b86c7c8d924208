/*
 * Builds the order submission sent for one or more stores: a UserInfoBean with user id, token and
 * address id, and a list of StoreInfoBean entries, each holding its coupon, pay, postage and
 * discount amounts and a list of ProductBean lines. The constructor takes only the user part and
 * the store list; total_price is set separately. Every nested type is static and Serializable, so
 * parts can be created on their own and the whole object serialized. Amounts and counts are all
 * text, so no sum is checked against another here.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：传入后台的数据实体类
 */

public class OrderInfosEntity implements Serializable {
    /**
     * Not set by the constructor, so it stays null unless setTotal_price is called.
     */
    private String total_price;
    private UserInfoBean userInfo;
    private List<StoreInfoBean> storeInfo;

    /**
     * Stores both references as given; the list is not copied, so stores added to it later are
     * part of this entity.
     */
    public OrderInfosEntity(UserInfoBean userInfo, List<StoreInfoBean> storeInfo) {
        this.userInfo = userInfo;
        this.storeInfo = storeInfo;
    }

    public List<StoreInfoBean> getStoreInfo() {
        return storeInfo;
    }

    public String getTotal_price() {
        return total_price;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setStoreInfo(List<StoreInfoBean> storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class StoreInfoBean implements Serializable {
        private String price;//:11 (购物车只传这个参数)

        private String store_id;//:"18",
        private String coupon_id;
        /**
         * coupon_id：（优惠券id）
         * pay_price：9.00 店铺金额
         * postage：5.00 运费
         * sub_price：7.00 减了多少钱
         */
        private String pay_price;
        private String postage;
        private String sub_price;
        /**
         * Returned as the same list by getProduct; the constructor takes it as given.
         */
        private List<ProductBean> product;

        /**
         * Parameter order is store_id, coupon_id, pay_price, postage, sub_price, product; all but
         * the last are Strings, so swapping two amounts still compiles.
         */
        public StoreInfoBean(String store_id, String coupon_id, String pay_price, String postage, String sub_price, List<ProductBean> product) {
            this.store_id = store_id;
            this.coupon_id = coupon_id;
            this.pay_price = pay_price;
            this.postage = postage;
            this.sub_price = sub_price;
            this.product = product;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getPostage() {
            return postage;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getSub_price() {
            return sub_price;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setSub_price(String sub_price) {
            this.sub_price = sub_price;
        }

        /**
         * Four constructors cover the order kinds; whichever is used, the fields it has no
         * parameter for stay null, e.g. the four-argument form leaves captain, teamproductid and
         * teamid null.
         */
        public static class ProductBean implements Serializable {
            private String spe_id;//:1  //规格id
            /**
             * Kept as text; nothing checks that it is a positive number.
             */
            private String num;//:3    //商品数量
            private String order_type;//= 0 order_type(1 专题) 2 = 特卖专区  0=普通订单  3=拼团
            private String teamproductid;//拼团商品id  如果是拼团 必须传
            private String teamid;//拼团id, 如果是团员，必须传。
            private String captain;//1团长， 0团员。  参团的时候必须传  1代表支付的是团队发起方   0代表支付的是团队参与方的
            /**
             * Per-product coupon id, separate from the store-level coupon_id on StoreInfoBean;
             * nothing here keeps the two in step.
             */
            private String coupon_id;//该商品传的使用优惠券id

            public ProductBean(String spe_id, String num, String order_type, String coupon_id) {
                this.spe_id = spe_id;
                this.num = num;
                this.order_type = order_type;
                this.coupon_id = coupon_id;
            }

            /**
             * Adds teamproductid as the fifth argument after coupon_id, and leaves captain and
             * teamid null.
             */
            public ProductBean(String spe_id, String num, String order_type, String coupon_id, String teamproductid) {
                this.spe_id = spe_id;
                this.num = num;
                this.order_type = order_type;
                this.coupon_id = coupon_id;
                this.teamproductid = teamproductid;
            }

            /**
             * Here captain comes fourth and coupon_id fifth, one slot later than in the shorter
             * forms; since all are Strings, a six-argument call written in the five-argument order
             * plus one extra value compiles but puts the coupon id into captain.
             */
            public ProductBean(String spe_id, String num, String order_type, String captain, String coupon_id, String teamproductid){
                this.spe_id = spe_id;
                this.num = num;
                this.order_type = order_type;
                this.captain = captain;
                this.coupon_id = coupon_id;
                this.teamproductid = teamproductid;
            }

            /**
             * Same order as the six-argument form with teamid appended last; it is the only
             * constructor that sets teamid, though setTeamid can set it afterwards.
             */
            public ProductBean(String spe_id, String num, String order_type, String captain, String coupon_id, String teamproductid, String teamid) {
                this.spe_id = spe_id;
                this.num = num;
                this.order_type = order_type;
                this.captain = captain;
                this.coupon_id = coupon_id;
                this.teamproductid = teamproductid;
                this.teamid = teamid;
            }

            public String getCaptain() {
                return captain;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getNum() {
                return num;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getSpe_id() {
                return spe_id;
            }

            public String getTeamid() {
                return teamid;
            }

            public String getTeamproductid() {
                return teamproductid;
            }

            public void setCaptain(String captain) {
                this.captain = captain;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setSpe_id(String spe_id) {
                this.spe_id = spe_id;
            }

            public void setTeamid(String teamid) {
                this.teamid = teamid;
            }

            public void setTeamproductid(String teamproductid) {
                this.teamproductid = teamproductid;
            }
        }

    }


    public static class UserInfoBean implements Serializable {
        private String user_id;//用户id
        private String user_token;//用户token
        private String address_id;

        /**
         * Parameter order is user_id, user_token, address_id, all Strings, so a swap compiles
         * unnoticed.
         */
        public UserInfoBean(String user_id, String user_token, String address_id) {
            this.user_id = user_id;
            this.user_token = user_token;
            this.address_id = address_id;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }
    }

}
