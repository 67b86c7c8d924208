/*
 * Reads a store page reply: status plus datas holding the store's info and one of two product
 * lists, which share ProductInfoBean. The store block has a title, a store title and two images, a
 * background and an icon. Getters return fields as stored with no parsing, and prices stay text.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * A store's page: the store and its products (product_info, or product_list for from_where 1).
 */
public class MerchantResponseEntiry {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private StoreInfoBean store_info;
        private List<ProductInfoBean> product_info;
        /**
         * Same element type as product_info, so code reading either list handles one shape.
         */
        private List<ProductInfoBean> product_list;

        /**
         * Fills only store_info and product_info; product_list stays null for a bean built this
         * way, so code that picks the list by from_where gets null on the product_list side.
         */
        public DatasBean(StoreInfoBean store_info, List<ProductInfoBean> product_info) {
            this.store_info = store_info;
            this.product_info = product_info;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public List<ProductInfoBean> getProduct_list() {
            return product_list;
        }

        public static class StoreInfoBean {
            private String title;
            private String storetitle;
            private String bgimage;
            private String imgurl;

            public String getTitle() {
                return title;
            }

            public String getStoretitle() {
                return storetitle;
            }

            public String getBgimage() {
                return bgimage;
            }

            public String getImgurl() {
                return imgurl;
            }
        }

        /**
         * One product row; it carries both imgurl and thumbimage, and price beside oldprice as
         * separate texts.
         */
        public static class ProductInfoBean {
            private String id;
            private String title;
            private String price;
            private String oldprice;
            private String imgurl;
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

            public String getOldprice() {
                return oldprice;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getThumbimage() {
                return thumbimage;
            }
        }
    }
}
