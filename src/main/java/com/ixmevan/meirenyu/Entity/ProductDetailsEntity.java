/*
 * Models a product detail reply: status and message wrap one product record with prices, sales
 * count, images, share link, shop fields, a list of specifications and an activity record. The
 * activity holds team counts, times, price, postage and per-user numbers, plus a list of teams
 * that each list their members. Every class here implements Serializable, and every nested class
 * is an inner class holding a hidden reference to its enclosing object, so serializing a
 * TeamerBean also writes its GoteamBean, ActiveBean, DatasBean and the outer reply. Most values
 * stay as text; a few fields are int or boolean.
 */
package com.ixmevan.meirenyu.Entity;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsEntity implements Serializable
{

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
     * Creating one by hand needs the reply object first, as in reply.new DatasBean(). The same
     * rule applies one level deeper for each nested class below, so a TeamerBean needs the whole
     * chain of enclosing objects.
     */
    public class DatasBean implements Serializable
    {
        /**
         * id : 11
         * shoptoken : shop20171017095627000013
         * title : 精彩产品
         * description :
         * price : 0.00
         * oldprice : 0.00
         * salenum : 0
         * thumbimage :
         * favourite : 0
         */

        private String id;
        /**
         * Shop key as text; each SpecificationsBean also carries a shoptoken, and nothing here
         * checks that the two agree.
         */
        private String shoptoken;
        private String title;
        private String description;
        /**
         * Prices come as text such as 0.00. Nothing here converts them, so comparing or adding
         * prices needs parsing by the caller.
         */
        private String price;
        private String oldprice;
        /**
         * Sales count as text, 0 in the class sample; parse it before showing totals or comparing.
         */
        private String salenum;
        private String imgurl;
        private String thumbimage;
        /**
         * A text flag, 0 in the class sample; compare it as a string.
         */
        private String favourite;
        private String sharelink;
        /**
         * Null until setActive runs. Nothing here builds a default activity, so readers of
         * getActive must handle null.
         */
        private ActiveBean active;
        private String shopabout;//商店描述
        private String storeid;//店铺的中英文的标识
        private String isnew;//是否新品
        public String getShopabout()
        {
            return shopabout;
        }
        public void setShopabout(String shopabout)
        {
            this.shopabout = shopabout;
        }
        public String getStoreid()
        {
            return storeid;
        }

        public void setStoreid(String storeid)
        {
            this.storeid = storeid;
        }

        public String getIsnew()
        {
            return isnew;
        }

        public void setIsnew(String isnew)
        {
            this.isnew = isnew;
        }

        /**
         * Null until setSpecifications runs; the setter stores the list as passed rather than a
         * copy.
         */
        private List<SpecificationsBean> specifications;

        public String getId()
        {
            return id;
        }

        public String getShoptoken()
        {
            return shoptoken;
        }

        public String getTitle()
        {
            return title;
        }

        public String getDescription()
        {
            return description;
        }

        public String getPrice()
        {
            return price;
        }

        public String getOldprice()
        {
            return oldprice;
        }

        public String getSalenum()
        {
            return salenum;
        }

        public String getImgurl()
        {
            return imgurl;
        }

        public String getThumbimage()
        {
            return thumbimage;
        }

        public String getFavourite()
        {
            return favourite;
        }

        public String getSharelink()
        {
            return sharelink;
        }

        public ActiveBean getActive()
        {
            return active;
        }

        public List<SpecificationsBean> getSpecifications()
        {
            return specifications;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setShoptoken(String shoptoken)
        {
            this.shoptoken = shoptoken;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        public void setPrice(String price)
        {
            this.price = price;
        }

        public void setOldprice(String oldprice)
        {
            this.oldprice = oldprice;
        }

        public void setSalenum(String salenum)
        {
            this.salenum = salenum;
        }

        public void setImgurl(String imgurl)
        {
            this.imgurl = imgurl;
        }

        public void setThumbimage(String thumbimage)
        {
            this.thumbimage = thumbimage;
        }

        public void setFavourite(String favourite)
        {
            this.favourite = favourite;
        }

        public void setSharelink(String sharelink)
        {
            this.sharelink = sharelink;
        }

        public void setActive(ActiveBean active)
        {
            this.active = active;
        }

        public void setSpecifications(List<SpecificationsBean> specifications)
        {
            this.specifications = specifications;
        }

        /**
         * One specification entry with its own ids, title, price, old price, inventory, sort
         * number, default flag and creation time. maxnum is its only int field, so it reads 0 when
         * never set, while the text fields read null.
         */
        public class SpecificationsBean implements Serializable
        {
            /**
             * id : 6
             * shopid : 4
             * shoptoken : shop20171017163716000009
             * activeid : 0
             * title : 公用
             * price : 5.00
             * oldprice : 0
             * inventory : 0
             * sortnum : 2
             * isdefault : 0
             * createtime : 2017-10-26 13:09:15
             * maxnum : 0
             */

            private String id;
            private String shopid;
            private String shoptoken;
            private String activeid;
            private String title;
            private String price;
            private String oldprice;
            /**
             * Stock as text; even a value like 0 needs parsing before any arithmetic or any
             * comparison with maxnum, which is an int.
             */
            private String inventory;
            /**
             * Sort number as text, so ordering by it without parsing compares strings: 10 comes
             * before 2.
             */
            private String sortnum;
            /**
             * Text flag; nothing here checks how many specifications in a list are marked default.
             */
            private String isdefault;
            private String createtime;
            /**
             * Typed int unlike the other counts here, so a missing value reads as 0 rather than
             * null.
             */
            private int maxnum;

            public String getId()
            {
                return id;
            }

            public String getShopid()
            {
                return shopid;
            }

            public String getShoptoken()
            {
                return shoptoken;
            }

            public String getActiveid()
            {
                return activeid;
            }

            public String getTitle()
            {
                return title;
            }

            public String getPrice()
            {
                return price;
            }

            public String getOldprice()
            {
                return oldprice;
            }

            public String getInventory()
            {
                return inventory;
            }

            public String getSortnum()
            {
                return sortnum;
            }

            public String getIsdefault()
            {
                return isdefault;
            }

            public String getCreatetime()
            {
                return createtime;
            }

            public int getMaxnum()
            {
                return maxnum;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public void setShopid(String shopid)
            {
                this.shopid = shopid;
            }

            public void setShoptoken(String shoptoken)
            {
                this.shoptoken = shoptoken;
            }

            public void setActiveid(String activeid)
            {
                this.activeid = activeid;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }

            public void setPrice(String price)
            {
                this.price = price;
            }

            public void setOldprice(String oldprice)
            {
                this.oldprice = oldprice;
            }

            public void setInventory(String inventory)
            {
                this.inventory = inventory;
            }

            public void setSortnum(String sortnum)
            {
                this.sortnum = sortnum;
            }

            public void setIsdefault(String isdefault)
            {
                this.isdefault = isdefault;
            }

            public void setCreatetime(String createtime)
            {
                this.createtime = createtime;
            }

            public void setMaxnum(int maxnum)
            {
                this.maxnum = maxnum;
            }
        }

        /**
         * Activity data for the product: counts, start and end times, price, postage, per-user
         * numbers and the team list. Five fields are int and one is boolean. These default to 0
         * and false when never set, while the String fields default to null, so a missing int
         * cannot be told apart from a real 0.
         */
        public class ActiveBean implements Serializable
        {
            /**
             * teamproductid : 8
             * plusnum : 2
             * plustime : 24
             * sucteamnum : 2
             * trialsnum : 8
             * teamnum : 2
             * sucnum : 2
             * starttime : 2017-11-18 20:00:00
             * valid : 1
             * active_name : 哈哈哈哈
             * active_number : 25
             * active_starttime : 2017-11-19 10:00:00
             * price : 4.00
             * active_endtime : 2017-11-25 20:00:00
             * starttype : 2
             * active_nownum : 2
             * maxnum : 1
             * mynum : 0
             * speid : 0
             * ican : 0
             * postage : 6.00
             * isToZero : false
             */

            private String teamproductid;
            /**
             * plusnum, plustime, sucteamnum and trialsnum are all text; none of them is checked
             * against another here.
             */
            private String plusnum;
            private String plustime;
            private String sucteamnum;
            private String trialsnum;
            /**
             * An int, while sucteamnum and trialsnum beside it are text; reading them together
             * needs parsing on the text side.
             */
            private int teamnum;
            private String sucnum;
            /**
             * Times here are text in year-month-day hour:minute:second form per the sample.
             * Nothing parses or compares them, so any ordering check is left to callers.
             */
            private String starttime;
            /**
             * Text flag, 1 in the class sample; compare it as a string.
             */
            private String valid;
            private String active_name;
            private String active_number;
            private String active_starttime;
            /**
             * The activity's own price, separate from the product price on DatasBean; both are
             * text.
             */
            private String price;
            private String active_endtime;
            /**
             * An int code, 2 in the class sample; it reads 0 when never set.
             */
            private int starttype;
            /**
             * Text, like active_number; compare the two only after parsing both, since text order
             * puts 25 before 3.
             */
            private String active_nownum;
            /**
             * maxnum and mynum are both ints, so comparing them needs no parsing; when neither is
             * set, both read 0.
             */
            private int maxnum;
            private int mynum;
            private String speid;///当前商品规格的ID
            /**
             * Int, 0 in the sample and also 0 when never set, so a caller cannot tell those two
             * cases apart.
             */
            private int ican;
            /**
             * Postage as text such as 6.00; parse it before adding it to a price.
             */
            private String postage;
            /**
             * The getter is isToZero() and the setter is setToZero(boolean), so JavaBeans
             * introspection sees a property named toZero while the field itself is isToZero.
             */
            private boolean isToZero;
            /**
             * Null until setGoteam runs. The list is stored as passed, so later changes to the
             * caller's list show through here.
             */
            private List<GoteamBean> goteam;////组团的列表

            public List<GoteamBean> getGoteam()
            {
                return goteam;
            }

            public void setGoteam(List<GoteamBean> goteam)
            {
                this.goteam = goteam;
            }

            public String getTeamproductid()
            {
                return teamproductid;
            }

            public String getPlusnum()
            {
                return plusnum;
            }

            public String getPlustime()
            {
                return plustime;
            }

            public String getSucteamnum()
            {
                return sucteamnum;
            }

            public String getTrialsnum()
            {
                return trialsnum;
            }

            public int getTeamnum()
            {
                return teamnum;
            }

            public String getSucnum()
            {
                return sucnum;
            }

            public String getStarttime()
            {
                return starttime;
            }

            public String getValid()
            {
                return valid;
            }

            public String getActive_name()
            {
                return active_name;
            }

            public String getActive_number()
            {
                return active_number;
            }

            public String getActive_starttime()
            {
                return active_starttime;
            }

            public String getPrice()
            {
                return price;
            }

            public String getActive_endtime()
            {
                return active_endtime;
            }

            public int getStarttype()
            {
                return starttype;
            }

            public String getActive_nownum()
            {
                return active_nownum;
            }

            public int getMaxnum()
            {
                return maxnum;
            }

            public int getMynum()
            {
                return mynum;
            }

            public String getSpeid()
            {
                return speid;
            }

            public int getIcan()
            {
                return ican;
            }

            public String getPostage()
            {
                return postage;
            }

            public boolean isToZero()
            {
                return isToZero;
            }

            public void setTeamproductid(String teamproductid)
            {
                this.teamproductid = teamproductid;
            }

            public void setPlusnum(String plusnum)
            {
                this.plusnum = plusnum;
            }

            public void setPlustime(String plustime)
            {
                this.plustime = plustime;
            }

            public void setSucteamnum(String sucteamnum)
            {
                this.sucteamnum = sucteamnum;
            }

            public void setTrialsnum(String trialsnum)
            {
                this.trialsnum = trialsnum;
            }

            public void setTeamnum(int teamnum)
            {
                this.teamnum = teamnum;
            }

            public void setSucnum(String sucnum)
            {
                this.sucnum = sucnum;
            }

            public void setStarttime(String starttime)
            {
                this.starttime = starttime;
            }

            public void setValid(String valid)
            {
                this.valid = valid;
            }

            public void setActive_name(String active_name)
            {
                this.active_name = active_name;
            }

            public void setActive_number(String active_number)
            {
                this.active_number = active_number;
            }

            public void setActive_starttime(String active_starttime)
            {
                this.active_starttime = active_starttime;
            }

            public void setPrice(String price)
            {
                this.price = price;
            }

            public void setActive_endtime(String active_endtime)
            {
                this.active_endtime = active_endtime;
            }

            public void setStarttype(int starttype)
            {
                this.starttype = starttype;
            }

            public void setActive_nownum(String active_nownum)
            {
                this.active_nownum = active_nownum;
            }

            public void setMaxnum(int maxnum)
            {
                this.maxnum = maxnum;
            }

            public void setMynum(int mynum)
            {
                this.mynum = mynum;
            }

            public void setSpeid(String speid)
            {
                this.speid = speid;
            }

            public void setIcan(int ican)
            {
                this.ican = ican;
            }

            public void setPostage(String postage)
            {
                this.postage = postage;
            }

            /**
             * Assigns the field without this. because the parameter name toZero differs from the
             * field name.
             */
            public void setToZero(boolean toZero)
            {
                isToZero = toZero;
            }
            /**
             * Each team entry records an id, a captain, a creation time, a plustime value and the
             * member list. It is inner to ActiveBean, so constructing one needs an ActiveBean
             * instance.
             */
            public class GoteamBean implements Serializable//组团的列表
            {
                /**
                 * teamid : 3
                 * createtime : 2017-11-20 12:34:56
                 * plustime : 10
                 */

                private String teamid;
                /**
                 * Text field; nothing here ties it to any teamer_id in the member list.
                 */
                private String captain;
                private String createtime;
                /**
                 * Separate from ActiveBean's own plustime, which is also text; nothing keeps the
                 * two in step.
                 */
                private String plustime;
                /**
                 * Null until setTeamer runs; nothing here creates an empty list.
                 */
                private List<TeamerBean> teamer;
                public String getTeamid()
                {
                    return teamid;
                }

                public String getCaptain()
                {
                    return captain;
                }

                public String getCreatetime()
                {
                    return createtime;
                }

                public String getPlustime()
                {
                    return plustime;
                }

                public List<TeamerBean> getTeamer()
                {
                    return teamer;
                }

                public void setTeamid(String teamid)
                {
                    this.teamid = teamid;
                }

                public void setCaptain(String captain)
                {
                    this.captain = captain;
                }

                public void setCreatetime(String createtime)
                {
                    this.createtime = createtime;
                }

                public void setPlustime(String plustime)
                {
                    this.plustime = plustime;
                }

                public void setTeamer(List<TeamerBean> teamer)
                {
                    this.teamer = teamer;
                }

                /**
                 * Member entry holding an id, a name and a photo value, all text. Building one
                 * needs a GoteamBean, as in team.new TeamerBean().
                 */
                public class TeamerBean implements Serializable//组团的队员显示
                {

                    private String teamer_id;
                    private String username;
                    private String userphoto;

                    public String getTeamer_id()
                    {
                        return teamer_id;
                    }

                    public String getUsername()
                    {
                        return username;
                    }

                    public String getUserphoto()
                    {
                        return userphoto;
                    }

                    public void setTeamer_id(String teamer_id)
                    {
                        this.teamer_id = teamer_id;
                    }

                    public void setUsername(String username)
                    {
                        this.username = username;
                    }

                    public void setUserphoto(String userphoto)
                    {
                        this.userphoto = userphoto;
                    }

                }
            }
        }
    }
}
