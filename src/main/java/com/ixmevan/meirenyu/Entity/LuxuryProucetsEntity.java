/*
 * Holds a reply with two banner blocks and a recommended-products block; unlike the other replies
 * it has no status field, only datas. banners and second_banners share one BannersBean type, so
 * both carry a title, an image and a link type and value. The recommendation block has its own
 * title and a goods list. None of these getters parse, copy or default anything, so an absent
 * block yields null.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class LuxuryProucetsEntity {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private BannersBean banners;
        private BannersBean second_banners;
        private ProductCommendBean product_commend;

        public BannersBean getBanners() {
            return banners;
        }

        public BannersBean getSecond_banners() {
            return second_banners;
        }

        public ProductCommendBean getProduct_commend() {
            return product_commend;
        }

        /**
         * Each banner block here is a single object, not a list as in IndexPageEntity.
         */
        public static class BannersBean {
            private String title;
            private String imgurl;
            private String linktype;
            private String linkvalue;

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getLinktype() {
                return linktype;
            }

            public String getLinkvalue() {
                return linkvalue;
            }
        }

        public static class ProductCommendBean {
            private String title;
            private List<GoodslistBean> goodslist;

            public String getTitle() {
                return title;
            }

            public List<GoodslistBean> getGoodslist() {
                return goodslist;
            }

            /**
             * One recommended good; its price stays text.
             */
            public static class GoodslistBean {
                private String id;
                private String title;
                private String price;
                private String thumbimage;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getThumbimage() {
                    return thumbimage;
                }
            }
        }
    }
}
