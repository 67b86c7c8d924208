/*
 * Models an order request as one user plus a list of stores, each holding the products chosen from
 * it. Each product has a spec id, a quantity and an order type. ProductBean has three
 * constructors, one for plain orders and two for team buy, which differ in how many of the team
 * fields they set. Only the store list, the products and the team fields can be read back.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * What the order pages send to get the order info (user and chosen products per store). It goes
 * through an Intent, so it and its nested classes are Serializable.
 */
public class CreateOrderEntity implements Serializable {
    private UserInfoBean userInfo;
    private List<StoreInfoBean> storeInfo;

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show
     * through here.
     */
    public CreateOrderEntity(UserInfoBean userInfo, List<StoreInfoBean> storeInfo) {
        this.userInfo = userInfo;
        this.storeInfo = storeInfo;
    }

    /**
     * Returns the same list instance that was passed to the constructor.
     */
    public List<StoreInfoBean> getStoreInfo() {
        return storeInfo;
    }

    public static class UserInfoBean implements Serializable {
        private String user_id;
        private String user_token;
        /** Feedback text (FeedBack/feedbacksave only). */
        private String content;

        /**
         * This two-argument form leaves content null.
         */
        public UserInfoBean(String user_id, String user_token) {
            this.user_id = user_id;
            this.user_token = user_token;
        }

        public UserInfoBean(String user_id, String user_token, String content) {
            this.user_id = user_id;
            this.user_token = user_token;
            this.content = content;
        }
    }

    /**
     * One store in the order, with the products chosen from it.
     */
    public static class StoreInfoBean implements Serializable {
        private String store_id;
        private List<ProductBean> product;

        public StoreInfoBean(String store_id, List<ProductBean> product) {
            this.store_id = store_id;
            this.product = product;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean implements Serializable {
            private String spe_id;
            private String num;
            /** 1 normal, 2 special sale, 3 team buy, 4 trial. */
            private String order_type;
            /** Team buy only: the team product id, the captain and the team id. */
            private String teamproductid;
            private String captain;
            private String teamid;

            /**
             * Plain order: the three team fields stay null.
             */
            public ProductBean(String spe_id, String num, String order_type) {
                this.spe_id = spe_id;
                this.num = num;
                this.order_type = order_type;
            }

            /**
             * Team buy that sets the team product and the captain but leaves teamid null.
             */
            public ProductBean(String spe_id, String num, String order_type, String teamproductid, String captain) {
                this.spe_id = spe_id;
                this.num = num;
                this.order_type = order_type;
                this.teamproductid = teamproductid;
                this.captain = captain;
            }

            /**
             * Team buy that also sets the team id.
             */
            public ProductBean(String spe_id, String num, String order_type, String teamproductid, String captain, String teamid) {
                this.spe_id = spe_id;
                this.num = num;
                this.order_type = order_type;
                this.teamproductid = teamproductid;
                this.captain = captain;
                this.teamid = teamid;
            }

            /**
             * The getters expose only the team fields; spe_id, num and order_type have no getters.
             */
            public String getTeamproductid() {
                return teamproductid;
            }

            public String getCaptain() {
                return captain;
            }

            public String getTeamid() {
                return teamid;
            }
        }
    }
}
