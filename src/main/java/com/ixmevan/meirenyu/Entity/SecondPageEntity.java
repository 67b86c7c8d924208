/*
 * Mutable holder for a status, a message and a datas payload that pairs a title with a list of
 * goods items. Here DatasBean and GoodslistBean are static nested classes. Each can be created on
 * its own with new SecondPageEntity.DatasBean() and keeps no reference to an outer instance.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class SecondPageEntity {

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
     * Because it is static, a DatasBean can exist and be reused without any SecondPageEntity.
     * title and goodslist are set independently, and either may be null.
     */
    public static class DatasBean {
        private List<GoodslistBean> goodslist;
        private String title;

        /**
         * Returns the live list, not a copy, so changes made through it alter this DatasBean.
         */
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

        /**
         * Its image field is named thumbimage, not imageurl or imgurl as in other item types, so
         * code that maps between these types must rename it explicitly.
         */
        public static class GoodslistBean {
            private String id;
            private String oldprice;
            private String price;
            private String shoptoken;
            private String thumbimage;
            private String title;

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
