/*
 * Shows a product's comments in a pull-to-refresh RecyclerView, fetched one page at a time by shop
 * token and page number. initView attaches a loading overlay with a retry listener, reads the
 * token from the intent, and sets up the list with a divider and a refresh listener. initData
 * sends a GET for the page in pageNow, and ProductCommentsResponseCallback receives this activity.
 * showComments handles a parsed page: the first one creates the adapter, and later ones are
 * appended to it. Each call also ends the refresh spinner and dismisses the overlay.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.CommentListEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.CommentsListAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.custom.RecycleViewDivider;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class ProductCommentsActivity extends BaseActivity {
  @BindView(R.id.iv_left) ImageView ivLeft;
  @BindView(R.id.tv_middle) TextView tvMiddle;
  @BindView(R.id.recy_main) PullToRefreshRecyclerView recyMain;
  @BindView(R.id.content_container) FrameLayout contentContainer;
  LoadingView loadingView;
  RecyclerView recyclerView;
  CommentsListAdapter adapter;
  private LinearLayoutManager layoutManager;
  private RecycleViewDivider itemDivider;
  private String shopToken = "";
  /**
   * Starts at 0 as an int field, so the first request asks for page 0.
   */
  int pageNow;
  int totalPages;
  /**
   * Used only as the log tag in initData.
   */
  String tag = getClass().getSimpleName();

  @Override public final int getLayoutId() {
    return R.layout.activity_product_comments;
  }

  @Override public final void initView() {
    tvMiddle.setText("商品评价");
    loadingView = new LoadingView(this);
    // attachTo returns the LoadingView to configure, and the retry listener is set before initView
    // runs on it.
    LoadingView attachedView = loadingView.attachTo(contentContainer);
    attachedView.retryListener = new ProductCommentsRetryListener(this);
    attachedView.initView();

    Intent intent = getIntent();
    // Holds null when the intent has no "shoptoken" extra, and string concatenation then puts
    // "null" into the request path.
    shopToken = intent.getStringExtra("shoptoken");
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    // BOTH lets the user pull from the top and the bottom; the single listener set at the end of
    // initView receives both gestures.
    recyMain.setMode(PullToRefreshBase.Mode.BOTH);
    recyclerView = recyMain.getRefreshableView();
    recyclerView.setLayoutManager(layoutManager);
    itemDivider =
        new RecycleViewDivider(this, 0, (int) getResources().getDimension(R.dimen.m2dp), getResources().getColor(R.color.gray_bg));

    recyclerView.addItemDecoration(itemDivider);
    recyMain.setOnRefreshListener(new ProductCommentsRefreshListener(this));
  }

  // A page with fewer than 10 comments is the last one, so the page counter steps back.
  void showComments(CommentListEntity entity) {
    // For example, when page 3 returns 7 comments, pageNow goes back to 2, while a short page 0
    // leaves the counter at 0.
    if (entity.getComments_list().size() < 10 && pageNow > 0) {
      pageNow--;
    }
    // The first result creates the adapter; later results are added to it and the whole list is
    // redrawn rather than inserted by range.
    if (adapter == null) {
      adapter = new CommentsListAdapter(this, entity.getComments_list());
      recyclerView.setAdapter(adapter);
    } else {
      adapter.addComments(entity.getComments_list());
      adapter.notifyDataSetChanged();
    }
    // Runs for every page, including an empty one, so the pull indicator and the loading overlay
    // never stay on screen after a response.
    recyMain.onRefreshComplete();
    loadingView.setState(LoadingState.STATE_DISMISS);
  }

  @OnClick(R.id.iv_left) public void onViewClicked() {
    finish();
  }

  /**
   * The request path ends in the token and page number, for example
   * ".../ShopToken/<token>/pagenow/0" on the first load.
   */
  @Override public final void initData() {
    Log.e(tag, "initData: "
        + "https://203.0.113.10/ShopServer/index.php/Products/get_comments/ShopToken/"
        + shopToken
        + "/pagenow/"
        + pageNow);
    AppUtils.get(
        "https://203.0.113.10/ShopServer/index.php/Products/get_comments/ShopToken/"
            + shopToken
            + "/pagenow/"
            + pageNow, new ProductCommentsResponseCallback(this));
  }
}
