package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * Refund list reply, grouped by brand. The status is a number here.
 */
public class AlfterAndSalesBean {
    public int status;
    public List<DatasBean> datas;

    public static class DatasBean {
        public String title;
        public String logo;
        public List<MessageBean> message;

        public static class MessageBean {
            /** Refund id, opens the refund detail. */
            public String sid;
            public String goods_image;
            public String product_title;
            public String goods_num;
            public String refund_amount;
            /** "1" pending, "2" agreed, anything else refused. */
            public String seller_state;
        }
    }
}
