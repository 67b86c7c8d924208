/*
 * Shows the user's after-sales and return requests. It binds the empty-order view, sets up a
 * one-column pull-to-refresh list with item spacing, and posts the cached user's id as buyer_id to
 * the refund-list endpoint. The response goes to AfterAndSalesRequestCallback, which receives this
 * activity and so can reach recyclerView and noOrderPage.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmevan.meirenyu.Entity.AfterEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class AfterAndSalesActivity extends FragmentActivity{

    private ImageView backButton;
    private UserInfo userInfo;
    RecyclerView recyclerView;
    private PullToRefreshRecyclerView refreshView;
    private RecyclerViewDecoration decoration;
    @BindView(R.id.no_order_page)
    LinearLayout noOrderPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_afterandsales);
        // Binding fills noOrderPage from the layout just set, so it has to come after
        // setContentView and before that field is used.
        ButterKnife.bind(this);

        userInfo=JsonUtils.fromJson(SpCache.getUserInfo(),UserInfo.class);
        backButton=(ImageView)findViewById(R.id.iv_left);
        TextView title=(TextView)findViewById(R.id.tv_middle);
        title.setText("售后/退货");
        backButton.setOnClickListener(new AfterAndSalesBackClickListener(this));

        refreshView=(PullToRefreshRecyclerView)findViewById(R.id.refresh_pv_after);
        recyclerView=refreshView.getRefreshableView();
        // A grid with one span lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The m5dp dimension is truncated to whole pixels by the int cast and used as the
        // decoration's spacing.
        decoration=new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m5dp));
        decoration.enableBottom(true);
        recyclerView.addItemDecoration(decoration);


        //加载数据
        AfterEntity afterEntity=new AfterEntity();
        // Without cached user info, the request is sent with no buyer id.
        if (userInfo!=null)
            afterEntity.setBuyer_id(userInfo.getUserid());
        String url= "https://203.0.113.10/ShopServer/index.php/"+"Refund/refund_list";
        String body= JsonUtils.toJson(afterEntity);
        AppUtils.post(url, body, new AfterAndSalesRequestCallback(this));
    }
}
