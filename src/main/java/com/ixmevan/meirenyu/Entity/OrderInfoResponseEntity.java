/*
 * Models the reply used before placing an order: a boolean code with status and message, a list of
 * coupons usable across stores, a list of StoreInfoBean entries, and a UserInfoBean with saved
 * addresses. Each store carries its products, its own coupon list and a chosen coupon, and each
 * product holds a SpeInfoBean with the specification's price and postage as text. Beside the reply
 * data, some fields hold client-side selection state: the address isShow flag, the store's voucher
 * label and coupon position, and each coupon's used flag, common flag and position. Every nested
 * type is a non-static inner class, so instances are created through an enclosing one and
 * serializing them also writes that enclosing object.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：获取准备下单的数据
 */

public class OrderInfoResponseEntity implements Serializable {

    /**
     * Read through isCode and defaults to false when never set.
     */
    private boolean code;
    private String message;
    private String status;
    /**
     * These coupons sit at the top level, apart from each store's coupon_info list.
     */
    private List<CommonCouponBean> common_coupon;
    private List<StoreInfoBean> storeInfo;
    private UserInfoBean userInfo;

    public List<CommonCouponBean> getCommon_coupon() {
        return common_coupon;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the list itself, not a copy, so selection changes made on its stores are seen by
     * every holder of this response.
     */
    public List<StoreInfoBean> getStoreInfo() {
        return storeInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public void setCommon_coupon(List<CommonCouponBean> common_coupon) {
        this.common_coupon = common_coupon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreInfo(List<StoreInfoBean> storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Created only via an OrderInfoResponseEntity instance, e.g. entity.new UserInfoBean(); it
     * keeps a reference to that instance.
     */
    public class UserInfoBean implements Serializable {

        private String user_id;
        private String user_token;
        /**
         * Null until setAddress is called, so callers must tell a missing list apart from an empty
         * one.
         */
        private List<AddressBean> address;

        public List<AddressBean> getAddress() {
            return address;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public class AddressBean implements Serializable {

            private String address;
            private String city;
            private String consignee;
            private String id;
            /**
             * The default flag is text, not a boolean, so callers compare its string value.
             */
            private String isdefault;
            private String phone;


            /**
             * A client-side display flag that starts false; isShow reads it and setShow writes it,
             * independent of isdefault.
             */
            private boolean isShow;

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getId() {
                return id;
            }

            public String getIsdefault() {
                return isdefault;
            }

            public String getPhone() {
                return phone;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsdefault(String isdefault) {
                this.isdefault = isdefault;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setShow(boolean show) {
                isShow = show;
            }
        }
    }

    public class StoreInfoBean implements Serializable {

        private String store_id;
        private String store_title;
        private String store_total;
        private String all_postage;
        /**
         * Kept as a String even though CommonCouponBean stores its position as an int, so
         * comparing the two needs a conversion; it starts as the empty string until
         * setCurrentUsedCouponPosition is called.
         */
        private String currentUsedCouponPosition = ""; //判断是哪一个店铺的优惠券
        /**
         * getProduct returns this list itself, so edits to a product's vouchername through it stay
         * on this store's entry.
         */
        private List<ProductBean> product;
        /**
         * The store's own coupons; a coupon object placed here and in common_coupon would share
         * its used flag and position, since those live on the object.
         */
        private List<CommonCouponBean> coupon_info;
        /**
         * The coupon currently chosen for this store; null until setCouponBean is called, and
         * independent of coupon_info, so it need not be one of that list's elements.
         */
        private CommonCouponBean couponBean;
        /**
         * Starts as the default label and is overwritten by setVoucherName; it is a separate value
         * from each product's vouchername.
         */
        private String voucherName = "优惠券"; //给已选优惠券的名字 默认没选 之后可以修改

        public String getAll_postage() {
            return all_postage;
        }

        public CommonCouponBean getCouponBean() {
            return couponBean;
        }

        public List<CommonCouponBean> getCoupon_info() {
            return coupon_info;
        }

        public String getCurrentUsedCouponPosition() {
            return currentUsedCouponPosition;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_title() {
            return store_title;
        }

        public String getStore_total() {
            return store_total;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public void setAll_postage(String all_postage) {
            this.all_postage = all_postage;
        }

        public void setCouponBean(CommonCouponBean couponBean) {
            this.couponBean = couponBean;
        }

        public void setCoupon_info(List<CommonCouponBean> coupon_info) {
            this.coupon_info = coupon_info;
        }

        public void setCurrentUsedCouponPosition(String currentUsedCouponPosition) {
            this.currentUsedCouponPosition = currentUsedCouponPosition;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_title(String store_title) {
            this.store_title = store_title;
        }

        public void setStore_total(String store_total) {
            this.store_total = store_total;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        /**
         * Each product is an inner class of StoreInfoBean, which in turn is inner to the response,
         * so a new one needs a store instance: store.new ProductBean().
         */
        public class ProductBean implements Serializable {

            private String num;
            /**
             * order_type is stored as text with no check on its value.
             */
            private String order_type;
            private String spe_id;
            private SpeInfoBean spe_info;
            /**
             * Each product keeps its own label with the same default text as the store's
             * voucherName, so updating one does not change the other.
             */
            private String vouchername = "优惠券";   //用来存selectItem的值，给点击用的

            public String getNum() {
                return num;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getSpe_id() {
                return spe_id;
            }

            public SpeInfoBean getSpe_info() {
                return spe_info;
            }

            public String getVouchername() {
                return vouchername;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setSpe_id(String spe_id) {
                this.spe_id = spe_id;
            }

            public void setSpe_info(SpeInfoBean spe_info) {
                this.spe_info = spe_info;
            }

            public void setVouchername(String vouchername) {
                this.vouchername = vouchername;
            }

            /**
             * Price and postage are text here too; summing postage across products, e.g. "5.00"
             * and "3.00" to 8.00, needs parsing first.
             */
            public class SpeInfoBean implements Serializable {

                private String brandid;
                private String categoryid;
                private String imgurl;
                private String postage;
                private String price;
                private String product_title;
                private String productid;
                private String shoptoken;
                private String specification;
                private String specificationid;
                private String storeid;

                public String getBrandid() {
                    return brandid;
                }

                public String getCategoryid() {
                    return categoryid;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public String getPostage() {
                    return postage;
                }

                public String getPrice() {
                    return price;
                }

                public String getProduct_title() {
                    return product_title;
                }

                public String getProductid() {
                    return productid;
                }

                public String getShoptoken() {
                    return shoptoken;
                }

                public String getSpecification() {
                    return specification;
                }

                public String getSpecificationid() {
                    return specificationid;
                }

                public String getStoreid() {
                    return storeid;
                }

                public void setBrandid(String brandid) {
                    this.brandid = brandid;
                }

                public void setCategoryid(String categoryid) {
                    this.categoryid = categoryid;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public void setPostage(String postage) {
                    this.postage = postage;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setProduct_title(String product_title) {
                    this.product_title = product_title;
                }

                public void setProductid(String productid) {
                    this.productid = productid;
                }

                public void setShoptoken(String shoptoken) {
                    this.shoptoken = shoptoken;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public void setSpecificationid(String specificationid) {
                    this.specificationid = specificationid;
                }

                public void setStoreid(String storeid) {
                    this.storeid = storeid;
                }
            }
        }
    }

    /**
     * Has no no-argument constructor, since the six-argument one is declared; a coupon is built
     * through a response instance, e.g. entity.new CommonCouponBean(title, description, price,
     * minconsume, couponsendtime, id).
     */
    public class CommonCouponBean implements Serializable {

        private String title;
        private String description;
        private String price;
        /**
         * price and minconsume are text; checking whether an order reaches minconsume requires
         * parsing both sides.
         */
        private String minconsume;
        private String couponsendtime;
        private String id;

        //根据isUsed 来判断现在优惠券是否使用了
        private boolean isUsed;

        //是否为通用优惠券
        private boolean isCommonCoupon;

        //记录现在的存在于集合中的位置
        private int position;

        /**
         * Copies the six reply values; isUsed, isCommonCoupon and position are not parameters and
         * keep false, false and 0 until their setters run.
         */
        public CommonCouponBean(String title, String description, String price, String minconsume, String couponsendtime, String id) {
            this.title = title;
            this.description = description;
            this.price = price;
            this.minconsume = minconsume;
            this.couponsendtime = couponsendtime;
            this.id = id;
        }

        public String getCouponsendtime() {
            return couponsendtime;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getMinconsume() {
            return minconsume;
        }

        public int getPosition() {
            return position;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        //判断某个优惠券是否是该店铺的
        public boolean isThisStoreUsed(int position){
            // Compares only the stored position with the argument and ignores isUsed; after
            // setUsed(true, 2), isThisStoreUsed(2) is true and isThisStoreUsed(0) false, while a
            // coupon never given a position matches 0.
            return this.position == position;
        }

        public boolean isUsed() {
            return isUsed;
        }

        public boolean isCommonCoupon() {
            return isCommonCoupon;
        }

        /**
         * Only sets the flag; nothing here changes position or isUsed along with it.
         */
        public void setCommonCoupon(boolean commonCoupon) {
            isCommonCoupon = commonCoupon;
        }

        public void setCouponsendtime(String couponsendtime) {
            this.couponsendtime = couponsendtime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMinconsume(String minconsume) {
            this.minconsume = minconsume;
        }

        /**
         * Sets the position alone, leaving isUsed as it was.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        //使用了
        public void setUsed(boolean used) {
            // Changes only the used flag and keeps the stored position, so a coupon cleared with
            // setUsed(false) still answers true from isThisStoreUsed for its old position.
            isUsed = used;
        }

        //选择了的优惠券
        public void setUsed(boolean used, int position) {
            // Sets the flag and the position together, so a later isThisStoreUsed check matches
            // the store position passed here.
            isUsed = used;
            this.position = position;
        }

        /**
         * Prints only the six constructor fields; isUsed, isCommonCoupon and position do not
         * appear.
         */
        @Override
        public String toString() {
            return "CommonCouponBean{" +
                    "title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", price='" + price + '\'' +
                    ", minconsume='" + minconsume + '\'' +
                    ", couponsendtime='" + couponsendtime + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
