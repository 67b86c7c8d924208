/*
 * Pairs an int code with an error text; the factories return fixed codes -101 and -102, or an
 * empty message.
 */
package com.ixmevan.meirenyu.Entity;

public class ResponseMessage
{
    /**
     * Leaves code at 0 and errorDes null; obtain() returns this form.
     */
    public ResponseMessage()
    {
    }
    public ResponseMessage(  int code ,  String errorDes )
    {
        this.code = code ;
        this.errorDes = errorDes ;
    }
    /**
     * Sets the code to -100 for any caller that passes only text.
     */
    public ResponseMessage(String errorDes)
    {
        this(-100 , errorDes);
    }
    int code ;
    String errorDes ;
    public int getCode()
    {
        return code;
    }
    public String getErrorDes()
    {
        return errorDes;
    }

    public static ResponseMessage obtain(){
       return new ResponseMessage();
    }
    public static ResponseMessage obtainDataFormatError(){
        return new ResponseMessage(-102 , "网络连接错误!");
    }
    public static ResponseMessage obtainNetError(){
        return new ResponseMessage(-101 , "网络连接错误");
    }
}
