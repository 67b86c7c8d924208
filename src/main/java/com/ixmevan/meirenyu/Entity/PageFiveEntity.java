/*
 * Models a reply whose data groups a single banner entry, a hot section and a recommended section,
 * wrapped by a status and a message. Each section has a title and its own list of image entries,
 * and each entry pairs an image URL with a linktype and a linkvalue. The hot section's list holds
 * the same BannersBean type used for the single banner, while the recommended section uses a
 * separate entry type that adds an image id. None of these classes implements Serializable, unlike
 * the order and product models beside them.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class PageFiveEntity
{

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

    public static class DatasBean {

        /**
         * A single object, not a list, even though both sections carry lists; several banner
         * entries can only be read from a section.
         */
        private BannersBean banners;
        /**
         * Its list elements are BannersBean, so each hot entry can also carry a title.
         */
        private TodayHotBean today_hot;
        /**
         * Its list uses BannerListBeanX, which adds imgid to the image and link fields.
         */
        private TodayRecommendBean today_recommend;

        public BannersBean getBanners() {
            return banners;
        }

        public TodayHotBean getToday_hot() {
            return today_hot;
        }

        public TodayRecommendBean getToday_recommend() {
            return today_recommend;
        }

        public void setBanners(BannersBean banners) {
            this.banners = banners;
        }

        public void setToday_hot(TodayHotBean today_hot) {
            this.today_hot = today_hot;
        }

        public void setToday_recommend(TodayRecommendBean today_recommend) {
            this.today_recommend = today_recommend;
        }

        public static class TodayRecommendBean {
            /**
             * title : 今日流行
             */

            private String title;
            /**
             * Null until setBanner_list is called; nothing here creates an empty list.
             */
            private List<BannerListBeanX> banner_list;

            public String getTitle() {
                return title;
            }

            public List<BannerListBeanX> getBanner_list() {
                return banner_list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBanner_list(List<BannerListBeanX> banner_list) {
                this.banner_list = banner_list;
            }

            /**
             * Differs from BannersBean by carrying imgid instead of title.
             */
            public static class BannerListBeanX {
                /**
                 * linktype : HOT
                 * linkvalue : category
                 */

                private String imgurl;
                private String linktype;
                private String linkvalue;
                /**
                 * Only this entry type carries imgid; entries read from the banner or the hot
                 * section have none.
                 */
                private String imgid;

                public String getImgid() {
                    return imgid;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public String getLinktype() {
                    return linktype;
                }

                public String getLinkvalue() {
                    return linkvalue;
                }

                public void setImgid(String imgid) {
                    this.imgid = imgid;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public void setLinktype(String linktype) {
                    this.linktype = linktype;
                }

                public void setLinkvalue(String linkvalue) {
                    this.linkvalue = linkvalue;
                }
            }
        }

        public static class TodayHotBean {
            /**
             * title : 热销新品
             */

            private String title;
            private List<BannersBean> banner_list;

            public String getTitle() {
                return title;
            }

            public List<BannersBean> getBanner_list() {
                return banner_list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBanner_list(List<BannersBean> banner_list) {
                this.banner_list = banner_list;
            }

            /**
             * Holds an image URL and a link pair, with no title and no image id.
             */
            public static class BannerListBean {
                /**
                 * linktype : PRODUCT
                 * linkvalue : c6d642925eef49db9bf09c0c444ebc20
                 */

                private String imgurl;
                private String linktype;
                private String linkvalue;

                public String getImgurl() {
                    return imgurl;
                }

                public String getLinktype() {
                    return linktype;
                }

                public String getLinkvalue() {
                    return linkvalue;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public void setLinktype(String linktype) {
                    this.linktype = linktype;
                }

                public void setLinkvalue(String linkvalue) {
                    this.linkvalue = linkvalue;
                }
            }
        }

        /**
         * Also the element type of the hot section's list, so adding a field here changes both the
         * single banner and every hot entry.
         */
        public static class BannersBean {
            /**
             * title : 花王
             * linktype : SHOP
             * linkvalue : shop20171204100614000003
             */

            private String imgurl;
            private String title;
            /**
             * Read together with linkvalue; the class samples pair each linktype with a different
             * form of linkvalue.
             */
            private String linktype;
            private String linkvalue;

            public String getImgurl() {
                return imgurl;
            }

            public String getTitle() {
                return title;
            }

            public String getLinktype() {
                return linktype;
            }

            public String getLinkvalue() {
                return linkvalue;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLinktype(String linktype) {
                this.linktype = linktype;
            }

            public void setLinkvalue(String linkvalue) {
                this.linkvalue = linkvalue;
            }
        }
    }
}
