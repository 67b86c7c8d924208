/*
 * Shows the result of a payment from two intent extras. initView reads "order_state", where 1
 * means success and anything else, including a missing extra read as -1, means failure. It also
 * reads "order_type" and sets the title, message, button text and icon to match. On success the
 * next-step button opens the group booking order list for type "3" and the general order list
 * otherwise, then closes. On failure the button only closes the screen.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    private String className = getClass().getSimpleName();
    /**
     * Read in initView; only the value "3" sends the user to the group booking order list.
     */
    private String orderType;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.iv_result_state)
    ImageView ivResultState;
    @BindView(R.id.tv_result_state)
    TextView tvResultState;
    @BindView(R.id.next_step)
    TextView nextStep;
    /**
     * 1 for success; -1 when the intent has no "order_state" extra.
     */
    private int resultState;

    @OnClick({R.id.iv_left, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.next_step:
                Intent intent;
                if (resultState==1) {//如果是成功，则直接进入到订单
                    // Comparing from the literal means a missing order_type falls to the general
                    // order list instead of throwing.
                    if("3".equals(orderType)){
                        intent = new Intent(this, GroupBookingOrderListActivity.class);
                        startActivity(intent);
                    }else{
                        intent = new Intent(this, MyOrDerActivity.class);
                        startActivity(intent);
                    }
                }
                // Runs in both outcomes, so this screen never stays under the order list, and a
                // failed payment simply returns.
                finish();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public final void initView() {
        // Must be read before the texts below, which branch on it.
        resultState = getIntent().getIntExtra("order_state", -1);
        orderType = getIntent().getStringExtra("order_type");
        Log.e(className, "intViews: "+orderType);
        if (resultState==1) {
            tvMiddle.setText("\u652f\u4ed8\u6210\u529f");
            tvResultState.setText("\u652f\u4ed8\u6210\u529f");
            nextStep.setText("\u67e5\u770b\u8ba2\u5355");
            ivResultState.setBackgroundResource(R.drawable.pay_sucess);
        } else {
            tvMiddle.setText("\u652f\u4ed8\u5931\u8d25");
            tvResultState.setText("\u652f\u4ed8\u5931\u8d25");
            nextStep.setText("\u91cd\u65b0\u8d2d\u4e70");
            ivResultState.setBackgroundResource(R.drawable.pay_failed);
        }
    }

    /**
     * No data is loaded; everything comes from the intent in initView.
     */
    @Override
    public final void initData() {

    }
}
