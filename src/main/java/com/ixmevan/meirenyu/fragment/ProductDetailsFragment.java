/*
 * Shows one product's detail page built from a ProductDetailsEntity passed in the arguments under
 * "data", plus a countdown and sold-count strip when the "type" argument is 1. init looks up the
 * views, sends every clickable view to onClick, binds the entity and saves a browse record;
 * setProductData rebinds later with a new type and entity. onClick routes to favourite toggling,
 * the cart, comments, specification picking and buying, and the specification dialog hands this
 * fragment to each of its listeners. The package-level fields quantity, specId, specIndex,
 * activityType, boughtCount, limitPerUser and reduceCount are only read here, by addToCart,
 * buyNow, isBeyondLimit and decreaseInventory.
 */
package com.ixmevan.meirenyu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.JoinCartEntity;
import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.activity.ProductCommentsActivity;
import com.ixmevan.meirenyu.mvp.view.InventoryListener;
import com.ixmevan.meirenyu.mvp.presenter.ProductDetailsPresenter;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.ixmevan.meirenyu.custom.TagsLayout;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements InventoryListener so callers can ask it to lower the stored stock of the chosen
 * specification through decreaseInventory.
 */
public class ProductDetailsFragment extends BaseFragment implements View.OnClickListener, InventoryListener {

    /**
     * Created and shown by showReloginDialog, which also clears the cached user info first.
     */
    Dialog loginDialog;

    String tag = this.getClass().getSimpleName();

    private ImageView ivBanner;
    private TextView tvTitle;

    private PullToRefreshScrollView scrollView;

    TextView tvPrice;
    private TextView tvOldPrice;
    private TextView tvSoldNum;
    private TextView tvRemainderTime;
    private TextView tvSubTitle;
    private ImageView ivCollect;
    private RelativeLayout rlComments;
    private TextView tvJoinCart;
    /**
     * Its text doubles as selection state: addToCart and buyNow compare it with the placeholder
     * written by bindProductInfo and open the dialog while it still matches.
     */
    TextView tvSpecifications;
    private TextView tvBuy;
    private RelativeLayout rlChooseSpecs;
    private LinearLayout llGroupBuy;//倒计时布局
    private RelativeLayout llToCart;//去购物车的布局

    /**
     * Taken from the first specification in init; stays null when that list is empty and is then
     * sent as-is in favourite and cart requests.
     */
    String shopId;
    String shopToken;
    String selectSpecHint = "请选择规格";
    /**
     * "0" means not favourited; seeded from the entity in init and flipped in onClick before the
     * favourite request is sent.
     */
    private String favourite = "";


    @Override

    protected int generateContentViewID() {
        return R.layout.product_page;
    }

    /**
     * Only created when type is 1 and the active start type is 1 or 2; onDestroyView clears its
     * pending work.
     */
    CountdownHandler countdown;
    private int type;

    /**
     * Reads "data" and "type" (default 0) from the arguments; the view lookups and listener wiring
     * run even when data is null, but the binding and presenter only run with data.
     */
    @Override
    public void init() {
        data = (ProductDetailsEntity) getArguments().getSerializable("data");
        AppUtils.initScreenSize(getActivity());
        getArguments().getString("uid");
        type = getArguments().getInt("type", 0);
        // One dialog is kept for the fragment's life; each showSpecificationDialog call replaces
        // its content view.
        specDialog = new Dialog(getActivity(), R.style.my_dialog);
        ivBanner = (ImageView) getmRootView().findViewById(R.id.iv_banner);
        tvTitle = (TextView) getmRootView().findViewById(R.id.tv_producet_name);
        scrollView = (PullToRefreshScrollView) getmRootView().findViewById(R.id.sv_main);
        tvPrice = (TextView) getmRootView().findViewById(R.id.tv_price);
        tvOldPrice = (TextView) getmRootView().findViewById(R.id.old_price);
        tvSoldNum = (TextView) getmRootView().findViewById(R.id.sold_num);
        tvRemainderTime = (TextView) getmRootView().findViewById(R.id.remainder_time);
        tvSubTitle = (TextView) getmRootView().findViewById(R.id.sub_title);
        ivCollect = (ImageView) getmRootView().findViewById(R.id.tv_collect);
        rlComments = (RelativeLayout) getmRootView().findViewById(R.id.check_comments);
        tvJoinCart = (TextView) getmRootView().findViewById(R.id.tv_join_cart);
        tvSpecifications = (TextView) getmRootView().findViewById(R.id.tv_specifications);
        getmRootView().findViewById(R.id.label_layout);
        tvBuy = (TextView) getmRootView().findViewById(R.id.tv_buy);
        getmRootView().findViewById(R.id.rl_dialog);
        llGroupBuy = (LinearLayout) getmRootView().findViewById(R.id.ll_group_buy);
        llToCart = (RelativeLayout) getmRootView().findViewById(R.id.ll_to_cart);
        rlChooseSpecs = (RelativeLayout) getmRootView().findViewById(R.id.rl_choose_specifications);
        ivCollect.setOnClickListener(this);
        llToCart.setOnClickListener(this);
        tvJoinCart.setOnClickListener(this);
        rlComments.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        rlChooseSpecs.setOnClickListener(this);
        // The banner gets a square height equal to the screen width, e.g. a 1080-pixel-wide screen
        // gives a 1080 by 1080 banner.
        int width = AppUtils.getScreenWidth(getActivity());
        ivBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
        // Pull-to-refresh is turned off, so the view only scrolls.
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Runs before the null check on data; it only reads data when type is 1.
        setGroupBuyVisibility(type);
        if (data != null) {
            ProductDetailsEntity productDetailsEntity = data;
            Glide.with(getActivity()).load(productDetailsEntity.getDatas().getThumbimage())
                    .apply(AppUtils.getImageOptions()).into(ivBanner);
            bindProductInfo(productDetailsEntity);
            favourite = productDetailsEntity.getDatas().getFavourite();
            // shopId and shopToken come from the first specification only, and only when the list
            // has entries.
            if (!productDetailsEntity.getDatas().getSpecifications().isEmpty()) {
                shopId = productDetailsEntity.getDatas().getSpecifications().get(0).getShopid();
                shopToken = productDetailsEntity.getDatas().getSpecifications().get(0).getShoptoken();
            }
            productDetailsEntity.getDatas().getImgurl();
            // The presenter exists only when data was present; onDestroyView detaches it only if
            // set.
            presenter = new ProductDetailsPresenter(this, getActivity());

            // A browse record is saved only when the product id is not null.
            if (productDetailsEntity.getDatas().getId() != null) {
                AppUtils.saveBrowseRecord(productDetailsEntity.getDatas().getId(),
                        productDetailsEntity.getDatas().getTitle(),
                        productDetailsEntity.getDatas().getPrice(),
                        productDetailsEntity.getDatas().getThumbimage());
            }
        }
    }


    /**
     * Start type 2 and start type 1 choose different countdown label formats; any other start
     * type, or a null active block, creates no countdown here, so the old price and sold count are
     * not filled. A countdown made by an earlier call stays in place.
     */
    private void setGroupBuyVisibility(int type) {
        if (type == 1) {
            llGroupBuy.setVisibility(View.VISIBLE);
            ProductDetailsEntity.DatasBean.ActiveBean active = data.getDatas().getActive();
            if (active != null)
                if (active.getStarttype() == 2) {
                    countdown = new CountdownHandler(tvRemainderTime, getString(R.string.from_end_to_start));
                } else if (active.getStarttype() == 1) {
                    countdown = new CountdownHandler(tvRemainderTime, getString(R.string.from_start_to_end));
                }
            if (countdown != null) {
                if (active.getStarttime() != null) {
                    // The start time string is passed on only when present; the labels below are
                    // filled either way.
                    countdown.startCountdown(active.getStarttime());
                }
                tvOldPrice.setText("¥"
                        + data.getDatas().getOldprice());
                // Setting the flags replaces the paint's existing flags with strike-through plus
                // anti-aliasing.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (active.getActive_number() != null && active.getActive_nownum() != null) {
                    // Sold count is total minus remaining, e.g. active_number "50" and
                    // active_nownum "12" give 38; Integer.valueOf throws NumberFormatException on
                    // non-numeric strings.
                    tvSoldNum.setText("已抢" + (Integer.valueOf(active.getActive_number())
                            - Integer.valueOf(active.getActive_nownum())) + "件");
                }
                countdown.setFinishListener(new ProductDetailsCountdownListener(this));
            }
        } else {
            llGroupBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the active price only for type 1 with start type 1, otherwise the regular price, and
     * always resets the specification label to the placeholder, so rebinding clears any choice
     * shown there.
     */
    private void bindProductInfo(ProductDetailsEntity productDetailsEntity) {
        tvTitle.setText(productDetailsEntity.getDatas().getTitle());
        if (type == 1 && productDetailsEntity.getDatas().getActive() != null
                && productDetailsEntity.getDatas().getActive().getStarttype() == 1) {
            tvPrice.setText("¥" + productDetailsEntity.getDatas().getActive().getPrice());
        } else {
            tvPrice.setText("¥" + productDetailsEntity.getDatas().getPrice());
        }
        tvSpecifications.setText("规格数量：请选择");
        // A favourite value of "0" shows the outline icon; any other value shows the filled one.
        ivCollect.setImageResource((productDetailsEntity.getDatas().getFavourite().equals("0")) ? R.drawable.big_collect
                : R.drawable.big_collect_up);
        tvSubTitle.setText(productDetailsEntity.getDatas().getDescription());

    }

    /**
     * Assigns type and data before calling the helpers because both read the fields; the banner
     * image, favourite flag and shopId set in init are not refreshed.
     */
    public final void setProductData(int type, ProductDetailsEntity data) {
        this.type = type;
        this.data = data;
        setGroupBuyVisibility(type);
        bindProductInfo(data);
    }

    /**
     * Set in init or setProductData and read by the click handlers, the dialog and the static
     * helpers.
     */
    ProductDetailsEntity data;


    ProductDetailsPresenter presenter;

    /**
     * 显示规格选择对话框
     */
    Dialog specDialog;
    /**
     * Reset to "0" on every dialog open and not written anywhere else in this class.
     */
    String chosenFlag = "";

    /**
     * clickFlag is ADD_CART, BUY or 0 from the specification row, and is passed unchanged to the
     * confirm listener.
     */
    private void showSpecificationDialog(final int clickFlag) {
        chosenFlag = "0";//初始化为0，
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.specifications_layout, null);

        ImageView ivProduct = (ImageView) dialogView.findViewById(R.id.product_img);
        Glide.with(getActivity()).load(data.getDatas().getThumbimage()).apply(AppUtils.getImageOptions()).into(ivProduct);
        final TextView tvConfirmPrice = (TextView) dialogView.findViewById(R.id.tv_confirm_price);
        final TextView tvStock = (TextView) dialogView.findViewById(R.id.tv_stock);
        ImageView close = (ImageView) dialogView.findViewById(R.id.close_dialog);
        final TextView tvReduce = (TextView) dialogView.findViewById(R.id.tv_reduce);
        TextView tvAdd = (TextView) dialogView.findViewById(R.id.tv_add);
        final EditText etNum = (EditText) dialogView.findViewById(R.id.et_num);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        // Each listener receives this fragment plus the views it works on, such as the quantity
        // field and the price label.
        close.setOnClickListener(new ProductDetailsDismissClickListener(this));
        tvAdd.setOnClickListener(new ProductDetailsIncreaseListener(this, etNum, tvConfirmPrice));
        tvReduce.setOnClickListener(new ProductDetailsDecreaseListener(this, etNum, tvConfirmPrice));
        tvConfirm.setOnClickListener(new ProductDetailsConfirmListener(this, etNum, clickFlag));
        //添加规格
        TagsLayout tagsLayout = (TagsLayout) dialogView.findViewById(R.id.label_layout);
        List<ProductDetailsEntity.DatasBean.SpecificationsBean> specifications = data.getDatas().getSpecifications();
        // One tag per specification; its index i is handed to the select listener so it can tell
        // which entry was tapped.
        if (specifications != null && specifications.size() > 0) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < specifications.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(specifications.get(i).getTitle());
                textView.setTextColor(Color.BLACK);
                // getDimension already returns pixels, so the size is applied with the pixel unit
                // to avoid scaling it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.m14sp));
                textView.setBackgroundResource(R.drawable.corner_stroke_gray_3);
                textView.setOnClickListener(new ProductDetailsSpecSelectListener(this, etNum, tagsLayout, textView, specifications, i, tvConfirmPrice, tvStock));
                tagsLayout.addView(textView, params);
            }
        }
        specDialog.setContentView(dialogView);
        specDialog.setCanceledOnTouchOutside(true);
        Window window = specDialog.getWindow();
        // The dialog sits at the bottom of the screen as a sheet and uses the dialogstyle
        // animations.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes unspecified specs for both sides, so the measured height is the
        // content's natural height, which becomes the window height.
        dialogView.measure(0, 0);
        lp.height = dialogView.getMeasuredHeight();
        // An alpha of 0.9 makes the dialog window slightly see-through.
        lp.alpha = 0.9f;
        window.setAttributes(lp);
        specDialog.show();
    }

    /**
     * Only read in this class, by decreaseInventory.
     */
    int reduceCount;

    @Override
    public void decreaseInventory() {
        data.getDatas().getSpecifications().get(specIndex).setInventory("" + (Integer.valueOf(data.getDatas().getSpecifications().get(specIndex).getInventory()) - reduceCount));
    }

    /**
     * 立即购买
     */
    final void buyNow() {
        String userInfo = SpCache.getUserInfo();
        UserInfo info = JsonUtils.fromJson(userInfo, UserInfo.class);
        if (TextUtils.isEmpty(userInfo)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (tvSpecifications.getText().toString().equals("规格数量：请选择")) {
                showSpecificationDialog(BUY);
            } else {
                Intent handinOrderIntent = new Intent(getActivity(), HandinOrderAactivity.class);
                CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(info.getUserid(), info.getUsertoken());
                ArrayList<CreateOrderEntity.StoreInfoBean> storeInfoBeanList = new ArrayList<>();
                ArrayList<CreateOrderEntity.StoreInfoBean.ProductBean> productBeanList = new ArrayList<>();
                // Product type code "2" is used only when type is 1 and activityType is 1,
                // otherwise "1"; quantity is sent as a string.
                productBeanList.add((type == 1 && activityType == 1) ?
                        new CreateOrderEntity.StoreInfoBean.ProductBean(specId, "" + quantity, "2")
                        : new CreateOrderEntity.StoreInfoBean.ProductBean(specId, "" + quantity, "1"));
                CreateOrderEntity.StoreInfoBean storeInfoBean = new CreateOrderEntity.StoreInfoBean(data.getDatas().getStoreid(), productBeanList);
                storeInfoBeanList.add(storeInfoBean);
                CreateOrderEntity entity = new CreateOrderEntity(userInfoBean, storeInfoBeanList);
                // The entity travels as an intent extra, so CreateOrderEntity has to be
                // Serializable or Parcelable.
                handinOrderIntent.putExtra("createOrderEntity", entity);
                startActivity(handinOrderIntent);
            }
        }

    }

    @Override
    protected void request() {
        stopLoading();
    }

    int quantity = 0;
    String specId;

    public final String getSpecId() {
        return specId;
    }

    /**
     * Flags passed to showSpecificationDialog; 0 is used when the specification row itself is
     * tapped.
     */
    private static final int ADD_CART = 1;
    private static final int BUY = 2;

    /**
     * Defaults to 0, so before any choice it points at the first specification.
     */
    int specIndex;

    int boughtCount;
    int limitPerUser;
    /**
     * Starts at -1, so the per-user limit checks stay off until it becomes 1.
     */
    int activityType = -1;

    /**
     * 加入购物车
     */
    final void addToCart() {
        String userInfo = SpCache.getUserInfo();
        UserInfo info = JsonUtils.fromJson(userInfo, UserInfo.class);
        if (activityType == 1 && boughtCount >= limitPerUser) {
            AppUtils.showToast(getActivity(), "此活动规格每人限购" + limitPerUser + "个");
        } else {
            if (TextUtils.isEmpty(userInfo)) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                if (tvSpecifications.getText().toString().equals("规格数量：请选择")) {
                    showSpecificationDialog(ADD_CART);
                } else {
                    String token = (info != null) ? info.getToken() : "";
                    // Quantity and activityType are sent as strings, together with the id of the
                    // specification at specIndex.
                    JoinCartEntity cartRequest = new JoinCartEntity(info.getUserid(), token,
                            shopId, "" + quantity,
                            data.getDatas().getSpecifications().get(specIndex).getId(),
                            "" + activityType
                    );

                    // The request body is the JSON form of the entity; the callback receives this
                    // fragment.
                    AppUtils.post("https://203.0.113.10/ShopServer/index.php/"
                            + "Cart/in_cart", JsonUtils.toJson(cartRequest), new ProductDetailsAddCartCallback(this));
                }
            }
        }

    }

    /**
     * 数量已达库存或活动限购时提示，返回 true
     */
    static boolean isBeyondLimit(ProductDetailsFragment fragment) {
        boolean beyond;
        if (fragment.quantity >= Integer.valueOf(fragment.data.getDatas()
                .getSpecifications().get(fragment.specIndex).getInventory())) {
            AppUtils.showToast(fragment.getActivity(), "库存不足");
            beyond = true;
        } else if (fragment.activityType == 1 && fragment.quantity >= fragment.limitPerUser) {
            AppUtils.showToast(fragment.getActivity(),
                    "此商品每人限购" + fragment.limitPerUser + "个");
            beyond = true;
        } else {
            beyond = false;
        }
        return beyond;
    }

    /**
     * Clearing the cached user info makes every later empty-user check in this class send the user
     * to login.
     */
    static void showReloginDialog(ProductDetailsFragment fragment) {
        fragment.loginDialog = DialogUtils.createTipDialog(fragment.getActivity(), new ProductDetailsLoginClickListener(fragment),
                "检测到您的账号在别处登录，请重新登录", null);
        SpCache.setUserInfo("");
        fragment.loginDialog.show();
    }


    @Override
    public void onClick(View v) {
        if (v == ivCollect) {
            String userInfo = SpCache.getUserInfo();
            if (TextUtils.isEmpty(userInfo)) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                // The icon flips before the request is sent; the request body carries ids and
                // tokens but no favourite value.
                if (favourite.equals("0")) {
                    favourite = "1";
                    ivCollect.setImageResource(R.drawable.big_collect_up);
                } else {
                    favourite = "0";
                    ivCollect.setImageResource(R.drawable.big_collect);
                }
                UserInfo info = JsonUtils.fromJson(userInfo, UserInfo.class);
                AddFavouriteEntity collect = new AddFavouriteEntity();
                collect.setShopId(shopId);
                collect.setShopToken(shopToken);
                collect.setUserId(info.getUserid());
                collect.setUserToken(info.getUsertoken());
                AppUtils.post("https://203.0.113.10/ShopServer/index.php/" + "UserFavourite/addFavourite",
                        JsonUtils.toJson(collect),
                        new ProductDetailsCollectCallback(this));
            }
        } else if (v == tvJoinCart) {
            addToCart();
        } else if (v == llToCart) {

            if (TextUtils.isEmpty(SpCache.getUserInfo())) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                // Opens MainActivity with index 2 and finishes the current activity, so Back does
                // not return to this page.
                Intent i = new Intent(getActivity(), MainActivity.class);
                i.putExtra("index", 2);
                getActivity().startActivity(i);
                getActivity().finish();
            }

        } else if (v == rlChooseSpecs) {
            // Flag 0 matches neither ADD_CART nor BUY.
            showSpecificationDialog(0);
        } else if (v == tvBuy) {
            buyNow();
        } else if (v == rlComments) {
            Intent intent = new Intent(getActivity(), ProductCommentsActivity.class);
            // Comments are looked up by the product's shop token.
            intent.putExtra("shoptoken", data.getDatas().getShoptoken());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdown != null)
            countdown.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.detachView();
    }
}
