/*
 * Holds the reply listing a user's team-buy orders: a status and a list of orders, each with its
 * id, the price paid and its products. Every product carries a teambuy_info block. It holds the
 * team's state, prices, size, time left, share link, store and spec ids, and the members' photos.
 * GroupResultResponese reuses the same TeambuyInfoBean for a single team order. Only status_id has
 * a setter, so it is the one value that can be changed after the reply is read.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * The user's team-buy orders.
 */
public class GroupBookingListBean {
    private String status;
    private List<OrderListBean> order_list;

    public String getStatus() {
        return status;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    /**
     * One order; its realprice is the order's price as text, apart from the realprice and
     * normal_price inside each team block.
     */
    public static class OrderListBean {
        private String id;
        private String realprice;
        private List<ProductBean> product;

        public String getId() {
            return id;
        }

        public String getRealprice() {
            return realprice;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        /**
         * One product in the order; num is the quantity as text.
         */
        public static class ProductBean {
            private String orderno;
            private String title;
            private String imgurl;
            private String num;
            private TeambuyInfoBean teambuy_info;

            public String getOrderno() {
                return orderno;
            }

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getNum() {
                return num;
            }

            public TeambuyInfoBean getTeambuy_info() {
                return teambuy_info;
            }

            /**
             * The state of one team: its status code, prices, size, time left and members.
             */
            public static class TeambuyInfoBean {
                /** 1 unpaid, 21 grouping, 22 failed, 2 paid, 3 shipped, 4 received, 5 refunded. */
                private String status_id;
                private String specification;
                private String createtime;
                private String product_title;
                private String thumbimage;
                private String realprice;
                private String normal_price;
                /** Team size. */
                private String sucnum;
                /** Seconds left. */
                private String plustime;
                private String sharelink;
                private String shopid;
                private String speid;
                /**
                 * The teamer entries are the members listed for this team. sucnum minus their
                 * count gives the places still open; for example, sucnum "3" with two teamer
                 * entries leaves one.
                 */
                private List<TeamerBean> teamer;

                public String getStatus_id() {
                    return status_id;
                }

                public String getSpecification() {
                    return specification;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getProduct_title() {
                    return product_title;
                }

                public String getThumbimage() {
                    return thumbimage;
                }

                public String getRealprice() {
                    return realprice;
                }

                public String getNormal_price() {
                    return normal_price;
                }

                public String getSucnum() {
                    return sucnum;
                }

                /**
                 * Returns plustime as text, so a countdown must parse it first; for example,
                 * "3600" becomes 3600 seconds, one hour.
                 */
                public String getPlustime() {
                    return plustime;
                }

                public String getSharelink() {
                    return sharelink;
                }

                public String getShopid() {
                    return shopid;
                }

                public String getSpeid() {
                    return speid;
                }

                public List<TeamerBean> getTeamer() {
                    return teamer;
                }

                /**
                 * This is the only setter in this class tree. It changes the state held in this
                 * object alone, not on the server.
                 */
                public void setStatus_id(String status_id) {
                    this.status_id = status_id;
                }

                /**
                 * A member is known here only by a photo url.
                 */
                public static class TeamerBean {
                    private String userphoto;

                    public String getUserphoto() {
                        return userphoto;
                    }
                }
            }
        }
    }
}
