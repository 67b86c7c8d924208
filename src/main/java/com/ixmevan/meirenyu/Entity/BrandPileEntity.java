/*
 * Holds the brand page reply. Under datas sit a single top banner, a hot brand block and an
 * activity brand block. The hot brand block has its own banner and a list of brand tiles, and the
 * activity brand block has a list of linked banners. Like the other replies here, it has getters
 * only and keeps every value as text. A section the reply leaves out stays null.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class BrandPileEntity {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private BannersBean banners;
        private HotBrandBean hot_brand;
        private ActBrandBean act_brand;

        public BannersBean getBanners() {
            return banners;
        }

        public HotBrandBean getHot_brand() {
            return hot_brand;
        }

        public ActBrandBean getAct_brand() {
            return act_brand;
        }

        /**
         * The top banner is a single object with a title and an image. It has no link fields,
         * unlike the banners further down.
         */
        public static class BannersBean {
            private String title;
            private String imgurl;

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }
        }

        /**
         * The hot brand block is a title, one banner image and the tiles of brand_list.
         */
        public static class HotBrandBean {
            private String title;
            private BannerBean banner;
            private List<BrandListBean> brand_list;

            public String getTitle() {
                return title;
            }

            public BannerBean getBanner() {
                return banner;
            }

            public List<BrandListBean> getBrand_list() {
                return brand_list;
            }

            /**
             * The hot brand banner carries only an image url.
             */
            public static class BannerBean {
                private String imgurl;

                public String getImgurl() {
                    return imgurl;
                }
            }

            /**
             * One brand tile: an image plus linktype and linkvalue, with linktype choosing the
             * page as noted on that field.
             */
            public static class BrandListBean {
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
        }

        /**
         * The activity brand block is a title and a list of banners, and each banner has its own
         * link.
         */
        public static class ActBrandBean {
            private String title;
            /** Needs at least two entries. */
            private List<BannerBeanX> banner;

            public String getTitle() {
                return title;
            }

            public List<BannerBeanX> getBanner() {
                return banner;
            }

            /**
             * It has the same fields as a brand tile but is a separate class, so the two lists are
             * not interchangeable.
             */
            public static class BannerBeanX {
                private String imgurl;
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
        }
    }
}
