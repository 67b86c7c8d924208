/*
 * Holds the high-quality page reply: a status, one banner image and a product list. Its product
 * class names the title field product and the id product_id, unlike the id and title of similar
 * lists elsewhere, and the image is imgurl. It has getters only, and prices are text.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class HighQualityEntity {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private BannerBean banner;
        private List<ProductBean> product;

        public BannerBean getBanner() {
            return banner;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        /**
         * A single banner object that holds only an image url.
         */
        public static class BannerBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }

        public static class ProductBean {
            private String product_id;
            /** Product title. */
            private String product;
            private String description;
            private String price;
            private String oldprice;
            private String imgurl;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct() {
                return product;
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

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
