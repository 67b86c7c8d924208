/*
 * Mutable holder for a status string, a message string and a datas payload with two separate
 * lists: products and stores. Each field is private and is reached only through its getter and
 * setter. These store and return the same reference with no copying, checks or defaults, so any
 * field stays null until it is set. The payload and item types are inner (non-static) classes
 * nested two deep, so each instance is tied to an enclosing one: a ProductBean or StoreBean needs
 * a DatasBean, which in turn needs a SearchResultEntity.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class SearchResultEntity {

    /**
     * Null until setDatas is called, and getDatas hands back that same object, so callers should
     * check it for null before reading product or store.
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
     * Non-static inner class: outside code builds one as entity.new DatasBean(), and its hidden
     * link to the outer entity stays fixed for its whole life.
     */
    public class DatasBean {
        /**
         * product and store are independent lists. Nothing keeps their sizes or order related, and
         * either may be null or empty.
         */
        private List<ProductBean> product;
        private List<StoreBean>  store;

        /**
         * Returns the stored list itself, so adding to or removing from it changes this
         * DatasBean's contents directly.
         */
        public List<ProductBean> getProduct() {
            return product;
        }

        public List<StoreBean> getStore() {
            return store;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public void setStore(List<StoreBean> store) {
            this.store = store;
        }
        /**
         * Every field is a String, price and oldprice included, so numeric work needs parsing
         * first: Double.parseDouble("12.50") gives 12.5, while a null value throws.
         */
        public  class ProductBean{
            private String description;
            private String id;
            private String imageurl;
            private String oldprice;
            private String price;
            private String shoptoken;
            private String title;

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public String getImageurl() {
                return imageurl;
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

            public String getTitle() {
                return title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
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

            public void setTitle(String title) {
                this.title = title;
            }
        }
        /**
         * Shares the id, title and description names with ProductBean but is an unrelated type, so
         * one cannot stand in for the other. balance, createtime and isactive are likewise kept as
         * raw strings with no checks.
         */
        public class StoreBean{
            private String balance;
            private String bgimage;
            private String createtime;
            private String description;
            private String id;
            private String isactive;
            private String logo;
            private String title;

            public String getBalance() {
                return balance;
            }

            public String getBgimage() {
                return bgimage;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public String getIsactive() {
                return isactive;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setBgimage(String bgimage) {
                this.bgimage = bgimage;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsactive(String isactive) {
                this.isactive = isactive;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
