/*
 * Public fields only, no getters: a page is a status and order_list, each order with its price and
 * states as text plus its product rows.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class MyOrderBean {
    public String status;
    public List<OrderListBean> order_list;

    public static class OrderListBean {
        public String id;
        public String createtime;
        public String realprice;
        /** 1 unpaid, 2 to ship, 3 shipping, 4 done. */
        public String orderstate;
        /** "1" when evaluated. */
        public String evaluation_state;
        public List<ProductBean> product;

        public static class ProductBean {
            /**
             * orderno sits on each product row, not on the order itself.
             */
            public String orderno;
            public String title;
            public String imgurl;
            public String store_title;
        }
    }
}
