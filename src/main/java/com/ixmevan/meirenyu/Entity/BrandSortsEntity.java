/*
 * Holds a brand sorts reply: a status, the category title of the page and a list of products. Each
 * product has prices as text and a thumbnail image url. It has getters only and, unlike
 * BoutiqueRecommendEntity and BrandPileEntity, it carries a status.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class BrandSortsEntity {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * category_info is a single object that holds the page heading, and product_info is the list
     * of products under it.
     */
    public static class DatasBean {
        private CategoryInfoBean category_info;
        private List<ProductInfoBean> product_info;

        public CategoryInfoBean getCategory_info() {
            return category_info;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public static class CategoryInfoBean {
            private String categorytitle;

            public String getCategorytitle() {
                return categorytitle;
            }
        }

        /**
         * One product: oldprice comes next to price, both as text, and thumbimage is the image
         * url.
         */
        public static class ProductInfoBean {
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
