/*
 * Lets the user rate an order. initView builds a submission entity that holds the cached user's
 * credentials and attaches a loading view. initData posts an order-detail query for the order id
 * from the intent, and showOrderDetail lists the order's products in CommentsAdapter. On submit,
 * onViewClicked reads each product's text, stars and images, plus the logistics and store stars,
 * from the adapter, packs them into commitEntity and posts it. orderDetail must be set before a
 * submit can go through; without it the tap only shows a failure toast.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.CommitCommentsEntity;
import com.ixmevan.meirenyu.Entity.OrderDetailBean;
import com.ixmevan.meirenyu.Entity.OrderDetailEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.CommentsAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentsActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.lv_comments)
    RecyclerView lvComments;
    private String className = this.getClass().getSimpleName();

    private UserInfo userInfo;
    private LinearLayoutManager layoutManager;
    private String orderId;
    OrderDetailBean orderDetail;
    LoadingView loadingView;
    CommitCommentsEntity commitEntity;
    /**
     * Cleared and refilled on each submit, so repeated taps do not pile up entries.
     */
    private List<CommitCommentsEntity.ProductBean> products =new ArrayList<>();
    private CommitCommentsEntity.OrderStarBean orderStar;
    CommentsAdapter adapter;
    /**
     * Read from the "positon" extra; it is -1 when the extra is absent.
     */
    int position;

    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.commit_comments)
    TextView commitComments;


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void initView() {
        tvMiddle.setText("评价");
        orderId = getIntent().getStringExtra("ID");
        position = getIntent().getIntExtra("positon", -1);
        // userInfo must be non-null by the next line, where its ids seed the submission entity,
        // even though initData checks it again later.
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        commitEntity = new CommitCommentsEntity();
        CommitCommentsEntity.UserInfoBean userInfoBean = new CommitCommentsEntity.UserInfoBean(userInfo.getUserid(), userInfo.getUsertoken(), userInfo.getToken());
        commitEntity.setUserInfo(userInfoBean);
        orderStar = new CommitCommentsEntity.OrderStarBean();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvComments.setLayoutManager(layoutManager);
        loadingView = new LoadingView(this);
        LoadingView attachedView = loadingView.attachTo(contentContainer);
        attachedView.retryListener = new CommentsRetryListener(this);
        attachedView.initView();
    }

    @Override
    public final void initData() {
        OrderDetailEntity entity = new OrderDetailEntity();
        // With no user, the request is still posted, carrying an entity with none of these fields
        // set.
        if (userInfo != null) {
            entity.setUserId(userInfo.getUserid());
            entity.setUserToken(userInfo.getUsertoken());
            entity.setId(orderId);
        }
        AppUtils.post("https://203.0.113.10/MeiYuServer/index.php/" + "ShopOrders/orderinfoSearch", JsonUtils.toJson(entity), new CommentsCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_comment;
    }


    @OnClick({R.id.iv_left, R.id.commit_comments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.commit_comments:
                // The loading indicator is shown before the checks, so the failure branch below
                // must dismiss it itself.
                LoadingHelper.showLoading(this);

                if (orderDetail == null || orderDetail.order_info == null || orderDetail.order_info.product == null) {
                    AppUtils.showToast(this, "评论失败");
                    LoadingHelper.dismissLoading();
                } else {
                    // Star values are copied only when the adapter exists; otherwise orderStar
                    // keeps whatever it already held.
                    if (adapter != null) {
                        orderStar.setLogisticStar(adapter.getLogisticStar());
                        orderStar.setStoreStar(adapter.getStoreStar());
                    }

                    List<OrderDetailBean.OrderInfoBean.ProductBean> product = orderDetail.order_info.product;
                    products.clear();
                    // Index i pairs the i-th product's id with the i-th entry of each adapter
                    // array. With two products, entries 0 and 1 of the contents, stars and images
                    // arrays are used, so the adapter must be set and each array must hold at
                    // least product.size() entries.
                    for (int i = 0; i < product.size(); i++) {
                        CommitCommentsEntity.ProductBean bean = new CommitCommentsEntity.ProductBean(product.get(i).id, adapter.getContents()[i], adapter.getStars()[i], adapter.getImages()[i]);
                        products.add(bean);
                    }
                    commitEntity.setProduct(products);
                    commitEntity.setOrderStar(orderStar);
                    // By now the entity carries the user info, the order token from
                    // showOrderDetail, the per-product comments and the order stars.
                    AppUtils.post("https://203.0.113.10/MeiYuServer/index.php/" + "Comments/put_comments", JsonUtils.toJson(commitEntity), new CommentsSubmitCallback(this));
                }

                break;
            default:

                break;

        }
    }

    /**
     * 显示订单商品，无订单信息时显示空状态
     */
    void showOrderDetail(OrderDetailBean bean) {
        // An order with no order_info shows the empty state and creates no adapter.
        if (bean.order_info == null) {
            loadingView.setState(LoadingState.STATE_EMPTY);
        } else {
            String ordertoken = bean.order_info.ordertoken;
            // The order token is stored on commitEntity here so the later submit carries it.
            commitEntity.setOrderToken(ordertoken);
            adapter = new CommentsAdapter(this, bean.order_info.product);
            lvComments.setAdapter(adapter);
        }
    }

    void showDialog(String title, String message) {
        // The dialog is kept in a field, replacing any earlier one, and is given a confirm
        // listener built with this activity.
        dialog = DialogUtils.createTipDialog(this, new CommentsSureListener(this), title, message);
        dialog.show();
    }

    Dialog dialog;

}
