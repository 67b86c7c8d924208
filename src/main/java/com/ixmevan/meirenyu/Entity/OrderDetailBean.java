/*
 * Holds an order-detail reply with public fields and no accessors: a status and message plus an
 * OrderInfoBean that lists its ProductBean lines.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable{

    public String message;
    public OrderInfoBean order_info;
    public String status;

    /**
     * A non-static inner class, so serializing it also writes the enclosing OrderDetailBean it
     * refers to, which is why that outer class is Serializable too.
     */
    public class OrderInfoBean implements Serializable{

        public String activeid;
        public String address;
        /**
         * The only numeric field; it reads 0 when never assigned, while every String field reads
         * null.
         */
        public int apply_refund_status;
        public String consignee;
        public String createtime;
        public String orderno;
        public String orderstate;
        public String ordertoken;
        public String paytime;
        public String phone;
        public String postage;
        public String realprice;
        public String store_id;
        public String store_title;
        public String subprice;
        public String totalprice;
        public List<ProductBean> product;


        public class ProductBean implements Serializable{

            public String activeid;
            public String id; //医美列表id
            public String imageurl;
            public String number;
            public String oldprice;
            public String price;
            public String product_id; //商品id
            public String product_title;
            public String shoptoken;
            public String spe_title;

        }
    }
}
