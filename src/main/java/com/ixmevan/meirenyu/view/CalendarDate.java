/*
 * Holds a mutable year, month, week and day for the calendar grid, with month running from 1 to
 * 12. The three-argument constructor folds one month of overflow into the year, which lets
 * buildCalendar ask for neighbouring months without doing the carry itself.
 */
package com.ixmevan.meirenyu.view;

import java.io.Serializable;

/**
 * 日期实体对象
 */
public final class CalendarDate implements Serializable {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    // 年／月／周／日 分别用4个int类型表示
    public int year;
    public int month;
    /**
     * No constructor sets it, so it stays 0 until setWeek is called or it is written directly.
     */
    public int week;
    public int day;

    /**
     * 使用当前日期构造
     */
    public CalendarDate() {
        // The month is 1-based because currentMonth adds 1 to Calendar.MONTH.
        this.year = DateUtil.currentYear();
        this.month = DateUtil.currentMonth();
        this.day = DateUtil.currentDay();
    }

    /**
     * 此构造函数用来建构给点击的格子赋值，主要年月依然是主视图的year，month，而day则是用户点击的格子代表的day。
     */
    public static CalendarDate modifiDayForObject(CalendarDate date, int day) {
        return new CalendarDate(date.year, date.month, day);
    }

    /**
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public CalendarDate(int year, int month, int day) {
        // Handles one step of wrap only: month 13 becomes January of year+1, and month 0 becomes
        // December of year-1. The day is stored without a range check.
        if(month > 12) {
            month = 1;
            year++;
        }
        else if(month <= 0) {
            month = 12;
            year--;
        }

        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * @return 获取当前日历的日
     */
    public final int getDay() {
        return day;
    }

    /**
     * @return 获取当前日历的月
     */
    public final int getMonth() {
        return month;
    }

    /**
     * @return 获取当前日历的周
     */
    public final int getWeek() {
        return week;
    }

    /**
     * @return 获取当前日历的年
     */
    public final int getYear() {
        return year;
    }

    /**
     * @param day 设置当前日历的日
     */
    public final void setDay(int day) {
        this.day = day;
    }

    /**
     * @param month 设置当前日历的月
     */
    public final void setMonth(int month) {
        this.month = month;
    }

    /**
     * @param wee 设置当前日历的周
     */
    public final void setWeek(int wee) {
        this.week = wee;
    }

    /**
     * @param year 设置当前日历的年
     */
    public final void setYear(int year) {
        this.year = year;
    }


    @Override
    public final String toString() {
        // Numbers are not zero-padded, so month 3 and day 5 print as 3 and 5, not 03 and 05.
        return year + "-" + month + "-" + day;
    }
}
