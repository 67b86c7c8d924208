/*
 * Mutable holder for a status, a message and a paged datas payload: a page count, the current page
 * and a list of product items. DatasBean is an inner class of the entity, and ProductsBean is an
 * inner class of DatasBean. Building items by hand therefore runs from outer to inner: the entity
 * first, then entity.new DatasBean(), then datas.new ProductsBean().
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class SecondSortsBrandEntity {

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

    public  class DatasBean {
            /**
             * pagecount is an int that defaults to 0, while pagenow is a String. Comparing them,
             * for example checking whether page 3 of 5 is the last, means parsing pagenow first,
             * and a null or non-numeric pagenow makes Integer.parseInt throw.
             */
            private int pagecount;
            private String pagenow;
            private List<ProductsBean> products;

            public int getPagecount() {
                return pagecount;
            }

            public String getPagenow() {
                return pagenow;
            }

            /**
             * Returns the stored list reference itself. With pagecount 0 the list may still be
             * non-null, since nothing ties the two fields together.
             */
            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setPagecount(int pagecount) {
                this.pagecount = pagecount;
            }

            public void setPagenow(String pagenow) {
                this.pagenow = pagenow;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * All fields are strings, salenum included, and none is checked, so an unset field is
             * null rather than 0.
             */
            public class ProductsBean {
                private String description;
                private String id;
                private String imgurl;
                private String oldprice;
                private String price;
                private String salenum;
                private String title;

                public String getDescription() {
                    return description;
                }

                public String getId() {
                    return id;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public String getOldprice() {
                    return oldprice;
                }

                public String getPrice() {
                    return price;
                }

                public String getSalenum() {
                    return salenum;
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

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public void setOldprice(String oldprice) {
                    this.oldprice = oldprice;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setSalenum(String salenum) {
                    this.salenum = salenum;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
