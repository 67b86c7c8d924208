package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * Coupon centre list, also the reply of receiving a coupon (status and message only).
 */
public class CoupunCentreBean {
    public String status;
    public String message;
    public List<DatasBean> datas;

    public static class DatasBean {
        public String id;
        public String title;
        public String description;
        public String price;
        public String minconsume;
        public String imageurl;
        /** "0" not received yet. */
        public String settype;
        /** How many are left; "0" none. */
        public String plusqty;
    }
}
