/*
 * Builds the body of a comment submission. It holds who is commenting, the order's token, star
 * ratings for logistics and for the store, and one entry per product with its own text, stars and
 * images. Values go in only through setters and constructors, and nothing here is read back.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * Request body of Comments/put_comments.
 */
public class CommitCommentsEntity {
    /**
     * userInfo holds both a userToken and a token, set separately through its constructor.
     */
    private UserInfoBean userInfo;
    private String orderToken;
    private OrderStarBean orderStar;
    private List<ProductBean> product;

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setOrderStar(OrderStarBean orderStar) {
        this.orderStar = orderStar;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public static class UserInfoBean {
        private String userId;
        private String userToken;
        private String token;

        public UserInfoBean(String userId, String userToken, String token) {
            this.userId = userId;
            this.userToken = userToken;
            this.token = token;
        }
    }

    /**
     * Both ratings are ints, so a rating that is never set is sent as 0.
     */
    public static class OrderStarBean {
        private int logisticStar;
        private int storeStar;

        public void setLogisticStar(int logisticStar) {
            this.logisticStar = logisticStar;
        }

        public void setStoreStar(int storeStar) {
            this.storeStar = storeStar;
        }
    }

    /**
     * images is one String for all of a product's pictures, not a list.
     */
    public static class ProductBean {
        private String id;
        private String contents;
        private int star;
        private String images;

        public ProductBean(String id, String contents, int star, String images) {
            this.id = id;
            this.contents = contents;
            this.star = star;
            this.images = images;
        }
    }
}
