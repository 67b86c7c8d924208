/*
 * Shows one product on two pages of a NoScrollViewPager: a product or group-booking fragment at
 * index 0 and a DetailsFragment at index 1, switched by two buttons. onCreate reads the user id
 * from cached user info and the product id from the intent, wires the clicks and loading overlay,
 * registers the static instance and calls loadProduct. showProduct builds both pages from a
 * response, while refreshProduct pushes new data into the existing first page. The share icon asks
 * for login first, then opens a bottom dialog whose options carry the user and spec ids. shareTo
 * builds the share link from the loaded productEntity.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.countdown.ClockHandler;
import com.ixmevan.meirenyu.custom.NoScrollViewPager;
import com.ixmevan.meirenyu.fragment.DetailsFragment;
import com.ixmevan.meirenyu.fragment.GroupBookingFragment;
import com.ixmevan.meirenyu.fragment.ProductDetailsFragment;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.onekeyshare.OnekeyShare;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;

import java.util.ArrayList;

public class ProductDetailsActivity extends FragmentActivity implements View.OnClickListener {
  /**
   * Set only when empty and cleared in onDestroy only by the instance that set it, so a second
   * open copy never replaces or clears the first.
   */
  public static ProductDetailsActivity instance;

  private Button detailsButton;

  private Button productButton;

  private ImageView backView;

  ImageView shareView;

  NoScrollViewPager viewPager;

  private FrameLayout contentContainer;

  DetailsPagerAdapter pagerAdapter;
  /**
   * Read directly by DetailsPagerAdapter: index 0 is the product page and index 1 is the details
   * page.
   */
  ArrayList<Fragment> fragments = new ArrayList<>();

  LoadingView loadingView;

  private String productId = "";
  /**
   * Stays empty when no user is cached, so the request path then ends in "/uid/".
   */
  String userId = "";

  public ProductDetailsActivity() {
    getClass().getSimpleName();
  }

  /**
   * flag is the pager index: 1 shows details with a pink details button and white text, and 0
   * gives the product button that style.
   */
  private void switchTab(int flag) {

    if (flag == 1) {
      detailsButton.setBackgroundResource(R.drawable.right_corner_10_white);
      productButton.setBackgroundResource(R.drawable.left_corner_10_pink);
      detailsButton.setTextColor(Color.BLACK);
      productButton.setTextColor(Color.WHITE);
    } else {
      productButton.setBackgroundResource(R.drawable.left_corner_10_white);
      detailsButton.setBackgroundResource(R.drawable.right_corner_10_pink);
      productButton.setTextColor(Color.BLACK);
      detailsButton.setTextColor(Color.WHITE);
    }

    viewPager.setCurrentItem(flag);
  }

  @Override public void onClick(View view) {
    if (view == detailsButton) {
      switchTab(1);
    } else if (view == productButton) {
      switchTab(0);
    } else if (view == backView) {
      finish();
    } else if (view == shareView) {

      // Sharing needs a logged-in user: with no cached user info, a tap opens LoginActivity
      // instead of the dialog.
      String userInfo = SpCache.getUserInfo();
      if (TextUtils.isEmpty(userInfo)) {
        AppUtils.startActivity(this, LoginActivity.class);
      } else {
        UserInfo info = JsonUtils.fromJson(userInfo, UserInfo.class);

        // A spec id is only read from a ProductDetailsFragment; a group-booking first page shares
        // with an empty spec id.
        Fragment shareFragment = fragments.get(0);

        if (shareFragment instanceof ProductDetailsFragment) {
          String specId = ((ProductDetailsFragment) shareFragment).getSpecId();
          showShareDialog(info.getUserid(), specId);
        } else {
          showShareDialog(info.getUserid(), "");
        }
      }
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_proudct_details);

    UserInfo info = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
    // Both a null parse result and an empty id leave userId as the empty string.
    if (info != null && !TextUtils.isEmpty(info.getUserid())) {
      userId = info.getUserid();
    }

    Intent intent = getIntent();
    productId = intent.getStringExtra("id");
    intent.getIntExtra("active", -1);
    detailsButton = (Button) findViewById(R.id.btn_detials);
    productButton = (Button) findViewById(R.id.btn_proudct);
    findViewById(R.id.tv_middle);
    viewPager = (NoScrollViewPager) findViewById(R.id.vp_container);
    shareView = (ImageView) findViewById(R.id.iv_share);
    contentContainer = (FrameLayout) findViewById(R.id.content_container);
    backView = (ImageView) findViewById(R.id.iv_left);
    detailsButton.setOnClickListener(this);
    productButton.setOnClickListener(this);
    backView.setOnClickListener(this);
    shareView.setOnClickListener(this);

    loadingView = new LoadingView(this);
    LoadingView attachedView = loadingView.attachTo(this.contentContainer);
    attachedView.retryListener = new ProductDetailsRetryListener(this);
    attachedView.initView();

    // Registers this screen only if no other instance is registered; onDestroy clears the field
    // only when it still points here.
    if (ProductDetailsActivity.instance == null) {
      ProductDetailsActivity.instance = this;
    }

    // This is the first load; onResume skips its first call so the product is not requested twice
    // at startup.
    loadProduct();
  }

  /**
   * Reads the outer activity's list on every call instead of copying it, so its count and pages
   * follow that list.
   */
  final class DetailsPagerAdapter extends FragmentPagerAdapter {
    private ProductDetailsActivity activity;

    public DetailsPagerAdapter(FragmentManager fm) {
      super(fm);
      this.activity = ProductDetailsActivity.this;
    }

    @Override public final int getCount() {
      return activity.fragments.size();
    }

    @Override public final Fragment getItem(int position) {
      return activity.fragments.get(position);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (ProductDetailsActivity.instance == this) {
      ProductDetailsActivity.instance = null;
    }
    // Drops pending countdown messages so the ClockHandler does not deliver them after the screen
    // is gone.
    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages(null);
    }
    this.handler = null;
  }

  /**
   * False until the first onResume, which directly follows onCreate; every later resume, such as a
   * return from login, reloads the product.
   */
  private boolean hasResumed = false;

  @Override protected void onResume() {
    super.onResume();

    if (this.hasResumed) {
      loadProduct();
    }
    this.hasResumed = true;
  }

  Dialog shareDialog;

  private void showShareDialog(String userId, String specId) {
    // The dialog sits at the bottom: lp.y is set to the display height, and width -1 and height -2
    // are MATCH_PARENT and WRAP_CONTENT.
    this.shareDialog = new Dialog(this, R.style.BoDialog);
    View shareView = View.inflate(this, R.layout.dialog_share_bottom, null);
    LinearLayout llWechat = (LinearLayout) shareView.findViewById(R.id.ll_wechat);
    LinearLayout llWechatPeople = (LinearLayout) shareView.findViewById(R.id.ll_wechat_people);
    TextView tvCancle = (TextView) shareView.findViewById(R.id.tv_share_cancle);
    llWechat.setOnClickListener(new ProductDetailsOptionOneClickListener(this, userId, specId));
    llWechatPeople.setOnClickListener(new ProductDetailsOptionTwoClickListener(this, userId, specId));
    // The two options get listeners that carry userId and specId, and cancel gets a dismiss
    // listener that holds this activity.
    tvCancle.setOnClickListener(new ProductDetailsDismissClickListener(this));
    shareDialog.setContentView(shareView);
    Window dialogWindow = shareDialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.x = 0;
    lp.y = this.getWindowManager().getDefaultDisplay().getHeight();
    dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
    dialogWindow.setAttributes(lp);

    lp.width = -1;
    lp.height = -2;
    shareDialog.onWindowAttributesChanged(lp);
    shareDialog.show();
  }

  // type 1 shares to a WeChat friend, any other value to WeChat Moments.
  void shareTo(int type, String uid, String specId) {
    OnekeyShare share = new OnekeyShare();
    if (type == 1) {
      share.setPlatform(Wechat.NAME);
    } else {
      share.setPlatform(WechatMoments.NAME);
    }
    // Reads the last parsed productEntity, so sharing uses whatever data the most recent load
    // stored.
    ProductDetailsEntity.DatasBean datas = productEntity.getDatas();
    share.disableSSOWhenAuthorize();
    share.setTitle(datas.getTitle());
    share.setText("demostore商城");
    share.setImageUrl(datas.getImgurl());
    // For example, with product id 12, uid 7 and an empty spec id, the link ends
    // "/shopid/12/userid/7/specid//linktype/advertise".
    share.setUrl(datas.getSharelink() + "/shopid/" + datas.getId() + "/userid/" + uid + "/specid/" + specId
        + "/linktype/advertise");
    share.show(this);
  }

  void refreshProduct(String json) {
    // An empty body and an unparsable body both show the empty state, and the existing pages stay
    // as they were.
    if (TextUtils.isEmpty(json)) {
      loadingView.setState(LoadingState.STATE_EMPTY);
    } else {
      productEntity = JsonUtils.fromJson(json, ProductDetailsEntity.class);
      if (productEntity == null) {
        loadingView.setState(LoadingState.STATE_EMPTY);
      } else {
        loadingView.setState(LoadingState.STATE_DISMISS);
        // The data counts as valid only with status "200" and at least one specification; anything
        // else only shows a toast.
        if (productEntity.getStatus().equals("200") && productEntity.getDatas().getSpecifications() != null
            && productEntity.getDatas().getSpecifications().size() != 0) {
          // The cast requires index 0 to hold a ProductDetailsFragment, which showProduct puts
          // there unless the active's name contains "团". The mode passed is 0 without an active
          // and 1 with one.
          ProductDetailsFragment fragment = (ProductDetailsFragment) fragments.get(0);
          if (productEntity.getDatas().getActive() == null) {
            fragment.setProductData(0, productEntity);
          } else {
            fragment.setProductData(1, productEntity);
          }
        } else {
          AppUtils.showToast(this, "无此产品信息");
        }
      }
    }
  }

  void showProduct(String json) {
    if (TextUtils.isEmpty(json)) {
      loadingView.setState(LoadingState.STATE_EMPTY);
    } else {
      productEntity = JsonUtils.fromJson(json, ProductDetailsEntity.class);
      if (productEntity == null) {
        loadingView.setState(LoadingState.STATE_EMPTY);
      } else {
        loadingView.setState(LoadingState.STATE_DISMISS);
        if (productEntity.getStatus().equals("200") && productEntity.getDatas().getSpecifications() != null
            && productEntity.getDatas().getSpecifications().size() != 0) {
          // Kept so it can become the details page's "url" argument below.
          shopAbout = productEntity.getDatas().getShopabout();
          pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager());
          Bundle bundle = new Bundle();
          Fragment fragment;
          if (productEntity.getDatas().getActive() == null) {
            fragment = new ProductDetailsFragment();
            shareView.setVisibility(View.VISIBLE);
          } else {
            // One ClockHandler is reused across loads; pending messages are cleared first so an
            // older countdown does not keep running beside the new one.
            if (handler == null) {
              handler = new ClockHandler();
            } else {
              handler.removeCallbacksAndMessages(null);
            }
            // Group-booking activities ("团") get their own fragment.
            if (productEntity.getDatas().getActive().getActive_name() != null
                && productEntity.getDatas().getActive().getActive_name().contains("团")) {
              fragment = new GroupBookingFragment();
            } else {
              shareView.setVisibility(View.VISIBLE);
              if (productEntity.getDatas().getActive().getStarttime() != null) {
                // The start time is parsed with Long.valueOf, so a non-numeric value throws
                // NumberFormatException here.
                handler.obtainMessage(2,
                    Long.valueOf(productEntity.getDatas().getActive().getStarttime())).sendToTarget();
                // The ProductDetailsReloadListener holds this activity and is only attached when a
                // start time exists.
                handler.setListener(new ProductDetailsReloadListener(this));
              }
              fragment = new ProductDetailsFragment();
              // Only an active, non-group product gets type 1; a plain ProductDetailsFragment gets
              // no "type" argument.
              bundle.putInt("type", 1);
            }
          }
          // Every first-page fragment receives the whole entity and the current user id, whichever
          // branch created it.
          bundle.putSerializable("data", productEntity);
          bundle.putString("uid", userId);
          fragment.setArguments(bundle);
          DetailsFragment detailsFragment = new DetailsFragment();
          // The product page is added before the details page, which gives the indexes that
          // switchTab and onClick rely on.
          fragments.add(fragment);
          fragments.add(detailsFragment);
          Bundle detailsBundle = new Bundle();
          detailsBundle.putString("url", shopAbout);
          detailsFragment.setArguments(detailsBundle);
          // pagerAdapter was just created, so this check matters only for viewPager.
          if (pagerAdapter != null && viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
          }
        } else {
          AppUtils.showToast(this, "无此产品信息");
        }
      }
    }
  }

  ProductDetailsEntity productEntity;
  ClockHandler handler;
  boolean triggered;
  String shopAbout;

  /**
   * Requests the product by id and user id; ProductDetailsResponseCallback holds this activity for
   * the response.
   */
  public final void loadProduct() {
    AppUtils.get("https://203.0.113.10/ShopServer/index.php/Shop/Products/get_Product/id/"
        + productId
        + "/uid/"
        + userId, new ProductDetailsResponseCallback(this));
  }
}
