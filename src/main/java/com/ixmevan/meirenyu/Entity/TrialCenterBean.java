/*
 * Mutable holder for a status, a message and a datas payload with two lists, free_list and
 * pay_list. Both lists hold the same element type, FreeListBean, so one class describes the items
 * of both, and a field added to it shows up in either list. DatasBean and FreeListBean are inner
 * classes, so an item is built as datas.new FreeListBean() from an existing DatasBean.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class TrialCenterBean {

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

    public class DatasBean {
        private List<FreeListBean> free_list;
        /**
         * pay_list is a List<FreeListBean>, the same as free_list, so the two lists are kept apart
         * only by which field holds them.
         */
        private List<FreeListBean> pay_list;

        public List<FreeListBean> getFree_list() {
            return free_list;
        }

        public List<FreeListBean> getPay_list() {
            return pay_list;
        }

        public void setFree_list(List<FreeListBean> free_list) {
            this.free_list = free_list;
        }

        public void setPay_list(List<FreeListBean> pay_list) {
            this.pay_list = pay_list;
        }

        /**
         * Every field is a String, price included, and nothing checks it. An unset field reads as
         * null, so callers should test it before parsing, since Double.parseDouble(null) throws
         * NullPointerException.
         */
        public class FreeListBean {
            private String description;
            private String image;
            private String price;
            private String shopid;
            private String title;
            private String trialstoken;

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getShopid() {
                return shopid;
            }

            public String getTitle() {
                return title;
            }

            public String getTrialstoken() {
                return trialstoken;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTrialstoken(String trialstoken) {
                this.trialstoken = trialstoken;
            }
        }
    }
}
