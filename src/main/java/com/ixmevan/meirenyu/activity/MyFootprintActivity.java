/*
 * Lists stored footprint products in the reverse of their stored order. The data is read once in
 * onCreate: the database is opened through AppUtils and the returned list is reversed in place.
 * The list is then shown in a pull list with pulling turned off, so it stays unchanged while the
 * screen is open.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.ProductListAdapter;
import com.ixmevan.meirenyu.db.ProductInfo;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;

public class MyFootprintActivity extends FragmentActivity {
    private ArrayList<ProductInfo> footprints;
    private PullToRefreshListView listView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        // initDb runs before getFootprints so the read has an open database.
        AppUtils.initDb(this);
        footprints = AppUtils.getFootprints();
        // Reverses the list in place; for example, a, b, c becomes c, b, a.
        Collections.reverse(footprints);
        listView = (PullToRefreshListView) findViewById(R.id.mPullToRefReshListView);
        // DISABLED turns off both pull directions, since the list is never reloaded.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        ImageView backButton = (ImageView) findViewById(R.id.iv_left);
        TextView textView = (TextView) findViewById(R.id.tv_middle);
        textView.setText("我的足迹");
        backButton.setOnClickListener(new MyFootprintBackListener(this));

        ProductListAdapter adapter=new ProductListAdapter(this,footprints);
        listView.setAdapter(adapter);
    }
}
