/*
 * Holds the reply for the boutique recommend page as a read-only tree. Under datas sit one banner,
 * a recommended block and a hot block, and each block is a title over its own goods list. Every
 * field is private and has only a getter, so nothing in this class writes them; they are filled
 * when a reply is read into it. Ids and prices stay as text throughout.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class BoutiqueRecommendEntity {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * The three sections of the page; any of them the reply does not fill stays null.
     */
    public static class DatasBean {
        /**
         * This is a single object, not a list, so only one banner arrives with this reply despite
         * the plural name.
         */
        private BannersBean banners;
        private ProductCommendBean product_commend;
        private ProductHotBean product_hot;

        public BannersBean getBanners() {
            return banners;
        }

        public ProductCommendBean getProduct_commend() {
            return product_commend;
        }

        public ProductHotBean getProduct_hot() {
            return product_hot;
        }

        /**
         * One banner: a title, the image url and a link given as linktype plus linkvalue, both
         * kept as text.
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

        /**
         * The recommended block is a heading and its goods, and each entry carries only id, title,
         * price and image.
         */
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
             * The image getter is spelled getimage with a lower-case i, and callers must use that
             * exact name.
             */
            public static class GoodslistBean {
                private String id;
                private String title;
                private String price;
                private String image;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getimage() {
                    return image;
                }
            }
        }

        /**
         * The hot block has the same shape as the recommended one. Its goods class GoodslistBeanX
         * adds description and oldprice, so the two lists cannot share an element type.
         */
        public static class ProductHotBean {
            private String title;
            private List<GoodslistBeanX> goodslist;

            public String getTitle() {
                return title;
            }

            public List<GoodslistBeanX> getGoodslist() {
                return goodslist;
            }

            public static class GoodslistBeanX {
                private String id;
                private String title;
                private String description;
                /**
                 * price and oldprice are both text, so a screen that compares or formats them must
                 * parse them first.
                 */
                private String price;
                private String oldprice;
                private String image;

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

                public String getimage() {
                    return image;
                }
            }
        }
    }
}
