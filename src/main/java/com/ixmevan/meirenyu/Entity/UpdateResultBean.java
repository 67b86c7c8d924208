/*
 * Carries a parsed update-check response: a status string, a message and a datas object holding
 * two release records, the lowest and the newest, both of the same inner record type.
 * AboutActivity reads only the newest record. It compares that record's integer appcode with the
 * installed version code and shows its description in the update dialog. The class has plain
 * getters and setters, with no validation and no defaults beyond Java's own.
 */
package com.ixmevan.meirenyu.Entity;

public class UpdateResultBean {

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

    /**
     * Non-static inner class, so creating one with new needs an enclosing UpdateResultBean
     * instance; both of its fields share the LowestBean type even though one holds the newest
     * release.
     */
    public class DatasBean {

        private LowestBean lowest;
        private LowestBean newest;

        public LowestBean getLowest() {
            return lowest;
        }

        /**
         * showUpdateDialog dereferences this result without a null check, so the newest record
         * must be set before that call.
         */
        public LowestBean getNewest() {
            return newest;
        }

        public void setLowest(LowestBean lowest) {
            this.lowest = lowest;
        }

        public void setNewest(LowestBean newest) {
            this.newest = newest;
        }

        /**
         * One release record; also a non-static inner class, so it needs an enclosing DatasBean to
         * be created with new.
         */
        public class LowestBean {

            private String androidaddress;
            /**
             * Numeric version code compared with the installed code: installed 12 against 13 here
             * shows the update dialog, while 13 against 13 shows nothing.
             */
            private int appcode;
            /**
             * Typed Object, so it takes whatever value is assigned, with no conversion.
             */
            private Object appplatform;
            private String appsystem;
            private String appversion;
            private String createtime;
            private String description;
            private String id;
            /**
             * The three flags are kept as raw strings; nothing here parses or checks them.
             */
            private String islowest;
            private String isnew;
            private String ispublish;
            private String successtime;

            public String getAndroidaddress() {
                return androidaddress;
            }

            public int getAppcode() {
                return appcode;
            }

            public Object getAppplatform() {
                return appplatform;
            }

            public String getAppsystem() {
                return appsystem;
            }

            public String getAppversion() {
                return appversion;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public String getIslowest() {
                return islowest;
            }

            public String getIsnew() {
                return isnew;
            }

            public String getIspublish() {
                return ispublish;
            }

            public String getSuccesstime() {
                return successtime;
            }

            public void setAndroidaddress(String androidaddress) {
                this.androidaddress = androidaddress;
            }

            public void setAppcode(int appcode) {
                this.appcode = appcode;
            }

            public void setAppplatform(Object appplatform) {
                this.appplatform = appplatform;
            }

            public void setAppsystem(String appsystem) {
                this.appsystem = appsystem;
            }

            public void setAppversion(String appversion) {
                this.appversion = appversion;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIslowest(String islowest) {
                this.islowest = islowest;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public void setIspublish(String ispublish) {
                this.ispublish = ispublish;
            }

            public void setSuccesstime(String successtime) {
                this.successtime = successtime;
            }
        }
    }
}
