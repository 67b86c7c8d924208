package com.ixmevan.meirenyu.Entity;

/**
 * Reply of one refund's detail. The status is a number here.
 */
public class AlterDetailBean {
    public int status;
    public ResultBean result;

    public static class ResultBean {
        public String logo;
        public String title;
        public String goods_num;
        public String refund_amount;
        public String refund_sn;
        public String add_time;
        /** Refund reason, "1" to "4". */
        public String buyer_message;
        public String seller_state;
        public String refund_state;
    }
}
