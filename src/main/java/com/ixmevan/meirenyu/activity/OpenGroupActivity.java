/*
 * Group-buy screen used either to open a new team (position -1) or to join the team at a given
 * index in the active's team list. initView reads the product details, active bean, image URL,
 * share link and remaining seconds from the intent, records the static instance and finishes any
 * open GroupBookingActivity. initData, which reads the fields initView sets, fills the title,
 * prices and avatar grid and starts a CountdownHandler built with this activity; updateCountdown
 * shows a colon-separated time and refreshes the count of missing members. The join button either
 * builds a CreateOrderEntity for HandinOrderAactivity or opens a bottom share dialog whose choices
 * call share, and onDestroy clears pending handler messages and the static instance.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.TeamAvatarAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.onekeyshare.OnekeyShare;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.view.MyGridView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OpenGroupActivity extends BaseActivity {
    /**
     * Static handle to the live screen; set only when empty and cleared in onDestroy only if it
     * still points at this activity.
     */
    public static OpenGroupActivity instance;
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.group_size)
    TextView groupSize;
    @BindView(R.id.now_price)
    TextView nowPrice;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.join_group)
    TextView joinGroup;
    @BindView(R.id.goods_icon)
    ImageView goodsIcon;
    @BindView(R.id.team_member)
    MyGridView teamMember;
    @BindView(R.id.remains_member)
    TextView remainsMember;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.mins)
    TextView mins;
    @BindView(R.id.sseconds)
    TextView sseconds;
    @BindView(R.id.counter_layout)
    LinearLayout counterLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    String shareLink;

    ProductDetailsEntity productDetails;

    /**
     * -1 means the user is opening a new team; otherwise it indexes getGoteam() of the active for
     * the team being joined.
     */
    private int position;
    String specId;
    String imageUrl;

    private ProductDetailsEntity.DatasBean.ActiveBean activeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    public void initView() {
        getIntent().getSerializableExtra("response");
        productDetails = (ProductDetailsEntity) getIntent().getSerializableExtra("responsedata");
        position = getIntent().getIntExtra("position", -1);
        imageUrl = getIntent().getStringExtra("imgurl");
        activeBean = (ProductDetailsEntity.DatasBean.ActiveBean) getIntent().getSerializableExtra("active");
        shareLink = getIntent().getStringExtra("sharelink");
        // Seconds left on the joined team's timer; it defaults to 0 and is used only when position
        // is not -1.
        remainSeconds = getIntent().getIntExtra("remainSecond", 0);
        screenWidth = AppUtils.getScreenWidth(this);
        tvMiddle.setText("我的拼团");
        counterLayout.setVisibility(View.VISIBLE);

        if (null == instance) {
            instance = this;
        }
        // Closes the booking screen that led here and clears its static handle so it is not
        // finished twice.
        if (GroupBookingActivity.instance != null) {
            GroupBookingActivity.instance.finish();
            GroupBookingActivity.instance = null;
        }

    }

    private com.ixmevan.meirenyu.activity.Adapter.TeamAvatarAdapter teamAdapter;

    /**
     * Expects at least three colon-separated parts (hours, minutes, seconds); fewer would fail on
     * the array index.
     */
    public void updateCountdown(String time) {
        String[] times = time.split(":");
        ProductDetailsEntity.DatasBean.ActiveBean active = productDetails.getDatas().getActive();
        //开团第二个参数
        int count;
        // When opening, the opener fills one seat, so a sucnum of "3" shows 2 missing members.
        if (position == -1) {
            count = Integer.valueOf(active.getSucnum()) - 1;
        } else {
            // When joining, members already in that team are subtracted: sucnum "3" with one
            // teamer also shows 2.
            count = Integer.valueOf(active.getSucnum())
                    - active.getGoteam().get(position).getTeamer().size();
        }
        remainsMember.setText(count + "");

        hours.setText(times[0]);
        mins.setText(times[1]);
        sseconds.setText(times[2]);
    }

    Dialog shareDialog;
    private CountdownHandler countDownHelper;
    private int screenWidth;
    private int remainSeconds;

    @Override
    public void initData() {
        Glide.with(this)
                .load(imageUrl)
                .apply(AppUtils.getImageOptions())
                .into(goodsIcon);

        if (position != -1) {
            joinGroup.setText("立即参团");
        }

        // Makes the product image a square 40% of the screen width, for example 432 by 432 px on a
        // 1080 px wide screen.
        goodsIcon.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth * 0.4f), (int) (screenWidth * 0.4f)));

        title.setText(productDetails.getDatas().getTitle());
        List<ProductDetailsEntity.DatasBean.SpecificationsBean> specifications = productDetails.getDatas().getSpecifications();

        // Strikes through the old price while keeping anti-aliasing.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        groupSize.setText(productDetails.getDatas().getActive().getSucnum() + "人团");

        countDownHelper = new CountdownHandler(this);

        // Joining uses the team's own remaining time; opening uses the active's valid days
        // converted to seconds, so "2" gives 172800.
        if (position != -1) {
            countDownHelper.startCountdown(String.valueOf(remainSeconds));
        } else {
            countDownHelper.startCountdown(Integer.valueOf(productDetails.getDatas().getActive().getValid()) * 24 * 3600 + "");
        }

        // Teams under five members get one column per member, for example 3 columns for a 3-person
        // team; larger teams keep the grid's existing column count.
        if (Integer.valueOf(productDetails.getDatas().getActive().getSucnum()) < 5) {
            teamMember.setNumColumns(Integer.valueOf(productDetails.getDatas().getActive().getSucnum()));
        }

        // position 为 -1 时是开团，否则是参团
        if (teamAdapter == null) {
            // The adapter also receives position so it can tell opening from joining; on a repeat
            // call the existing adapter only swaps in the active bean and refreshes.
            teamAdapter = new TeamAvatarAdapter(this, productDetails.getDatas().getActive(), position);
            teamMember.setAdapter(teamAdapter);
        } else {
            teamAdapter.setActiveBean(productDetails.getDatas().getActive());
            teamAdapter.notifyDataSetChanged();
        }
        // Every specification whose activeid is "2" overwrites specId and both prices, so the last
        // match wins; with no match specId stays null and the prices keep their layout text.
        for (int i = 0; i < specifications.size(); i++) {
            if (specifications.get(i).getActiveid().equals("2")) {
                specId = specifications.get(i).getId();
                nowPrice.setText("¥" + specifications.get(i).getPrice());
                oldPrice.setText("¥" + specifications.get(i).getOldprice());
            }
        }

    }

    // platform 为 1 时分享给微信好友，否则分享到朋友圈
    void share(int platform) {
        // User info is re-read from the cache on each share because its id goes into the link.
        UserInfo info = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        OnekeyShare oks = new OnekeyShare();
        if (platform == 1) {
            oks.setPlatform(Wechat.NAME);
        } else {
            oks.setPlatform(WechatMoments.NAME);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(productDetails.getDatas().getTitle());
        oks.setText("Example商城");
        oks.setImageUrl(imageUrl);
        // Produces shareLink followed by /shopid/<product id>/userid/<user
        // id>/specid/<specId>/linktype/teambuy.
        oks.setUrl(shareLink + "/shopid/" + productDetails.getDatas().getId() + "/userid/" + info.getUserid()
                + "/specid/" + specId + "/linktype/teambuy");
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so no countdown tick reaches
        // the views after destroy.
        countDownHelper.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.join_group, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_group:
                // initData sets the four-character join label only when position is not -1, so
                // this short-label branch is the join path; any label of five or more characters
                // leads to the share dialog.
                if (joinGroup.getText().toString().length() < 5) {//跳转到提交订单
                    UserInfo info = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
                    Intent intent = new Intent(this, HandinOrderAactivity.class);
                    CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(info.getUserid(), info.getUsertoken());
                    ArrayList<CreateOrderEntity.StoreInfoBean> storeInfoBeanList = new ArrayList<>();
                    ArrayList<CreateOrderEntity.StoreInfoBean.ProductBean> productBeanList = new ArrayList<>();

                    String num = "1";//购买数量
                    String activeState = "3";//活动状态
                    // The captain and team ids come from the joined team at position, and the
                    // order line is a single item of that specification with activity state "3".
                    String activeid = activeBean.getTeamproductid();//参与团的活动id
                    String teamid = activeBean.getGoteam().get(position).getCaptain();//团长
                    String teamsid = activeBean.getGoteam().get(position).getTeamid();//拼团id
                    productBeanList.add(new CreateOrderEntity.StoreInfoBean.ProductBean(specId, num, activeState, activeid, teamid, teamsid));

                    // One store entry holding that single product, keyed by the product's store
                    // id, is passed to the order screen as a serializable extra.
                    storeInfoBeanList.add(new CreateOrderEntity.StoreInfoBean(productDetails.getDatas().getStoreid(), productBeanList));
                    intent.putExtra("createOrderEntity", new CreateOrderEntity(userInfoBean, storeInfoBeanList));
                    startActivity(intent);
                } else {
                    // A new share dialog is built on each tap; each of its three buttons dismisses
                    // it if it is still showing.
                    shareDialog = new Dialog(this, R.style.BoDialog);
                    View shareDialogView = View.inflate(this, R.layout.dialog_share_bottom, null);
                    LinearLayout shareToOne = (LinearLayout) shareDialogView.findViewById(R.id.ll_wechat);
                    LinearLayout shareToMoments = (LinearLayout) shareDialogView.findViewById(R.id.ll_wechat_people);
                    TextView cancleShare = (TextView) shareDialogView.findViewById(R.id.tv_share_cancle);

                    shareToOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            share(1);
                            if (shareDialog.isShowing())
                                shareDialog.dismiss();
                        }
                    });
                    shareToMoments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            share(2);
                            if (shareDialog.isShowing())
                                shareDialog.dismiss();
                        }
                    });
                    cancleShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shareDialog.isShowing())
                                shareDialog.dismiss();
                        }
                    });
                    shareDialog.setContentView(shareDialogView);
                    Window dialogWindow = shareDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0; // 新位置X坐标
                    // A y equal to the display height pushes the dialog to the bottom edge; the
                    // later width and height change stretches it to full width and lets it wrap
                    // its content.
                    lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

                    dialogWindow.setAttributes(lp);

                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    shareDialog.onWindowAttributesChanged(lp);

                    shareDialog.show();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

}
