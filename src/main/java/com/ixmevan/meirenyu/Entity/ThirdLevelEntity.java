/*
 * Mutable holder for a status, a message and a datas payload made of one category info object and
 * a list of product records. The list's element type is borrowed from
 * MerchantResponseEntiry.DatasBean.ProductInfoBean rather than declared here. Any change to that
 * nested class therefore changes the shape of every element in this list too.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class ThirdLevelEntity {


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
     * Static nested classes, so DatasBean and CategoryInfoBean can be created without a
     * ThirdLevelEntity.
     */
    public static class DatasBean {
        private CategoryInfoBean category_info;
        private List<MerchantResponseEntiry.DatasBean.ProductInfoBean> product_info;

        public CategoryInfoBean getCategory_info() {
            return category_info;
        }

        public List<MerchantResponseEntiry.DatasBean.ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setCategory_info(CategoryInfoBean category_info) {
            this.category_info = category_info;
        }

        public void setProduct_info(List<MerchantResponseEntiry.DatasBean.ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        public static class CategoryInfoBean {
            /**
             * Both fields are plain strings with no defaults, so an unset categorytitle or imgurl
             * reads as null.
             */
            private String categorytitle;
            private String imgurl;

            public String getCategorytitle() {
                return categorytitle;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setCategorytitle(String categorytitle) {
                this.categorytitle = categorytitle;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
