/*
 * Holds the hot rank reply: a status and, under datas, a list of ranking groups. Each group has a
 * title, a total sales figure and its own product list, so a reader walks two levels, group then
 * products. It has getters only, and every value is text.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class HotRankResponseEntity {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {
            private String title;
            /**
             * all_salenum is the group's sales total as text and must be parsed before any
             * arithmetic.
             */
            private String all_salenum;
            private List<ProductsBean> products;

            public String getTitle() {
                return title;
            }

            public String getAll_salenum() {
                return all_salenum;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            /**
             * It has the same shape as HighQualityEntity's product minus description, yet it is a
             * separate class.
             */
            public static class ProductsBean {
                private String product_id;
                /** Product title. */
                private String product;
                private String price;
                private String oldprice;
                private String imgurl;

                public String getProduct_id() {
                    return product_id;
                }

                public String getProduct() {
                    return product;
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
            }
        }
    }
}
