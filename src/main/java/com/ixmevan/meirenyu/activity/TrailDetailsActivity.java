/*
 * Shows one trial application's details. initView reads the logged-in user and the "orderno"
 * extra, and initData posts both as JSON. The request callback hands the parsed result to
 * showTrialDetails, which fills the address, goods, store and progress views and keeps the entity
 * in trialDetails. The store and goods clicks read their ids from that kept entity, so they depend
 * on the load having completed. The service click dials a cached phone number, or creates a
 * HelpPresenter to fetch one and dials the contact that showHelp receives.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.Entity.TrialDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.HelpPresenter;
import com.ixmevan.meirenyu.presenter.view.BaseView;
import com.bumptech.glide.Glide;

public class TrailDetailsActivity extends BaseActivity implements BaseView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.place_of_receipt)
    TextView placeOfReceipt;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.choose_adress)
    LinearLayout chooseAdress;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.rl_progress)
    FrameLayout rlProgress;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.apply_time)
    TextView applyTime;
    @BindView(R.id.censor)
    TextView censor;
    @BindView(R.id.censor_time)
    TextView censorTime;
    @BindView(R.id.deliver)
    TextView deliver;
    @BindView(R.id.deliver_time)
    TextView deliverTime;
    @BindView(R.id.store_detail)
    LinearLayout storeDetail;
    @BindView(R.id.goods_icon)
    ImageView goodsIcon;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.init_apply_time)
    TextView initApplyTime;
    @BindView(R.id.shop_details)
    LinearLayout shopDetails;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.connect_service)
    TextView connectService;

    /**
     * Set only by showTrialDetails, after a response passes its null checks; the store and goods
     * clicks read their ids from it.
     */
    TrialDetailsEntity trialDetails;
    /**
     * Created on each service click that finds no cached phone, with this activity passed in as
     * its view.
     */
    private HelpPresenter phoneDialog;
    private UserInfo userInfo;
    private String orderNo;

    // Fills the order views from the loaded trial details; called by the request callback.
    static void showTrialDetails(TrailDetailsActivity activity, TrialDetailsEntity details) {
        // Nothing changes unless details, its datas and its order_detail are all non-null;
        // otherwise trialDetails keeps whatever value it had before.
        if (details != null && details.getDatas() != null && details.getDatas().getOrder_detail() != null) {
            activity.trialDetails = details;
            activity.consignee.setText(details.getDatas().getOrder_detail().getConsignee());
            activity.phoneNum.setText(details.getDatas().getOrder_detail().getPhone());
            activity.placeOfReceipt.setText(details.getDatas().getOrder_detail().getAddress());
            activity.goodsName.setText(details.getDatas().getOrder_detail().getTitle());
            activity.storeName.setText(details.getDatas().getOrder_detail().getStorename());
            activity.initApplyTime.setText("申请时间:" + details.getDatas().getOrder_detail().getCreatetime());
            // The create time fills both the labelled summary line and the first progress step.
            activity.applyTime.setText(details.getDatas().getOrder_detail().getCreatetime());
            // The order state drives the progress marks. State 2 marks step two and shows the
            // verify time. State 3 marks steps two and three and shows both times. State 4 marks
            // step two, relabels the third step and shows both times. Any other state leaves the
            // marks and times as the layout set them. For example, state 3 with an empty logistic
            // time marks both steps but leaves the deliver time text untouched.
            switch (details.getDatas().getOrder_detail().getOrderstate()) {
                case 2:
                    // Times are written only when non-empty, so a blank server value never
                    // overwrites the layout text.
                    if (!TextUtils.isEmpty(details.getDatas().getOrder_detail().getVerifytime())) {
                        activity.censorTime.setText(details.getDatas().getOrder_detail().getVerifytime());
                    }
                    activity.ivTwo.setImageResource(R.drawable.yes);
                    break;
                case 3:
                    if (!TextUtils.isEmpty(details.getDatas().getOrder_detail().getLogistictime())) {
                        activity.deliverTime.setText(details.getDatas().getOrder_detail().getLogistictime());
                    }
                    if (!TextUtils.isEmpty(details.getDatas().getOrder_detail().getVerifytime())) {
                        activity.censorTime.setText(details.getDatas().getOrder_detail().getVerifytime());
                    }
                    activity.ivTwo.setImageResource(R.drawable.yes);
                    activity.ivThree.setImageResource(R.drawable.yes);
                    break;
                case 4:
                    activity.deliver.setText("审核未通过");
                    activity.ivTwo.setImageResource(R.drawable.yes);
                    if (!TextUtils.isEmpty(details.getDatas().getOrder_detail().getVerifytime())) {
                        activity.censorTime.setText(details.getDatas().getOrder_detail().getVerifytime());
                    }
                    if (!TextUtils.isEmpty(details.getDatas().getOrder_detail().getLogistictime())) {
                        activity.deliverTime.setText(details.getDatas().getOrder_detail().getLogistictime());
                    }
                    break;
                default:
                    break;
            }
            // The thumbnail loads for every state, including states the switch ignores.
            Glide.with(activity).load(details.getDatas().getOrder_detail().getThumbimage())
                    .apply(AppUtils.getImageOptions()).into(activity.goodsIcon);
        }
    }

    @Override
    public final void initView() {
        // userInfo and orderNo are set here and read by initData, so this must run before it.
        tvMiddle.setText("申请详情");
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        orderNo = getIntent().getStringExtra("orderno");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_trail_details;
    }

    @Override
    public final void initData() {
        // An AddFavouriteEntity serves as the request body; only the user token and the order
        // number are set before it is serialised.
        AddFavouriteEntity addAddress = new AddFavouriteEntity();
        addAddress.setUserToken(userInfo.getUsertoken());
        addAddress.setOrderNo(orderNo);
        AppUtils.post("https://203.0.113.10/ShopServer/index.php/" + "ShopTrial/mytrialdetail", JsonUtils.toJson(addAddress), new TrailDetailsRequestCallback(this));
    }

    @OnClick({R.id.iv_left, R.id.store_detail, R.id.shop_details, R.id.connect_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.store_detail:
                Intent intent = new Intent(this, MerchantActivity.class);
                // This case and shop_details both read from trialDetails, which showTrialDetails
                // sets only after the response arrives.
                intent.putExtra("linkvalue", trialDetails.getDatas().getOrder_detail().getStoreid());
                intent.putExtra("from_where",1);
                startActivity(intent);
                break;
            case R.id.shop_details:
                Intent intent1 = new Intent(this, TrailFreeActivity.class);
                // With trail_for_what set to 1, TrailFreeActivity builds its TrailFreeFragment
                // page rather than TrailValuableFragment.
                intent1.putExtra("trail_for_what", 1);
                intent1.putExtra("id", trialDetails.getDatas().getOrder_detail().getShopid());
                startActivity(intent1);
                break;
            case R.id.connect_service:
                // With an empty cached phone, the number is fetched and arrives later through
                // showHelp instead of being dialled here.
                if (TextUtils.isEmpty(SpCache.getPhone())) {
                    phoneDialog = new HelpPresenter(this);
                    phoneDialog.fetchHelp("phone");

                } else {
                    dialPhone(SpCache.getPhone());
                }
                break;
        }
    }

    @Override
    public final void showHelp(String contact) {
        dialPhone(contact);
    }

    private void dialPhone(String contact) {
        // ACTION_DIAL opens the dialler with the number filled in but does not place the call;
        // "tel:" plus the contact forms the URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ contact));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
