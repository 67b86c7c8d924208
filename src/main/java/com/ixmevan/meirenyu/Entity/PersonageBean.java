/*
 * Models a reply whose data holds a list of order rows, each with title, description, check count
 * and flag, order number, thumbnail, creation time and price, all as text. Status and message sit
 * beside the data. The nested classes are inner rather than static, so each row is tied to an
 * enclosing DatasBean, which in turn is tied to an enclosing PersonageBean.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class PersonageBean
{

    /**
     * datas : {"order_list":[{"title":"大阪方糖","description":"","checknum":"1","ischecked":"0","orderno":"20171010111001","thumbimage":"...","createtime":"2017-10-17 18:57:12","price":"630.00"}]}
     * message :
     * status : 1
     */

    private DatasBean datas;
    private String message;
    private String status;

    public DatasBean getDatas()
    {
        return datas;
    }

    public String getMessage()
    {
        return message;
    }

    public String getStatus()
    {
        return status;
    }

    public void setDatas(DatasBean datas)
    {
        this.datas = datas;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Creating one directly needs an outer object, as in outer.new DatasBean().
     */
    public  class DatasBean
    {
        /**
         * Null until setOrder_list runs; nothing here creates an empty list.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list()
        {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list)
        {
            this.order_list = order_list;
        }

        /**
         * Also inner, so building a row by hand takes a DatasBean instance: datas.new
         * OrderListBean().
         */
        public  class OrderListBean
        {
            /**
             * title : 大阪方糖
             * description :
             * checknum : 1
             * ischecked : 0
             * orderno : 20171010111001
             * createtime : 2017-10-17 18:57:12
             * price : 630.00
             */

            private String title;
            private String description;
            /**
             * Counts and flags are strings such as 1 and 0, so they compare as text, for example
             * "0".equals(getIschecked()), not as numbers.
             */
            private String checknum;
            private String ischecked;
            private String orderno;
            private String thumbimage;
            /**
             * Kept as the text the reply sends, in year-month-day hour:minute:second form per the
             * class sample; nothing parses it.
             */
            private String createtime;
            /**
             * Text such as 630.00; any sum or comparison needs parsing by the caller.
             */
            private String price;

            public String getTitle()
            {
                return title;
            }

            public String getDescription()
            {
                return description;
            }

            public String getChecknum()
            {
                return checknum;
            }

            public String getIschecked()
            {
                return ischecked;
            }

            public String getOrderno()
            {
                return orderno;
            }

            public String getThumbimage()
            {
                return thumbimage;
            }

            public String getCreatetime()
            {
                return createtime;
            }

            public String getPrice()
            {
                return price;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }

            public void setDescription(String description)
            {
                this.description = description;
            }

            public void setChecknum(String checknum)
            {
                this.checknum = checknum;
            }

            public void setIschecked(String ischecked)
            {
                this.ischecked = ischecked;
            }

            public void setOrderno(String orderno)
            {
                this.orderno = orderno;
            }

            public void setThumbimage(String thumbimage)
            {
                this.thumbimage = thumbimage;
            }

            public void setCreatetime(String createtime)
            {
                this.createtime = createtime;
            }

            public void setPrice(String price)
            {
                this.price = price;
            }
        }
    }

}
