package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * The user's coupon list.
 */
public class CoupunBean {
    public String status;
    public DatasBean datas;

    public static class DatasBean {
        public List<CouponslistBean> couponslist;

        public static class CouponslistBean {
            public String title;
            /** Store title, null for a coupon of the whole shop. */
            public String storetitl;
            public String price;
            public String minconsume;
            /** Start and end, in seconds. */
            public String couponsstarttime;
            public String couponsendtime;
        }
    }
}
