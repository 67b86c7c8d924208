/*
 * Shows one group-buy order and lets the user invite others to it. initView reads the order number
 * from the intent, creates the countdown handler and puts a loading view over the content
 * container. initData posts the user id, token and order number and hands the reply to
 * GroupResultCallback. setData takes a parsed reply, chooses texts and icons by status id, fills
 * in the product, prices and member grid, stores the reply in groupResult and hides the loading
 * view. The join button opens a bottom share sheet whose options call showShare, which reads
 * groupResult, so sharing depends on setData having run first.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.Entity.GroupBookingListBean;
import com.ixmevan.meirenyu.Entity.GroupResultResponese;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.TeamMemberAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.onekeyshare.OnekeyShare;
import com.ixmevan.meirenyu.view.MyGridView;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.bumptech.glide.Glide;

public class OpenGroupSuccessOrFailedActivity extends BaseActivity {
    /**
     * Replaced by a new adapter on every setData call, built from the order info of that reply.
     */
    TeamMemberAdapter teamMemberAdapter;
    /**
     * Holds the share sheet most recently built by a join click; the sheet's listeners dismiss
     * whatever this field points to.
     */
    Dialog shareDialog;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.goods_icon)
    ImageView goodsIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.group_size)
    TextView groupSize;
    @BindView(R.id.now_price)
    TextView nowPrice;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.team_member)
    MyGridView teamMember;
    @BindView(R.id.group_procedure)
    LinearLayout groupProcedure;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.mins)
    TextView mins;
    @BindView(R.id.sseconds)
    TextView seconds;
    @BindView(R.id.state_title)
    TextView stateTitle;
    @BindView(R.id.counter_layout)
    LinearLayout counterLayout;
    @BindView(R.id.failed)
    ImageView failed;
    @BindView(R.id.success)
    ImageView success;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.group_state)
    TextView groupState;
    @BindView(R.id.join_group)
    TextView joinGroup;
    @BindView(R.id.remains_member)
    TextView remainsMember;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Created in initView and switched to the dismissed state at the end of setData.
     */
    LoadingView loadingView;
    /**
     * Created in initView; onDestroy clears its pending messages.
     */
    CountdownHandler countdownHandler;
    /**
     * Null until setData stores a reply; showShare dereferences it without a check.
     */
    GroupResultResponese groupResult;
    /**
     * Read from the "orderno" intent extra in initView and sent as part of the request body in
     * initData.
     */
    private String orderNo;
    /**
     * Read once in initView and used in setData to size the product image.
     */
    int screenWidth;
    /**
     * Log tag used by showShare.
     */
    String className = getClass().getSimpleName();

    /**
     * Both the join button and the back icon come here through the debounced listeners set up by
     * the binding class.
     */
    @OnClick({R.id.join_group, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_group:
                // A new dialog and view tree are built on every click, so the share sheet never
                // reuses the listeners or state of an earlier sheet.
                shareDialog = new Dialog(this, R.style.BoDialog);
                View inflate = View.inflate(this, R.layout.dialog_share_bottom, null);
                LinearLayout weixinLayout = (LinearLayout) inflate.findViewById(R.id.ll_wechat);
                LinearLayout pengyouquanLayout = (LinearLayout) inflate.findViewById(R.id.ll_wechat_people);
                TextView cancleText = (TextView) inflate.findViewById(R.id.tv_share_cancle);

                weixinLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the sheet before sharing, so the share UI does not open
                        // underneath it; option 1 shares to friends.
                        if (shareDialog == null) return;
                        shareDialog.dismiss();
                        showShare(1);
                    }
                });

                pengyouquanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as the friends option, but type 2 makes showShare pick moments.
                        if (shareDialog == null) return;
                        shareDialog.dismiss();
                        showShare(2);
                    }
                });

                cancleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses only a sheet that is still showing; a repeat tap does nothing.
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                    }
                });

                shareDialog.setContentView(inflate);
                Window window1 = shareDialog.getWindow();
                //设置弹出动画
                window1.setWindowAnimations(R.style.dialogWindowAnim);
                //设置对齐方式
                WindowManager.LayoutParams wl = window1.getAttributes();
                // y is set to the full display height to push the sheet to the bottom edge, with x
                // at 0 so it starts at the left.
                wl.x = 0;
                wl.y = getWindowManager().getDefaultDisplay().getHeight();
                window1.setAttributes(wl);
                // width and height are written into the same params object after setAttributes, so
                // they take effect only through the onWindowAttributesChanged call below.
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                shareDialog.onWindowAttributesChanged(wl);
                shareDialog.show();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Shares the group order to WeChat friends (type 1) or WeChat moments (any other type).
     */
    void showShare(int type) {
        // Needs groupResult from setData; a share before the reply arrives fails here.
        GroupBookingListBean.OrderListBean.ProductBean.TeambuyInfoBean orderInfo = groupResult.getOrder_info();
        // The user id in the link comes from the cached user info JSON.
        UserInfo info = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        OnekeyShare share = new OnekeyShare();
        if (type == 1) {
            share.setPlatform(Wechat.NAME);
        } else {
            share.setPlatform(WechatMoments.NAME);
        }
        share.disableSSOWhenAuthorize();
        share.setTitle(orderInfo.getProduct_title());
        share.setText("demoshop\u5546\u57ce");
        share.setImageUrl(orderInfo.getThumbimage());
        // Appends path segments to the share link, e.g. link "L", shop 7, user 9, spec 3 gives
        // "L/shopid/7/userid/9/specid/3/linktype/teambuy".
        share.setUrl(orderInfo.getSharelink() + "/shopid/" + orderInfo.getShopid() + "/userid/" + info.getUserid()
                + "/specid/" + orderInfo.getSpeid() + "/linktype/teambuy");
        Log.e(className,
                "showShare: " + orderInfo.getSharelink() + "/shopid/" + orderInfo.getShopid() + "/userid/"
                + info.getUserid() + "/specid/" + orderInfo.getSpeid() + "/linktype/teambuy");
        share.show(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_open_group;
    }

    @Override
    public final void initView() {
        tvMiddle.setText("\u6211\u7684\u62fc\u56e2");
        // orderNo has to be set here because initData puts it into the request body.
        orderNo = getIntent().getStringExtra("orderno");
        stateTitle.setVisibility(View.VISIBLE);
        countdownHandler = new CountdownHandler(this);
        screenWidth = AppUtils.getScreenWidth(this);
        loadingView = new LoadingView(this);
        // attachTo returns the loading view that receives the retry listener and its own initView
        // call.
        LoadingView view = loadingView.attachTo(contentContainer);
        view.retryListener = new GroupResultRetryListener(this);
        view.initView();
    }

    public final void setCountdownText(String s) {
        // Expects at least three colon-separated parts, e.g. "01:05:30" puts "01", "05" and "30"
        // into hours, minutes and seconds; a string with fewer parts throws an index exception.
        String[] split = s.split(":");
        hours.setText(split[0]);
        mins.setText(split[1]);
        seconds.setText(split[2]);
    }

    @Override
    public final void initData() {
        // The user id and token come from the cached user info JSON, the same source showShare
        // uses.
        UserInfo sp_userInfo = JsonUtils.fromJson(SpCache.getUserInfo(),
                UserInfo.class);
        // AddFavouriteEntity serves as the request body carrying user id, token and order number.
        AddFavouriteEntity entity = new AddFavouriteEntity(sp_userInfo.getUserid(), sp_userInfo.getUsertoken(), orderNo);
        String url = "https://203.0.113.10/ShopServer/index.php/" + "ShopOrders/teamOrderInfo";
        AppUtils.post(url, JsonUtils.toJson(entity), new GroupResultCallback(this));
    }

    void setData(GroupResultResponese result) {
        // The status id is compared as a string; an id matching no case changes no text or icon,
        // and the join button stays as laid out.
        switch (result.getOrder_info().getStatus_id()) {
            case "1":
                stateTitle.setText("\u62fc\u56e2\u5931\u8d25,\u5f85\u4ed8\u6b3e");
                joinGroup.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
                break;
            case "21":
                // Status "21" is the only case that shows the procedure block and counter, starts
                // the countdown from plustime and keeps the join button visible with invite text.
                stateTitle.setText("\u62fc\u56e2\u4e2d,\u9080\u8bf7\u4eb2\u53cb\u53c2\u56e2");
                groupProcedure.setVisibility(View.VISIBLE);
                joinGroup.setText("\u7acb\u5373\u9080\u8bf7\u4eb2\u53cb\u53c2\u56e2");
                countdownHandler.startCountdown("" + result.getOrder_info().getPlustime());
                counterLayout.setVisibility(View.VISIBLE);
                break;
            case "22":
                stateTitle.setText("\u62fc\u56e2\u5931\u8d25,\u7b49\u5f85\u9000\u6b3e");
                failed.setVisibility(View.VISIBLE);
                groupState.setText("\u62fc\u56e2\u65f6\u95f4\u5df2\u7ed3\u675f");
                joinGroup.setVisibility(View.GONE);
                break;
            case "2":
                stateTitle.setText("\u62fc\u56e2\u6210\u529f,\u5f85\u53d1\u8d27");
                // The button text is set and then the button is hidden, so this text never
                // appears.
                joinGroup.setText("\u63d0\u9192\u53d1\u8d27");
                success.setVisibility(View.VISIBLE);
                joinGroup.setVisibility(View.GONE);
                break;
            case "3":
                stateTitle.setText("\u62fc\u56e2\u6210\u529f,\u5f85\u6536\u8d27");
                joinGroup.setVisibility(View.GONE);
                success.setVisibility(View.VISIBLE);
                break;
            case "4":
                stateTitle.setText("\u8ba2\u5355\u5df2\u5b8c\u6210");
                joinGroup.setVisibility(View.GONE);
                success.setVisibility(View.VISIBLE);
                break;
            case "5":
                stateTitle.setText("\u62fc\u56e2\u5931\u8d25,\u5df2\u9000\u6b3e");
                joinGroup.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Stored only after the status branch, and from then on read by showShare.
        groupResult = result;
        Glide.with(this).load(result.getOrder_info().getThumbimage()).apply(AppUtils.getImageOptions())
                .into(goodsIcon);
        title.setText(result.getOrder_info().getProduct_title());
        groupSize.setText(result.getOrder_info().getSucnum() + "\u4eba\u56e2");
        nowPrice.setText("\u00a5" + result.getOrder_info().getRealprice());
        oldPrice.setText("\u00a5" + result.getOrder_info().getNormal_price());
        // Fewer than five members sets that many columns, e.g. sucnum "3" gives 3 columns; five or
        // more keeps the grid's own column count. A non-numeric sucnum throws here.
        if (result.getOrder_info().getSucnum() != null && Integer.valueOf(result.getOrder_info().getSucnum()) < 5) {
            teamMember.setNumColumns(Integer.valueOf(result.getOrder_info().getSucnum()));
        }
        // Strikes through the old price, keeping antialiasing on the same paint.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        teamMemberAdapter = new TeamMemberAdapter(this, result.getOrder_info());
        teamMember.setAdapter(teamMemberAdapter);
        // Remaining places are sucnum minus the current team size, with a null sucnum counted as
        // 0, e.g. "5" with 2 members shows "3".
        remainsMember.setText("" + (Integer.valueOf(result.getOrder_info().getSucnum() == null
                ? "0" : result.getOrder_info().getSucnum()) - result.getOrder_info().getTeamer().size()));
        // the goods image is a square of 40% of the screen width
        float iconSize = screenWidth * 0.4F;
        // A 1080-pixel-wide screen gives a 432 by 432 pixel image.
        goodsIcon.setLayoutParams(new LinearLayout.LayoutParams((int) iconSize, (int) iconSize));
        loadingView.setState(LoadingState.STATE_DISMISS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so they do not update views after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }
}
