/*
 * Runs two independent message loops on one Handler. Message 1 is a once-per-second clock: it
 * formats the current time in GMT+08 and, when that equals matchedTime, moves matchedTime to the
 * first entry of targetTimes later than now. Message 2 is a countdown whose remaining seconds
 * travel in msg.obj as a Long. It calls the listener's onFinish(true) once the count passes zero.
 */
package com.ixmevan.meirenyu.countdown;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时钟Handler
 */
public final class ClockHandler extends Handler {

    /** The log tag. */
    private String tag = getClass().getSimpleName();

    /** The current time. */
    private String currentTime;

    /** The target times. */
    private ArrayList<String> targetTimes = new ArrayList<>();

    /** The matched time. */
    private String matchedTime = "";

    /** The matched index. */
    private int matchedIndex = -1;

    /**
     * 倒计时完成
     */
    public interface ClockFinishListener {

        void onFinish(boolean isFinished);
    }

    private ClockFinishListener listener;

    /**
     * 比较两个时间: 相等返回0, 前者较晚返回1, 前者较早返回2, 解析失败返回-1
     */

    private static int compareTime(String value1, String value2) {
        // The result stays -1 when either string fails to parse; the initial empty matchedTime
        // never parses, so the clock tick does not call findMatch then.
        int equalValue = -1;
        Date startT = null;
        Date endT = null;
        // Both strings are parsed in the same default time zone, so their order is kept even when
        // they were formatted for GMT+08.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            startT = sdf.parse(value1);
            endT = sdf.parse(value2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (startT != null && endT != null) {
            if (startT.getTime() == endT.getTime()) {
                return 0;
            } else if (startT.getTime() > endT.getTime()) {
                return 1;
            } else if (startT.getTime() < endT.getTime()) {
                return 2;
            }
        }
        return equalValue;
    }

    /**
     * Takes the first later entry in list order, not the earliest one. An equal time does not
     * count, and if no entry is later the previous match stays.
     */
    private void findMatch() {
        for (int i = 0; i < targetTimes.size(); i++) {
            String T = targetTimes.get(i);
            if (compareTime(T, currentTime) == 1) {
                matchedTime = T;
                matchedIndex = i;
                break;
            }
        }
    }

    /**
     * Sets the listener.
     *
     * @param listener the new listener
     */
    public void setListener(ClockFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //	移除重复的消息
                removeMessages(1);

                //	修改当前系统时间
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The clock text is pinned to GMT+08; the empty-text fallback below uses the
                // default zone instead.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                currentTime = formatter.format(new Date());

                if (TextUtils.isEmpty(currentTime)) {
                    java.util.Date currentTime = new java.util.Date();
                    SimpleDateFormat formatter_d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    this.currentTime = formatter_d.format(currentTime);
                }
                //	需要在时间点刷新
                if (compareTime(currentTime, matchedTime) == 0) {
                    findMatch();
                }
                //	每秒更新一次
                sendEmptyMessageDelayed(1, 1000);
                break;
            case 2:
                //	移除重复的消息
                removeMessages(2);

                // obj must be a boxed Long, since an Integer fails this cast. Starting at 2, ticks
                // carry 2, 1 and 0; the tick holding 0 drops to -1 and finishes, about two seconds
                // after the first.
                long second = (long) msg.obj;
                second -= 1;

                if (second <= -1) {
                    if (listener != null) {
                        listener.onFinish(true);
                    }
                    Log.e(tag, "counterDown: ");
                    // Returning without rescheduling ends the countdown chain.
                    return;
                }
                sendMessageDelayed(obtainMessage(2, second), 1000);
                break;
        }
    }
}
