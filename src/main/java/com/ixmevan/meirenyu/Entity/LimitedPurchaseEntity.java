/*
 * Models the limited-sale reply as a status and a datas block: a banner, the list of time slots,
 * the countdown of the current slot and that slot's products. Each nested bean implements
 * Serializable too, because Java serialization writes every object it reaches and throws
 * NotSerializableException on any nested type that is not serializable. Values stay as the text of
 * the reply, so numbers such as seconds left and stock must be parsed by the reader.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Limited-time sale: the time slots (ins) and the products of one slot. Passed in a Bundle, so
 * Serializable throughout.
 */
public class LimitedPurchaseEntity implements Serializable {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
        private BannerBean banner;
        /**
         * Slots as listed in the reply; only each slot's typecode marks whether it runs.
         */
        private List<InsBean> ins;
        private DistanceBean distance;
        /**
         * Products of the one slot that was asked for, not of all slots; IndexPageEntity reuses
         * this type for the home page's limited block.
         */
        private List<ProductBean> product;

        public BannerBean getBanner() {
            return banner;
        }

        public List<InsBean> getIns() {
            return ins;
        }

        public DistanceBean getDistance() {
            return distance;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class BannerBean implements Serializable {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }

        public static class InsBean implements Serializable {
            /**
             * 1 running; above 1 not started (2 the next slot, whose start the screen counts
             * down to).
             */
            private int typecode;
            private String type;
            private String viewtime;
            private String posttime;

            /**
             * typecode is the only numeric field in these beans, so it arrives as an int while
             * every other value here is text.
             */
            public int getTypecode() {
                return typecode;
            }

            public String getType() {
                return type;
            }

            public String getViewtime() {
                return viewtime;
            }

            public String getPosttime() {
                return posttime;
            }
        }

        public static class DistanceBean implements Serializable {
            /** Seconds left, a whole number as text. */
            private String time;

            public String getTime() {
                return time;
            }
        }

        /**
         * One product of the slot; price, lprice and oldprice are three separate texts and nothing
         * here relates them. nownum must be parsed before any stock check, e.g. "0" becomes 0 with
         * Integer.parseInt.
         */
        public static class ProductBean implements Serializable {
            private String id;
            private String title;
            private String thumbimage;
            private String price;
            /** Sale price. */
            private String lprice;
            private String oldprice;
            /** Left in stock, a whole number as text. */
            private String nownum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbimage() {
                return thumbimage;
            }

            public String getPrice() {
                return price;
            }

            public String getLprice() {
                return lprice;
            }

            public String getOldprice() {
                return oldprice;
            }

            public String getNownum() {
                return nownum;
            }
        }
    }
}
