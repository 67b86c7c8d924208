/*
 * Builds the coupon picker for one store group inside the adapter's shared dialog, listing that
 * group's merged coupons. The "don't use" and close buttons hand off to DontUseCouponListener and
 * CloseDialogListener. Tapping a coupon goes to CouponItemClickListener, and all three are bound
 * to the same group.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.view.MyListview;

/**
 * to select coupon
 */
final class CouponClickListener implements View.OnClickListener {
    private int groupPosition;
    private int childPosition;
    private CouponAdapter4 adapter;

    CouponClickListener(CouponAdapter4 adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(adapter.context).inflate(R.layout.just_listview, null);
        MyListview dialogLv = (MyListview) layout.findViewById(R.id.voucher_list);
        TextView dontUse = (TextView) layout.findViewById(R.id.dont_use_voucher);
        ImageView closeIg = (ImageView) layout.findViewById(R.id.close_dialog);
        dontUse.setOnClickListener(new DontUseCouponListener(adapter, groupPosition));
        closeIg.setOnClickListener(new CloseDialogListener(adapter));
        // Reads the merged list cached by getChildView. This listener is only attached when the
        // store's list is non-empty, so that entry exists.
        dialogLv.setAdapter(new VoucherListAdapter(adapter.context, adapter.couponsByStore.get(groupPosition), groupPosition));
        adapter.couponDialog.setContentView(layout);
        Window dialogWindow = adapter.couponDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the dialog at the bottom edge, offset 20 pixels from that position, spanning the
        // full screen width.
        lp.x = 0;
        lp.y = -20;
        lp.width = adapter.context.getResources().getDisplayMetrics().widthPixels;
        // Measure specs of 0 are UNSPECIFIED, so the layout reports its natural height, which then
        // becomes the window height.
        layout.measure(0, 0);
        lp.height = layout.getMeasuredHeight();
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        adapter.couponDialog.show();
        dialogLv.setOnItemClickListener(new CouponItemClickListener(adapter, groupPosition));
    }
}
