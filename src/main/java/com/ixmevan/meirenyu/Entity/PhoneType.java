/*
 * Holds the client platform name; the constructor argument always replaces the android default.
 */
package com.ixmevan.meirenyu.Entity;

public class PhoneType
{
    /**
     * 数据字段说明:
     appSystem: android/ios
     */
    public PhoneType(String appSystem)
    {
        AppSystem=appSystem;
    }

    public String AppSystem="android";
}
