package com.ixmevan.meirenyu.Entity;

public class SalesReturnBean
{
    /**
     * datas : {}
     * message : 请传入相应的参数
     * status : 0
     */

    public   String status;
    public String message;
}
