/*
 * Mutable holder for a status, a message and a list of datas entries, each grouping one store's
 * info with the product lines under it. The store info and each product line also carry two
 * boolean flags, isChecked and isDelete, which start false and change only through setChecked and
 * setDelete. DatasBean, ProductsBean and StoreinfoBean are inner classes, so every product line
 * and store info is bound to a DatasBean, and every DatasBean to a ShoppingCartEntity.
 * DatasBean.toString prints the store info and then the products list, which calls each element's
 * own toString.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class ShoppingCartEntity {

    /**
     * Here datas is a list of entries rather than a single payload object: an empty list means no
     * groups, and a null list means it was never set.
     */
    private List<DatasBean> datas;
    private String message;
    private String status;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class DatasBean {
        /**
         * Products and storeinfo are linked only by sitting in the same DatasBean. Each product
         * line also has its own store_id and shopid strings, and these are not checked against
         * storeinfo's storeid.
         */
        private List<ProductsBean> products;
        private StoreinfoBean storeinfo;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public StoreinfoBean getStoreinfo() {
            return storeinfo;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public void setStoreinfo(StoreinfoBean storeinfo) {
            this.storeinfo = storeinfo;
        }

        /**
         * Builds its text by string concatenation, so a null storeinfo or products prints as the
         * word null instead of throwing.
         */
        @Override
        public String toString() {
            return "DatasBean{" +
                    "storeinfo=" + storeinfo +
                    ", products=" + products +
                    '}';
        }

        /**
         * Mixes types: activeid, maxnum, number and overtime are ints defaulting to 0, and the
         * price fields are strings. addprice, createtime and productfrom are declared Object, so
         * any value can be stored there, and readers must check its type before casting.
         */
        public class ProductsBean {
            private int activeid;
            private Object addprice;
            private String cart_id;
            private Object createtime;
            private String imgurl;
            /**
             * No setter relates number to maxnum: setNumber(6) is stored even when maxnum is 5, so
             * any limit between them is up to the caller.
             */
            private int maxnum;
            private String nowprice;
            private int number;
            private int overtime;
            private Object productfrom;
            private String shopid;
            private String specification;
            private String specificationid;
            private String store_id;
            private String thumbimgurl;
            private String title;
            private String username;
            /**
             * Both flags start false. They are read through isChecked() and isDelete() but written
             * through setChecked and setDelete, whose names drop the is prefix.
             */
            private boolean isChecked;
            private boolean isDelete;

            public int getActiveid() {
                return activeid;
            }

            public Object getAddprice() {
                return addprice;
            }

            public String getCart_id() {
                return cart_id;
            }

            public Object getCreatetime() {
                return createtime;
            }

            public String getImgurl() {
                return imgurl;
            }

            public int getMaxnum() {
                return maxnum;
            }

            public String getNowprice() {
                return nowprice;
            }

            public int getNumber() {
                return number;
            }

            public int getOvertime() {
                return overtime;
            }

            public Object getProductfrom() {
                return productfrom;
            }

            public String getShopid() {
                return shopid;
            }

            public String getSpecification() {
                return specification;
            }

            public String getSpecificationid() {
                return specificationid;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getThumbimgurl() {
                return thumbimgurl;
            }

            public String getTitle() {
                return title;
            }

            public String getUsername() {
                return username;
            }

            public void setActiveid(int activeid) {
                this.activeid = activeid;
            }

            public void setAddprice(Object addprice) {
                this.addprice = addprice;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setMaxnum(int maxnum) {
                this.maxnum = maxnum;
            }

            public void setNowprice(String nowprice) {
                this.nowprice = nowprice;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProductfrom(Object productfrom) {
                this.productfrom = productfrom;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setSpecificationid(String specificationid) {
                this.specificationid = specificationid;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setThumbimgurl(String thumbimgurl) {
                this.thumbimgurl = thumbimgurl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public boolean isDelete() {
                return isDelete;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setDelete(boolean delete) {
                isDelete = delete;
            }

            /**
             * Prints only specificationid, specification, number, createtime, isDelete and title.
             * number is wrapped in quotes like a string, so a value of 2 appears as number='2'.
             */
            @Override
            public String toString() {
                return "ProductsBean{" +
                        ", specificationid='" + specificationid + '\'' +
                        ", specification='" + specification + '\'' +
                        ", number='" + number + '\'' +
                        ", createtime=" + createtime +
                        ", isDelete=" + isDelete +
                        ", title='" + title + '\'' +
                        '}';
            }
        }

        /**
         * Carries its own isChecked and isDelete flags, separate from those on each ProductsBean.
         * Setting the store's flag changes no product's flag, and the reverse holds too.
         */
        public class StoreinfoBean {
            private String storeid;
            private String storename;

            private boolean isChecked;
            private boolean isDelete;

            public String getStoreid() {
                return storeid;
            }

            public String getStorename() {
                return storename;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public boolean isDelete() {
                return isDelete;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setDelete(boolean delete) {
                isDelete = delete;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            /**
             * Prints every field including both flags, e.g. storeid='7', storename='A',
             * isChecked=true, isDelete=false.
             */
            @Override
            public String toString() {
                return "StoreinfoBean{" +
                        "storeid='" + storeid + '\'' +
                        ", storename='" + storename + '\'' +
                        ", isChecked=" + isChecked +
                        ", isDelete=" + isDelete +
                        '}';
            }
        }
    }
}
