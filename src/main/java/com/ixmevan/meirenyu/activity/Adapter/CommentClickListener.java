/*
 * Opens CommentsActivity for the order at one list position, passing the order id and that
 * position as extras.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.CommentsActivity;

final class CommentClickListener implements View.OnClickListener {
    private OrderListAdapter2 adapter;
    private int position;

    CommentClickListener(OrderListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, CommentsActivity.class);
        intent.putExtra("ID", adapter.orders.get(position).id);
        // The position goes under the key "positon", spelled as shown, so the receiving activity
        // must read that exact key.
        intent.putExtra("positon", position);
        adapter.context.startActivity(intent);
    }
}
