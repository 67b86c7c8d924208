package com.ixmevan.meirenyu.Entity;

/**
 * Request body of the limited-time products of one slot.
 */
public class PanicBuyingEntity {
    private String day;
    private String time;

    public void setDay(String day) {
        this.day = day;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
