/*
 * Shows one refund request. The refund id arrives in the "sid" extra and is posted to the
 * refund-detail endpoint, and AfterSalesDetailCallback handles the response. showDetail fills the
 * price, goods, time and reason views and marks progress steps from the seller and refund states.
 * Tapping the phone text dials the cached support number, or, when none is cached, asks
 * HelpPresenter for one, and showHelp dials whatever number it is given. Both paths end in dial,
 * which opens the dialer with the number filled in rather than placing the call.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmevan.meirenyu.Entity.AfterEntity;
import com.ixmevan.meirenyu.Entity.AlterDetailBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.HelpPresenter;
import com.ixmevan.meirenyu.presenter.view.BaseView;
import com.bumptech.glide.Glide;

public class AfterSalesDetailActivity extends FragmentActivity implements View.OnClickListener, BaseView {

    private ImageView backButton;
    private String serialId;
    private TextView priceText;
    private TextView okPriceText;
    private TextView descText;
    private TextView numberText;
    private TextView causeText;
    private TextView bottomPriceText;
    private TextView timeText;
    private TextView serialText;
    private ImageView goodsImage;
    private TextView phoneText;
    /**
     * A new presenter is created on each tap for as long as no phone number is cached.
     */
    private HelpPresenter phoneDialog;
    private ImageView sellerStepOne;
    private ImageView sellerStepTwo;
    private ImageView refundStepThree;
    @BindView(R.id.censoring)
    TextView censoring;
    @BindView(R.id.finished)
    TextView finished;
    AlterDetailBean detail;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_detail);
        // Fills the censoring and finished fields, so it must run before showDetail touches them.
        ButterKnife.bind(this);

        serialId=getIntent().getStringExtra("sid");
        backButton=(ImageView)findViewById(R.id.iv_left);
        TextView title=(TextView)findViewById(R.id.tv_middle);
        title.setText("售后/退货");
        backButton.setOnClickListener(this);
        priceText= (TextView) findViewById(R.id.tv_af_price);
        okPriceText= (TextView) findViewById(R.id.tv_af_ok_price);
        descText= (TextView)findViewById(R.id.tv_af_desc);
        numberText= (TextView)findViewById(R.id.tv_af_number);
        causeText= (TextView) findViewById(R.id.tv_af_cause);
        bottomPriceText= (TextView) findViewById(R.id.tv_bottom_pirce);
        timeText= (TextView) findViewById(R.id.tv_af_time);
        serialText= (TextView) findViewById(R.id.tv_af_serail);
        goodsImage= (ImageView) findViewById(R.id.iv_af_image_url);
        phoneText= (TextView) findViewById(R.id.tv_phone);
        sellerStepOne= (ImageView) findViewById(R.id.iv_one);
        sellerStepTwo= (ImageView) findViewById(R.id.iv_two);
        refundStepThree= (ImageView) findViewById(R.id.iv_three);
        phoneText.setOnClickListener(this);


        //负责网络请求
        AfterEntity afterEntity=new AfterEntity();
        // A missing "sid" extra leaves the refund id null.
        afterEntity.setRefund_id(serialId);
        String url= "https://203.0.113.10/ShopServer/index.php/"+"Refund/refund_detail";
        String body= JsonUtils.toJson(afterEntity);
        AppUtils.post(url, body, new AfterSalesDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_phone:
                // A cached number skips the lookup. The emptiness check covers both null and "".
                if (TextUtils.isEmpty(SpCache.getPhone())) {
                    phoneDialog=new HelpPresenter(this);
                    phoneDialog.fetchHelp("phone");
                }else{
                    dial(SpCache.getPhone());
                }
                break;
        }
    }

    public final void showDetail(AlterDetailBean detail){
        Glide.with(this).load(detail.result.logo)
                .apply(AppUtils.getImageOptions())
                .into(goodsImage);
        // The same refund amount feeds three views, each with its own prefix.
        priceText.setText("￥"+detail.result.refund_amount);
        okPriceText.setText("￥"+detail.result.refund_amount);
        descText.setText(detail.result.title);
        numberText.setText("×"+detail.result.goods_num);
        bottomPriceText.setText("退款金额："+detail.result.refund_amount);
        serialText.setText("退款编号："+detail.result.refund_sn);
        timeText.setText("申请时间："+detail.result.add_time);
        // Reason codes "1" to "4" each map to a fixed text. Any other code leaves the reason view
        // as the layout set it.
        switch (detail.result.buyer_message){
            case "1":
                causeText.setText("退款原因：不喜欢不想要");
                break;
            case "2":
                causeText.setText("退款原因：不按约定时间发货");
                break;
            case "3":
                causeText.setText("退款原因：外观/型号/参数等与描述不符");
                break;
            case "4":
                causeText.setText("退款原因：发错货");
                break;
        }

        String sstate=detail.result.seller_state;
        String rstate=detail.result.refund_state;

        // equals is called on the literal, so a null state simply matches no branch. States "2"
        // and "3" both mark step two and differ only in the status text.
        if ("1".equals(sstate)) {
            sellerStepOne.setImageResource(R.drawable.yes);
        } else if ("2".equals(sstate)){
            sellerStepTwo.setImageResource(R.drawable.yes);
            censoring.setText("退款退货中");
        } else if ("3".equals(sstate)) {
            sellerStepTwo.setImageResource(R.drawable.yes);
            censoring.setText("已拒绝");
        }

        // This check runs after the seller state, so it overrides it. With seller state "3" and
        // refund state "3", the status ends as the agreed text rather than the rejected one, and
        // steps two and three are both marked.
        if ("3".equals(rstate)) {
            sellerStepTwo.setImageResource(R.drawable.yes);
            refundStepThree.setImageResource(R.drawable.yes);
            censoring.setText("已同意");
            finished.setVisibility(View.VISIBLE);
        }
    }

    private void dial(String phoneNumber){
        // ACTION_DIAL only opens the dialer with the number prefilled. The user still has to start
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Implements BaseView by dialling the given number. Nothing here stores it in SpCache.
     */
    @Override
    public final void showHelp(String phone) {
        dial(phone);
    }
}
