/*
 * Holds the home page reply as read-only beans: a status string, then a datas block with the
 * banner list, the running limited-time slot and a first recommendation list. No code here assigns
 * a field, so each getter returns whatever a reader set, or null when nothing did. The limited
 * slot reuses the product bean of LimitedPurchaseEntity rather than a type of its own.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class IndexPageEntity {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Payload of the home page; any of its three parts is null when absent, since no defaults are
     * set.
     */
    public static class DatasBean {
        private List<BannerBean> banner;
        private LimitedBean limited;
        private List<AppFirstRecommendBean> app_first_recommend;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public LimitedBean getLimited() {
            return limited;
        }

        public List<AppFirstRecommendBean> getApp_first_recommend() {
            return app_first_recommend;
        }

        public static class BannerBean {
            private String imgurl;
            /** "2" opens the merchant page, anything else the brand sorts page. */
            private String linktype;
            private String linkvalue;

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

        /** The running limited-time slot: seconds until it ends and its goods. */
        public static class LimitedBean {
            /** Seconds left, a whole number as text. */
            private String time;
            /**
             * Same product type as the limited-purchase screen's list, so one product shape is
             * read in both places.
             */
            private List<LimitedPurchaseEntity.DatasBean.ProductBean> product;

            public String getTime() {
                return time;
            }

            public List<LimitedPurchaseEntity.DatasBean.ProductBean> getProduct() {
                return product;
            }
        }

        /**
         * One recommended item; its price stays text and is never parsed here.
         */
        public static class AppFirstRecommendBean {
            /** A number as text. */
            private String id;
            private String title;
            private String price;
            private String imgurl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
