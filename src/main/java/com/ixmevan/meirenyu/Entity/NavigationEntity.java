/*
 * Holds a navigation reply: status plus a banner list and three category lists. brand_category,
 * zc_category and products all use BrandCategoryBean, so every entry has an id, a title, an image
 * and a contentview code. Values are returned as stored, so a list absent from the reply comes
 * back null.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class NavigationEntity {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<BannerBean> banner;
        private List<BrandCategoryBean> brand_category;
        private List<BrandCategoryBean> zc_category;
        /**
         * Typed like the two category lists above, so its entries carry a contentview code too.
         */
        private List<BrandCategoryBean> products;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<BrandCategoryBean> getBrand_category() {
            return brand_category;
        }

        public List<BrandCategoryBean> getZc_category() {
            return zc_category;
        }

        public List<BrandCategoryBean> getProducts() {
            return products;
        }

        /**
         * Banners here hold only an image, with no link fields.
         */
        public static class BannerBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }

        public static class BrandCategoryBean {
            private String id;
            private String title;
            private String imgurl;
            /** Page to open: "1" hot rank, "2" high quality goods, "3" special select. */
            private String contentview;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getContentview() {
                return contentview;
            }
        }
    }
}
