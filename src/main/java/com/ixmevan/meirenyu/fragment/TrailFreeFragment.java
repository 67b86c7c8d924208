/*
 * Shows a free-trial product from a ProductDetailsEntity passed under "response": a square image,
 * title, struck-through original price, remaining count and a countdown. Views and the button
 * click are bound through ButterKnife annotations. request() stops the loading indicator, fills
 * the views and creates the countdown once. When ended is false, tapping the trial button builds a
 * one-product order with quantity "1" and type code "4" for a logged-in user and opens
 * CommitTrailActivity.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.CommitTrailActivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TrailFreeFragment extends BaseFragment {

    public TrailFreeFragment() {
        getClass().getSimpleName();
    }

    /**
     * Written by setRemainingTime.
     */
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    CountdownHandler countdown;
    @BindView(R.id.goods_icon)
    ImageView goodsIcon;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.cont_arrow1)
    TextView contArrow1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.cont_arrow)
    TextView contArrow;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.limited_num)
    TextView limitedNum;
    @BindView(R.id.cont_arrow2)
    TextView contArrow2;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.how_many_people_used)
    TextView howManyPeopleUsed;
    @BindView(R.id.process)
    TextView process;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.fit)
    TextView fit;
    @BindView(R.id.free)
    TextView free;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.try_for_free)
    TextView tryForFree;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_free_trail;
    }

    /**
     * Read from the "response" argument each time request runs.
     */
    private ProductDetailsEntity data;
    private int screenWidth;

    @Override
    protected void request() {
        stopLoading();
        data = (ProductDetailsEntity) getArguments().getSerializable("response");
        screenWidth = AppUtils.getScreenWidth(getActivity());
        if (data != null) {
            Glide.with(getActivity()).load(data.getDatas().getThumbimage())
                    .apply(AppUtils.getImageOptions()).into(goodsIcon);
            // The image is square at the screen width, e.g. a 720-pixel-wide screen gives 720 by
            // 720.
            goodsIcon.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
            // This guard means repeated request calls neither create a second countdown nor
            // restart the first.
            if (countdown == null) {
                countdown = new CountdownHandler(this);
                if (data.getDatas().getActive() != null) {
                    // A null plustime is replaced by "1".
                    countdown.startCountdown(data.getDatas().getActive().getPlustime() == null ? "1"
                            : data.getDatas().getActive().getPlustime());
                    limitedNum.setText(data
                            .getDatas().getActive().getActive_nownum());
                }
                // The finish listener is set even when there is no active block and no countdown
                // was started.
                countdown.setFinishListener(new TrailFreeCountdownListener(this));
            }
            goodsName.setText(data.getDatas().getTitle());
            price.setText("¥" + data.getDatas().getOldprice());
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Puts the given time text between the fixed prefix and suffix, e.g. "2天" becomes "剩余2天结束".
     */
    public final void setRemainingTime(String remainingDate) {
        tvCounter.setText("剩余" + remainingDate + "结束");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only read in this class; when true, the trial button only shows the ended toast.
     */
    boolean ended;

    @OnClick(R.id.try_for_free)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.try_for_free:
                // Breaks out before any login or order work.
                if (ended) {
                    AppUtils.showToast(getActivity(), "活动时间已过");
                    break;
                }
                String userInfo = SpCache.getUserInfo();

                // Login is only checked for products with an active block; other products just get
                // a toast.
                if (data.getDatas().getActive() != null) {
                    if (TextUtils.isEmpty(userInfo)) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        UserInfo info = JsonUtils.fromJson(userInfo, UserInfo.class);
                        Intent handinOrderIntent = new Intent(getActivity(), CommitTrailActivity.class);
                        CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(info.getUserid(), info.getUsertoken());
                        ArrayList<CreateOrderEntity.StoreInfoBean> storeInfoBeanList = new ArrayList<>();
                        ArrayList<CreateOrderEntity.StoreInfoBean.ProductBean> productBeanList = new ArrayList<>();
                        // Uses the active block's speid with a fixed quantity of "1" and type code
                        // "4".
                        CreateOrderEntity.StoreInfoBean.ProductBean productBean = new CreateOrderEntity.StoreInfoBean.ProductBean(data.getDatas().getActive().getSpeid(), "1", "4");
                        productBeanList.add(productBean);

                        CreateOrderEntity.StoreInfoBean storeInfoBean = new CreateOrderEntity.StoreInfoBean(data.getDatas().getStoreid(), productBeanList);
                        storeInfoBeanList.add(storeInfoBean);
                        CreateOrderEntity entity = new CreateOrderEntity(userInfoBean, storeInfoBeanList);
                        handinOrderIntent.putExtra("createOrderEntity", entity);
                        getActivity().startActivity(handinOrderIntent);

                    }
                } else {
                    AppUtils.showToast(getActivity(), "此商品不是活动商品");
                }
                break;
            default:
                break;
        }

    }



}
