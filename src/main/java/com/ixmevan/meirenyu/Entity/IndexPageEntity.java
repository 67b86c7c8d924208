package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class IndexPageEntity {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<AppFirstRecommendBean> app_first_recommend;

        public List<AppFirstRecommendBean> getApp_first_recommend() {
            return app_first_recommend;
        }

        public static class AppFirstRecommendBean {
            /** A number as text. */
            private String id;
            private String title;
            private String price;
            private String imgurl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
