/*
 * Opens the delete confirmation from an order row's delete button. It relabels the dialog's yes
 * button and attaches a DeleteConfirmClickListener carrying that order's id and row position, so
 * deletion happens only when the user confirms. It repeats the delete branch of
 * OrderButtonClickListener.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.DialogUtils;

import java.util.List;

final class OrderDeleteClickListener implements View.OnClickListener {

    private OrderListAdapter adapter;
    private List list;
    private int position;

    OrderDeleteClickListener(OrderListAdapter adapter, List list, int position){
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //弹出对话框，通过对话框的确定按钮删除订单信息
        Dialog dialog = DialogUtils.showConfirmDialog(adapter.context, "确认删除订单？");
        TextView viewById = (TextView) dialog.findViewById(R.id.tv_updata_yes);
        viewById.setText("确定");
        // Elements of the captured list must be OrderListBean for the cast to succeed.
        viewById.setOnClickListener(new DeleteConfirmClickListener(adapter, ((MyOrderBean.OrderListBean)list.get(position)).id, position));
    }
}
