/*
 * Sign-in center that loads the user's sign records from the server, draws them on a CalendarCard
 * and lets a logged-in user sign for today. loadSignData runs on create and on every resume,
 * posting the user id to go_sign with SiginLoadCallback as the receiver of the reply. showSignData
 * renders a SiginBean into the calendar, score texts and button. The sign button posts to in_sign
 * through SiginResultCallback only when a user is stored and signData says today is unsigned.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CouponEntity;
import com.ixmevan.meirenyu.Entity.SiginBean;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.view.CalendarCard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SiginActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView backButton;
    TextView signButton;
    TextView signDataText;
    FrameLayout calendarContainer;
    private RecyclerView signRecycler;
    CalendarCard calendarCard;
    /**
     * Timestamps of signed days, rebuilt by showSignData and handed to CalendarCard.
     */
    ArrayList<Long> signedDates;
    private TextView monthText;
    TextView totalScoreText;
    TextView dayScoreText;
    private UserInfo userInfo;
    /**
     * Read by onClick to decide whether today may be signed; while it is null the sign button does
     * nothing for a logged-in user.
     */
    SiginBean signData;

    /**
     * Rereads the stored user info on each call, so a login made on another screen is picked up on
     * resume. With no user stored, the request is still sent, with a CouponEntity that has no user
     * id.
     */
    final void loadSignData() {
        String uiStr = SpCache.getUserInfo();
        userInfo = JsonUtils.fromJson(uiStr, UserInfo.class);
        String url = "https://203.0.113.1/MeiYuServer/index.php/" + "IndexSecondAdvertise/";
        CouponEntity couponEntity = new CouponEntity();
        if (userInfo != null) {
            couponEntity.setUserId(userInfo.getUserid());
        }
        String param = JsonUtils.toJson(couponEntity);
        // The reply goes to SiginLoadCallback with this activity; nothing here waits for it.
        AppUtils.post(url + "go_sign", param, new SiginLoadCallback(this));
    }

    /**
     * Replaces any previous calendar rather than updating it, so repeated loads leave a single
     * card. bean, datas and datas.list must be non-null. The day count is the list size, so three
     * records show 3 days.
     */
    static void showSignData(SiginActivity activity, SiginBean bean) {
        activity.signedDates = new ArrayList<>();
        for (int i = 0; i < bean.datas.list.size(); i++) {
            // Each record adds one timestamp converted by AppUtils.toTimestamp, duplicates
            // included.
            activity.signedDates.add(Long.valueOf(AppUtils.toTimestamp(bean.datas.list.get(i).updatetime)));
        }
        if (activity.calendarCard != null) {
            activity.calendarContainer.removeView(activity.calendarCard);
        }
        activity.calendarCard = new CalendarCard(activity, activity.signedDates, null);
        activity.calendarContainer.addView(activity.calendarCard);
        activity.totalScoreText.setText(bean.datas.allintegral);
        activity.dayScoreText.setText(bean.datas.inc_integral);
        activity.signDataText.setText("您已签到" + bean.datas.list.size() + "天");
        // todaytype "0" means today is not signed yet
        if ("0".equals(bean.datas.todaytype)) {
            activity.signButton.setBackgroundResource(R.drawable.btn_trial);
            activity.signButton.setTextColor(Color.parseColor("#d01716"));
        } else {
            activity.signButton.setBackgroundResource(R.drawable.bg_detail);
            activity.signButton.setTextColor(Color.parseColor("#ffa8adb3"));
            activity.signButton.setText("已签过");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigin);
        String uiStr = SpCache.getUserInfo();
        userInfo = JsonUtils.fromJson(uiStr, UserInfo.class);
        backButton = findViewById(R.id.iv_left);
        signButton = findViewById(R.id.tv_btn_sigin);
        ((TextView) findViewById(R.id.tv_middle)).setText("签到中心");
        monthText = findViewById(R.id.tvCurrentMonth);
        totalScoreText = findViewById(R.id.tv_aggregate_score);
        dayScoreText = findViewById(R.id.tv_day_aggregate_score);
        signDataText = findViewById(R.id.tv_sigin_data);
        calendarContainer = findViewById(R.id.ll_calendar);
        // Formats the current time as year, month and day with Chinese unit characters.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String mTvCurrentMonth = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        monthText.setText(mTvCurrentMonth);
        backButton.setOnClickListener(this);
        signButton.setOnClickListener(this);
        signRecycler = findViewById(R.id.singin_recyclerView);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; no adapter is set on this list here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        signRecycler.setLayoutManager(linearLayoutManager);
        loadSignData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so coming back from LoginActivity refreshes both the calendar
        // and userInfo.
        loadSignData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_btn_sigin:
                // 签到
                if (userInfo == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Each level is checked before todaytype; a missing level or a value other than
                // "0" makes the tap do nothing.
                if (signData != null) {
                    if (signData.datas != null) {
                        if (signData.datas.todaytype != null) {
                            if ("0".equals(signData.datas.todaytype)) {
                                String url = "https://203.0.113.1/MeiYuServer/index.php/" + "IndexSecondAdvertise/";
                                CouponEntity couponEntity = new CouponEntity();
                                couponEntity.setUserId(userInfo.getUserid());
                                String param = JsonUtils.toJson(couponEntity);
                                // The sign result is handled by SiginResultCallback with this
                                // activity.
                                AppUtils.post(url + "in_sign", param, new SiginResultCallback(this));
                            }
                        }
                    }
                }
                break;
        }
    }
}
