/*
 * Turns a count of seconds into once-per-second display updates, reused by several screens.
 * Message 2 counts arg1 down and shows it as HH:MM:SS, message 3 shows days, hours, minutes and
 * seconds in Chinese units, and message 1 derives a count from endTime. dispatchTime routes each
 * text by the owner's runtime type, or into the text view through timeFormat, and fires the finish
 * listener by rules that differ per target.
 */
package com.ixmevan.meirenyu.countdown;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ixmevan.meirenyu.activity.OpenGroupActivity;
import com.ixmevan.meirenyu.activity.OpenGroupSuccessOrFailedActivity;
import com.ixmevan.meirenyu.fragment.IndexPageFragment;
import com.ixmevan.meirenyu.fragment.TrailFreeFragment;
import com.ixmevan.meirenyu.fragment.TrailValuableFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 计时复用Handler
 */
public final class CountdownHandler extends Handler {

    /** The log tag. */
    private String tag = getClass().getSimpleName();

    /** The remaining seconds. */
    private int remaining = 1;

    /** The end time. */
    private String endTime = "";

    /** The target text view. */
    private TextView textView;

    /** The finish listener. */
    private CountdownFinishListener finishListener;

    /** The owner receiving the time text. */
    private Object owner;

    /** The text format. */
    private String timeFormat = "";

    /**
     * Owner mode: textView stays null, so only the owner-type branches of dispatchTime update
     * anything.
     */
    public CountdownHandler(Object owner) {
        this.owner = owner;

    }

    /**
     * 倒计时监听
     */
    public interface CountdownFinishListener {

        /**
         * On finish.
         *
         * @param isFinish the is finish
         */
        void onFinish(boolean isFinish);
    }

    /**
     * Text-view mode: timeFormat needs a %s slot for the time text, and finish is detected from
     * that text.
     */
    public CountdownHandler(TextView textView, String timeFormat) {
        this.textView = textView;
        this.timeFormat = timeFormat;
    }

    /**
     * 补零为两位数
     *
     * @param intValue 数值
     *
     * @return 两位数文本
     */
    private static String formatSeconds(int intValue) {
        // Pads only 0 to 9: 7 gives "07", 12 gives "12", and -3 stays "-3".
        String strReturn;

        if (intValue >= 0 && intValue < 10) {
            strReturn = "0" + Integer.toString(intValue);
        } else {
            strReturn = "" + intValue;
        }

        return strReturn;
    }

    /**
     * Holds the arg1 the next tick will show: after "00:00:05" is shown it is 4.
     */
    public int getRemaining() {
        return remaining;
    }

    /**
     * 自定义倒计时开始后预期实现第一次手动更新UI操作
     *
     * @param str  更新文字
     */
    private void dispatchTime(String str) {

        // Kept outside the else-if chain below; instanceof is false for null, so no null check is
        // needed here.
        if (owner instanceof OpenGroupActivity) {
            ((OpenGroupActivity) owner).updateCountdown(str);
        }

        if (owner != null) {
            if (owner instanceof OpenGroupSuccessOrFailedActivity) {
                ((OpenGroupSuccessOrFailedActivity) owner).setCountdownText(str);
            } else if (owner instanceof TrailFreeFragment) {
                ((TrailFreeFragment) owner).setRemainingTime(str);

                // remaining is updated only after dispatchTime, so it holds the value set by the
                // previous tick: counting from 3, the tick showing "00:00:00" sees 0 and finishes.
                if (remaining <= 0) {

                    //倒计时结束回调
                    if (finishListener != null) {
                        finishListener.onFinish(true);
                    }
                }
            } else if (owner instanceof TrailValuableFragment) {
                if (remaining <= 0) {
                    //倒计时结束回调
                    if (finishListener != null) {
                        finishListener.onFinish(true);
                    }
                }
                ((TrailValuableFragment) owner).updateCounter(str);
            } else if (owner instanceof IndexPageFragment) {
                // This branch fires only at exactly 0: a fresh handler started at 0 never reports
                // finish here, since its ticks see 1 and then -1.
                if (remaining == 0) {
                    //倒计时结束回调
                    if (finishListener != null) {
                        finishListener.onFinish(true);
                    }
                }
                ((IndexPageFragment) owner).setHhMmSs(str);
            }
        }

        if (textView != null) {
            textView.setText(String.format(timeFormat, str));
            //超时验证
            String[] timeSplits = str.split(":");
            // Finish comes from the text itself, since "00:00:00" splits into three "00" parts.
            // Part 0 is checked first, so the day-format text of message 3 stops the check there.
            if (finishListener != null && timeSplits[0].equals("00") && timeSplits[1].equals("00") && timeSplits[2].equals("00")) {
                finishListener.onFinish(true);
            }
        }
    }

    /**
     * 日期文本转毫秒数
     *
     * @param date 日期文本
     *
     * @return 毫秒数, 解析失败返回0
     */
    private static long getDateLongByString(String date) {

        date = date.trim();
        SimpleDateFormat boundSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 when parsing fails.
        long time = 0L;
        try {
            time = boundSdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Sets the finish listener.
     *
     * @param finishListener the finish listener
     */
    public void setFinishListener(CountdownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * The text is parsed with Integer.valueOf and becomes the starting count that message 2 lowers
     * by one per second; non-numeric text throws NumberFormatException.
     */
    public void startCountdown(String inMillis) {
        // Clearing every pending message first stops an earlier chain of any type from running
        // beside the new one.
        removeCallbacksAndMessages(null);

        Message message = obtainMessage(2, Integer.valueOf(inMillis), 0);
        message.sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                String time = endTime;
                //	移除队列之前先清除所有
                removeCallbacksAndMessages(null);

                long nowDateTime = getDateLongByString(null);
                long oldDataTime = getDateLongByString(time);
                //	找到大差值
                int differ = (int) ((oldDataTime - nowDateTime) / 1000);
                Message msgBs = obtainMessage(2, differ, 0);
                msgBs.sendToTarget();
                break;
            case 2:
                //	移除耗时队列
                removeMessages(2);

                if (msg.arg1 <= 0) {
                    dispatchTime("00:00:00");
                } else {
                    //	分钟数
                    int bggs = msg.arg1 / 60;
                    //	如果小时数小于1小时
                    if (bggs < 60) {
                        // Under an hour: 754 seconds gives 12 minutes and shows "00:12:34".
                        dispatchTime("00" + ":" + formatSeconds(bggs) + ":" + formatSeconds(msg.arg1 % 60));
                    }
                    //	大于1小时
                    else {
                        // h is hours and s is the leftover minutes: 3725 seconds gives 62 minutes,
                        // so it shows "01:02:05".
                        int h = bggs / 60;
                        int s = bggs % 60;

                        dispatchTime(formatSeconds(h) + ":" + formatSeconds(s) + ":" + formatSeconds(msg.arg1 - h * 3600 - s * 60));
                    }
                }

                int arg = msg.arg1 - 1;

                // One tick past zero when the count started at or below it, so that the finish
                // is still passed on; then the ticking stops.
                if (arg >= 0 || remaining > 0) {
                    Message message = obtainMessage();
                    message.what = 2;
                    message.arg1 = arg;
                    sendMessageDelayed(message, 1000);
                }

                remaining = arg;
                break;
            case 3:
                //	移除耗时队列
                removeMessages(3);

                long total = msg.arg1;
                long day, hours, minute, second;
                // 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second.
                day = total / (24 * 60 * 60); // 计算天数
                hours = (total % (24 * 60 * 60)) / (60 * 60); // 计算小时
                minute = (total % (60 * 60)) / 60; // 计算分钟
                second = total % 60;

                if (day > 0) {
                    dispatchTime(day + "天" + hours + "小时" + minute + "分钟" + second + "秒");
                } else if (hours > 0) {
                    dispatchTime("0天" + hours + "小时" + minute + "分钟" + second + "秒");
                } else if (minute > 0) {
                    dispatchTime("0天" + "0小时" + minute + "分钟" + second + "秒");
                } else {
                    dispatchTime("0天" + "0小时" + "0分钟" + second + "秒");
                }

                int argT = msg.arg1 - 1;

                Message messageT = obtainMessage();
                messageT.what = 3;
                messageT.arg1 = argT;
                // Rescheduled with no lower bound; only a removeCallbacksAndMessages call, such as
                // the one in startCountdown, ends this chain.
                sendMessageDelayed(messageT, 1000);

                remaining = argT;
                break;
        }
    }
}
