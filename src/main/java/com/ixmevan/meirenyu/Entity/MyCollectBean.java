package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * The user's collected products; the order-delete replies are read with it as well.
 */
public class MyCollectBean {
    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {
        public List<FavouriteInfoBean> FavouriteInfo;

        public static class FavouriteInfoBean {
            public String id;
            public String title;
            public String price;
            public String imgurl;
        }
    }
}
