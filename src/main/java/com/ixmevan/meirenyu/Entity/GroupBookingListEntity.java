/*
 * Holds the team-buy product list reply: a status and, under datas, the products. Each product has
 * an id, title, description, current and old price as text, and a thumbnail url. All of these are
 * read through getters.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * Team-buy product list.
 */
public class GroupBookingListEntity {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * It has the same fields as a BrandSortsEntity product but is its own class, so the two
         * lists are not interchangeable.
         */
        public static class ProductsBean {
            private String id;
            private String title;
            private String description;
            private String price;
            private String oldprice;
            private String thumbimage;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice() {
                return price;
            }

            public String getOldprice() {
                return oldprice;
            }

            public String getThumbimage() {
                return thumbimage;
            }
        }
    }
}
