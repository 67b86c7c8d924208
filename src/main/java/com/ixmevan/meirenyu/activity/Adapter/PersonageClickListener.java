/*
 * Opens TrailDetailsActivity with the order number of a PersonageAdapter row when either the look
 * button or the product details view is clicked.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.TrailDetailsActivity;
import com.ixmevan.meirenyu.net.AppUtils;

/**
 * Function: 查看详情的点击事件
 */
final class PersonageClickListener implements View.OnClickListener {

    private PersonageAdapter adapter;

    PersonageClickListener(PersonageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_personage_look:
            case R.id.product_details:
                // The row index comes from the clicked view's tag, which must hold an Integer
                // position into datas.order_list.
                AppUtils.startActivity(adapter.context, TrailDetailsActivity.class, "orderno", adapter.personage.getDatas().getOrder_list().get((Integer) v.getTag()).getOrderno());
                break;
        }
    }
}
