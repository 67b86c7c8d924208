package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable down to every nested class. A non-static inner class is serialized together with
 * its enclosing instance, so the outer classes must stay Serializable as well.
 */
public class SortsBean implements Serializable{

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
     * Inner class: a DatasBean needs its enclosing SortsBean and carries it along when serialized.
     */
    public class DatasBean implements Serializable{
        private List<BrandBean> brand;
        private List<CategoryBeanX> category;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<CategoryBeanX> getCategory() {
            return category;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public void setCategory(List<CategoryBeanX> category) {
            this.category = category;
        }

        public class BrandBean implements Serializable{
            private String categoryparentid;
            private String id;
            private String imgurl;
            private String title;

            public String getCategoryparentid() {
                return categoryparentid;
            }

            public String getId() {
                return id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getTitle() {
                return title;
            }

            public void setCategoryparentid(String categoryparentid) {
                this.categoryparentid = categoryparentid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Recursive type: category holds children of this same class, so the tree can nest to any
         * depth. A node whose list is null or empty has no children.
         */
        public class CategoryBeanX implements Serializable {
            private String id;
            private String title;
            private String imgurl;
            private String parentid;
            private List<CategoryBeanX> category;

            public List<CategoryBeanX> getCategory() {
                return category;
            }

            public String getId() {
                return id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getParentid() {
                return parentid;
            }

            public String getTitle() {
                return title;
            }

            public void setCategory(List<CategoryBeanX> category) {
                this.category = category;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Prints the whole subtree through category's toString. A list that contains one of
             * its own ancestors would recurse until StackOverflowError.
             */
            @Override
            public String toString() {
                return "CategoryBeanX{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", imgurl='" + imgurl + '\'' +
                        ", parentid='" + parentid + '\'' +
                        ", category=" + category +
                        '}';
            }
        }
    }
}
