/*
 * Holds a new-arrivals reply as a tree of plain beans: the top level carries status and message
 * text plus a DatasBean, which holds one BannersBean and one ProductCommendBean, and that in turn
 * holds a titled list of GoodslistBean items. Every accessor only reads or writes its own field,
 * with no checks, defaults or copying, so any field left unset reads back as null. The nested
 * types are non-static inner classes, so each instance can only be created against an instance of
 * the type that encloses it.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class NewArrivalResponse {

    /**
     * Null until setDatas is called; callers walking down to banners or goods must check each
     * level, since none of the getters substitute an empty value.
     */
    private DatasBean datas;
    private String message;
    private String status;

    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Being an inner class, a DatasBean keeps a reference to its NewArrivalResponse and is built
     * with an outer instance, e.g. response.new DatasBean().
     */
    public class DatasBean {

        /**
         * A single banner object, not a list, unlike goodslist further down.
         */
        private BannersBean banners;
        private ProductCommendBean product_commend;

        public BannersBean getBanners() {
            return banners;
        }

        public ProductCommendBean getProduct_commend() {
            return product_commend;
        }

        public void setBanners(BannersBean banners) {
            this.banners = banners;
        }

        public void setProduct_commend(ProductCommendBean product_commend) {
            this.product_commend = product_commend;
        }

        public class BannersBean {

            /**
             * All four values are plain text with no validation; linktype is not checked against
             * any set of values here.
             */
            private String imgurl;
            private String linktype;
            private String linkvalue;
            private String title;


            public String getImgurl() {
                return imgurl;
            }

            public String getLinktype() {
                return linktype;
            }

            public String getLinkvalue() {
                return linkvalue;
            }

            public String getTitle() {
                return title;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setLinktype(String linktype) {
                this.linktype = linktype;
            }

            public void setLinkvalue(String linkvalue) {
                this.linkvalue = linkvalue;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public class ProductCommendBean {

            /**
             * getGoodslist returns this same list object, so changes a caller makes to it are seen
             * by every other holder of this bean.
             */
            private List<GoodslistBean> goodslist;
            private String title;

            public List<GoodslistBean> getGoodslist() {
                return goodslist;
            }

            public String getTitle() {
                return title;
            }

            public void setGoodslist(List<GoodslistBean> goodslist) {
                this.goodslist = goodslist;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public class GoodslistBean {

                private String description;
                private String id;
                /**
                 * Both prices are kept as text exactly as set; comparing oldprice with price or
                 * doing arithmetic needs parsing by the caller first.
                 */
                private String oldprice;
                private String price;
                private String shoptoken;
                private String thumbimage;
                private String title;

                public String getDescription() {
                    return description;
                }

                public String getId() {
                    return id;
                }

                public String getOldprice() {
                    return oldprice;
                }

                public String getPrice() {
                    return price;
                }

                public String getShoptoken() {
                    return shoptoken;
                }

                public String getThumbimage() {
                    return thumbimage;
                }

                public String getTitle() {
                    return title;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setOldprice(String oldprice) {
                    this.oldprice = oldprice;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setShoptoken(String shoptoken) {
                    this.shoptoken = shoptoken;
                }

                public void setThumbimage(String thumbimage) {
                    this.thumbimage = thumbimage;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
