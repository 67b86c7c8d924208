/*
 * Static date helpers built on Calendar and SimpleDateFormat, with 1-based months throughout.
 * firstWeekday, daysInMonth and isToday are what CalendarCard uses to lay out a month, and they
 * take the same 1-based month that CalendarDate stores.
 */
package com.ixmevan.meirenyu.view;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间操作工具类
 */
public final class DateUtil {


    /**
     * 获取当前年
     */
    public static int currentYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月
     */
    public static int currentMonth(){

        // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH)+1;
    }

    /**
     * 获取月份的第一天是星期几
     */
    public static int firstWeekday(int year, int month){
        int xingqi = 0;
        Calendar cal=Calendar.getInstance();
        cal.setTime(monthStartDate(year,month));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result is a Sunday-first
        // column index from 0 to 6; a Wednesday start gives 3.
        xingqi = cal.get(Calendar.DAY_OF_WEEK)-1;
        if  (xingqi<0) xingqi=0;
        return xingqi;
    }
    /**
     * 获取当前日
     */
    public static int currentDay(){
        return   Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /*
    * 指定月的第一天
    * */
    @SuppressLint("SimpleDateFormat") 	private static Date monthStartDate(int year, int month) {
        Date date = null;
        // Pads single-digit months, so month 3 gives "-03-". On a parse failure the message is
        // printed and null is returned.
        String ks = year+"-"+(month>9?month:"0"+month)+"-"+"01";
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(ks);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return date;
    }

    //判断是否是当前年月
    public static boolean isToday(CalendarDate today){
        // Compares only year and month; the day is ignored.
        return today.year ==  Calendar.getInstance().get(Calendar.YEAR)&& today.month == currentMonth();

    }

    public static int daysInMonth(int year, int month) {
        // Uses the same one-step wrap as CalendarDate, so month 0 reads the previous December.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month <= 0) {
            month = 12;
            year -= 1;
        }

        int[] arr = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
        int days = 0;

        // Gregorian leap-year rule: 2000 is a leap year, 1900 is not.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            // 闰年
            arr[1] = 29; // 将2月的天数改为29
        }

        try {
            days = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }

        return days;
    }
    // 定义每周的星期天数组
    private static final String[] WEEK_DAYS = new String[] { "周日", "周一", "周二", "周三", "周四", "周五",
            "周六" };

    public static String formatDate(long timestamp) {
        String date;
        // SimpleDateFormat uses the device's default time zone, so the same timestamp can fall on
        // different days in different zones.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        date = df.format(new Date(timestamp));
        return date;
    }
}
