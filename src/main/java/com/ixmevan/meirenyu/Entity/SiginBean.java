/*
 * Public-field holder with no accessors or checks: a status, a message and a datas payload whose
 * list holds ListBean records. Both nested classes are static, so each can be built without an
 * outer instance, and every field starts null.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class SiginBean {

    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {
        public String allintegral;//用户总积分
        public String inc_integral;
        public String todaytype;//签到状态
        public List<ListBean> list;

        public static class ListBean {
            public String id;//签到记录的id
            public String userid;
            public String integral;//获得的积分
            public String allintegral;//总积分
            public String continueday;//连续签到次数
            public String updatetime;//签到时间
        }
    }
}
