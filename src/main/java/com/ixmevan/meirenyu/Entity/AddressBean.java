package com.ixmevan.meirenyu.Entity;

import java.util.List;

/**
 * Address list reply (UserAddresslist/addresslist); other requests that only report a status
 * are read with it as well.
 */
public class AddressBean {
    public String status;
    public DatasBean datas;

    public static class DatasBean {
        public List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addresslist;
    }
}
