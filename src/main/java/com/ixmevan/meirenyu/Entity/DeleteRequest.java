/*
 * Edits cart entries for one user. Each ProductInfoBean pairs a cart entry id with its new
 * quantity, so one request can change or remove several entries. All fields are set in
 * constructors and never read back here.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * Request body of Cart/edit_cart: the cart entries to change.
 */
public class DeleteRequest {
    private UserInfoBean userInfo;
    private List<ProductInfoBean> productInfo;

    public DeleteRequest(UserInfoBean userInfo, List<ProductInfoBean> productInfo) {
        this.userInfo = userInfo;
        this.productInfo = productInfo;
    }

    public static class UserInfoBean {
        private String user_id;
        private String token;

        public UserInfoBean(String user_id, String token) {
            this.user_id = user_id;
            this.token = token;
        }
    }

    public static class ProductInfoBean {
        private String cart_id;
        /** New quantity; "0" deletes the entry. */
        private String num;

        public ProductInfoBean(String cart_id, String num) {
            this.cart_id = cart_id;
            this.num = num;
        }
    }
}
