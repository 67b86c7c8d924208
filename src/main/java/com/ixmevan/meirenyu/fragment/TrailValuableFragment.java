/*
 * Shows a valuable-trial product taken from the arguments bundle under "response". request fills
 * the image, title, activity prices and remaining count, and starts a countdown that is created
 * once per fragment instance. The try-now button turns the product into a one-item order for the
 * order hand-in screen. activityEnded, which can be set outside this class, switches both the
 * counter text and the button to their ended behaviour.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TrailValuableFragment extends BaseFragment {
    @BindView(R.id.goods_icon)
    ImageView goodsIcon;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.remians_num)
    TextView remiansNum;
    @BindView(R.id.fit)
    TextView fit;
    @BindView(R.id.process)
    TextView process;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.cont_arrow)
    TextView contArrow;
    @BindView(R.id.free)
    TextView free;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.cont_arrow1)
    TextView contArrow1;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.try_right_now)
    TextView tryRightNow;

    /**
     * Read from the arguments in request. A null value means no product, which the click handler
     * reports as not being an activity product.
     */
    private ProductDetailsEntity productDetails;
    /**
     * Created lazily in request. Its null check keeps a repeated request from restarting the
     * countdown or binding the prices again.
     */
    CountdownHandler countDown;
    boolean activityEnded;
    /**
     * Screen width in pixels, used for both sides of the product image so it shows as a square
     * across the full width.
     */
    private int imageSize;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_valubale;
    }

    @Override
    protected void request() {
        // Loading stops at once because the data comes from the arguments, not from a network
        // call.
        stopLoading();
        productDetails = (ProductDetailsEntity) getArguments().getSerializable("response");
        imageSize = AppUtils.getScreenWidth(getActivity());
        if (productDetails != null) {
            Glide.with(getActivity()).load(productDetails.getDatas().getThumbimage()).apply(AppUtils.getImageOptions()).into(goodsIcon);
            goodsIcon.setLayoutParams(new LinearLayout.LayoutParams(imageSize,imageSize));
            productName.setText(productDetails.getDatas().getTitle());
            if (countDown == null) {
                countDown = new CountdownHandler(this);
                for (int i = 0; i < productDetails.getDatas().getSpecifications().size(); i++) {
                    // Only specifications with activity id "3" set the prices. If several match,
                    // the last one wins; if none match, the price views keep their layout text.
                    if (productDetails.getDatas().getSpecifications().get(i).getActiveid().equals("3")) {
                        price.setText("¥" + productDetails.getDatas().getSpecifications().get(i).getPrice());
                        oldPrice.setText("¥" + productDetails.getDatas().getSpecifications().get(i).getOldprice());
                    }
                }
                // Setting the flags replaces the paint's existing ones, so anti-aliasing is added
                // back next to the strike-through.
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (productDetails.getDatas().getActive() != null) {
                    remiansNum.setText("还剩" + productDetails.getDatas().getActive().getActive_nownum() + "份");
                    // A missing plus time falls back to "1", so the countdown always starts with a
                    // value.
                    countDown.startCountdown(productDetails.getDatas().getActive().getPlustime() == null ? "1" : productDetails.getDatas().getActive().getPlustime());
                    countDown.setFinishListener(new TrailValuableCountdownListener(this));
                }
            }
        }
    }

    /**
     * Receives a formatted remaining time. Once activityEnded is true, the format is ignored and
     * the ended label is shown instead.
     */
    public final void updateCounter(String format) {
        if (activityEnded) {
            tvCounter.setText("已结束");
        } else {
            tvCounter.setText("剩余" + format + "结束");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the countdown's queued messages so no later tick touches views after the fragment
        // is destroyed.
        if (countDown != null)
            countDown.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.try_right_now)
    public void onViewClicked() {
        // The checks run in order: ended activity first, then missing product or activity data,
        // then login state.
        if (activityEnded) {
            AppUtils.showToast(getActivity(), "活动已结束");

        } else if (productDetails == null || productDetails.getDatas().getActive() == null) {
            AppUtils.showToast(getActivity(), "此商品不是活动商品");
        } else {
            String userInfo = SpCache.getUserInfo();
            // No cached user info means the user is not logged in, so the login screen opens
            // instead of the order screen.
            if (TextUtils.isEmpty(userInfo)) {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                UserInfo info1 = JsonUtils.fromJson(userInfo, UserInfo.class);
                Intent intent = new Intent(getActivity(), HandinOrderAactivity.class);
                CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(info1.getUserid(), info1.getUsertoken());
                List<CreateOrderEntity.StoreInfoBean> storeInfoBeanList = new ArrayList<>();
                List<CreateOrderEntity.StoreInfoBean.ProductBean> productBeanList = new ArrayList<>();
                // One product line made from the activity's specification id, with the fixed
                // values "1" and "4" for the other arguments.
                CreateOrderEntity.StoreInfoBean.ProductBean productBean = new CreateOrderEntity.StoreInfoBean.ProductBean(productDetails.getDatas().getActive().getSpeid(), "1", "4");
                //添加入数组
                productBeanList.add(productBean);
                //添加入参数
                CreateOrderEntity.StoreInfoBean storeInfoBean = new CreateOrderEntity.StoreInfoBean(productDetails.getDatas().getStoreid(), productBeanList);
                storeInfoBeanList.add(storeInfoBean);
                // The order holds the user id and token plus one store with the single product. It
                // is sent to HandinOrderAactivity as the "createOrderEntity" extra, which requires
                // the entity to be serializable or parcelable.
                CreateOrderEntity createOrderEntity = new CreateOrderEntity(userInfoBean, storeInfoBeanList);
                intent.putExtra("createOrderEntity",createOrderEntity);
                getActivity().startActivity(intent);
            }
        }
    }
}
