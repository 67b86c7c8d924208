/*
 * Mutable holder for a status, a message and a datas payload that wraps one order detail record.
 * The record keeps contact, store, item and timing values, all as strings except orderstate, which
 * is an int. DatasBean and OrderDetailBean are inner classes, so the chain must be built outer
 * first: the entity, then entity.new DatasBean(), then datas.new OrderDetailBean(). Getters return
 * stored values unchanged, and setters apply no checks.
 */
package com.ixmevan.meirenyu.Entity;

public class TrialDetailsEntity {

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
        /**
         * A single object, not a list: getOrder_detail returns null until setOrder_detail is
         * called.
         */
        private OrderDetailBean order_detail;

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        /**
         * storeid and shopid are two separate strings with no link to each other or to storename,
         * and nothing keeps them consistent.
         */
        public class OrderDetailBean {
            private String address;
            private String consignee;
            /**
             * createtime, logistictime and verifytime are kept as raw strings, so ordering them,
             * such as checking that verifytime comes after createtime, needs parsing with a known
             * format first. Plain string comparison orders them correctly only when all share one
             * fixed-width layout.
             */
            private String createtime;
            private String description;
            private String logistictime;
            /**
             * num and price are strings, so any arithmetic on them needs parsing first:
             * Integer.parseInt("2") gives 2, while a null or non-numeric value throws.
             */
            private String num;
            /**
             * The only int field: it defaults to 0 when unset, which cannot be told apart from an
             * explicit 0.
             */
            private int orderstate;
            private String phone;
            private String price;
            private String shopid;
            private String storeid;
            private String storename;
            private String thumbimage;
            private String title;
            private String verifytime;

            public String getAddress() {
                return address;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDescription() {
                return description;
            }

            public String getLogistictime() {
                return logistictime;
            }

            public String getNum() {
                return num;
            }

            public int getOrderstate() {
                return orderstate;
            }

            public String getPhone() {
                return phone;
            }

            public String getPrice() {
                return price;
            }

            public String getShopid() {
                return shopid;
            }

            public String getStoreid() {
                return storeid;
            }

            public String getStorename() {
                return storename;
            }

            public String getThumbimage() {
                return thumbimage;
            }

            public String getTitle() {
                return title;
            }

            public String getVerifytime() {
                return verifytime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setLogistictime(String logistictime) {
                this.logistictime = logistictime;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOrderstate(int orderstate) {
                this.orderstate = orderstate;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public void setThumbimage(String thumbimage) {
                this.thumbimage = thumbimage;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVerifytime(String verifytime) {
                this.verifytime = verifytime;
            }
        }
    }
}
