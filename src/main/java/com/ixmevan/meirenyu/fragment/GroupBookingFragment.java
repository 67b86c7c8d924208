/*
 * Shows a group-buy product page. init reads the serialized product details from the arguments,
 * and bindData2 fills the image, texts, group price, favourite icon and team list once. Clicks on
 * the price, group and specification views open a bottom dialog that picks the group
 * specification. The favourite icon flips local state and posts the change. The static helpers
 * take the fragment as a parameter and read its productDetails, activeBean and specificationId, so
 * startGroupBooking relies on bindData2 having set activeBean and on the dialog having set
 * specificationId. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.ixmevan.meirenyu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.GroupTeamAdapter;
import com.ixmevan.meirenyu.activity.GroupBookingActivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;
import com.ixmevan.meirenyu.custom.TagsLayout;
import com.ixmevan.meirenyu.custom.WrapLinearLayoutManager;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingFragment extends BaseFragment {

    String className = getClass().getSimpleName();
    /**
     * Side length in pixels of the square product image, taken from the screen width in init.
     */
    private int productImageSize;
    private RecyclerViewDecoration itemDecoration;
    private WrapLinearLayoutManager layoutManager;

    Dialog bottomDialog, reloginDialog;
    /**
     * Favourite flag kept as the server string: "0" means not favourited and any other value means
     * favourited; onViewClicked flips it between "0" and "1".
     */
    private String favourite;
    /**
     * Id of the group specification shown in the dialog; it stays null until the dialog has been
     * opened once, and startGroupBooking puts it into the order.
     */
    String specificationId;
    ProductDetailsEntity.DatasBean.ActiveBean activeBean;
    private View rootView;
    private Unbinder unbinder;
    int index;
    /**
     * One listener shared by the dialog's start and close buttons.
     */
    private View.OnClickListener dialogClickListener = new GroupBookingDialogClickListener(this);
    @BindView(R.id.product_profile)
    ImageView productProfile;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.now_price)
    TextView nowPrice;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.shopping_toghter_free)
    TextView shoppingToghterFree;
    @BindView(R.id.group_booking_price)
    TextView groupBookingPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.group_num)
    TextView groupNum;
    @BindView(R.id.check_specification)
    TextView checkSpecification;
    @BindView(R.id.tv_collect)
    ImageView tvCollect;
    @BindView(R.id.esay_recy)
    RecyclerView esayRecy;
    private GroupTeamAdapter teamAdapter;
    private String loginInfo;
    ProductDetailsEntity productDetails;

    @Override
    protected int generateContentViewID() {
        return R.layout.activity_group_booking;
    }

    @Override
    public void init() {
        // The product arrives as a Serializable under the "data" key; if it is absent, bindData2
        // returns without binding anything.
        productDetails = (ProductDetailsEntity) getArguments().getSerializable("data");
        getArguments().getString("uid");

        bottomDialog = new Dialog(getActivity(), R.style.my_dialog);
        // Screen size is initialised before its width is read, so the product image is as wide and
        // as tall as the screen.
        AppUtils.initScreenSize(getActivity());
        productImageSize = AppUtils.getScreenWidth(getActivity());
        bindData2();
    }

    private void bindData2() {
        // hasLoadedData comes from the base class and makes the binding run only once per fragment
        // instance, even if init is called again.
        if (productDetails == null||hasLoadedData) {
            return;
        }
        hasLoadedData = true;
        ProductDetailsEntity.DatasBean datas = productDetails.getDatas();
        activeBean = datas.getActive();
        Glide.with(getActivity()).load(datas.getThumbimage()).apply(AppUtils.getImageOptions()).into(productProfile);
        productProfile.setLayoutParams(new LinearLayout.LayoutParams(productImageSize, productImageSize));
        title.setText(datas.getTitle());
        subTitle.setText(datas.getDescription());
        // Prices come from the first specification whose activeid is "2"; if none matches, the
        // price views keep their layout text.
        for (int i = 0; i < datas.getSpecifications().size(); i++) {
            ProductDetailsEntity.DatasBean.SpecificationsBean bean = datas.getSpecifications().get(i);
            if (bean.getActiveid().equals("2")) {
                nowPrice.setText("¥" + bean.getPrice());
                oldPrice.setText("原价¥" + bean.getOldprice());
                // When the price is null, the group price label is left empty instead of showing a
                // null price.
                groupBookingPrice.setText(bean.getPrice() == null ? "" : "拼团价¥" + bean.getPrice());
                break;
            }
        }
        // Strikes through the original price; the anti-alias flag is passed too because setFlags
        // replaces all paint flags.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (activeBean != null) {
            // The tip shows sucnum minus one, so a group of 3 shows 2; a missing sucnum inserts an
            // empty string.
            groupNum.setText(String.format(getString(R.string.group_tip), activeBean.getSucnum() == null ? "" : Integer.valueOf(activeBean.getSucnum()) - 1) + "");
        }
        tvCollect.setImageResource(datas.getFavourite().equals("0") ? R.drawable.big_collect : R.drawable.big_collect_up);
        favourite = datas.getFavourite();

        // The team list is laid out vertically, with m5dp spacing between items and bottom spacing
        // enabled on the decoration.
        layoutManager = new NonScrollLinearLayoutManager(this, getActivity(), LinearLayoutManager.VERTICAL, false);
        esayRecy.setLayoutManager(layoutManager);
        itemDecoration = new RecyclerViewDecoration((int) getActivity().getResources().getDimension(R.dimen.m5dp));
        esayRecy.addItemDecoration(itemDecoration);
        itemDecoration.enableBottom(true);

        // The adapter is created on the first binding; an existing one is reset with the current
        // active data and redrawn instead of being replaced.
        if (teamAdapter == null) {
            teamAdapter = new GroupTeamAdapter(getActivity(), productDetails);
            esayRecy.setAdapter(teamAdapter);
        } else {
            teamAdapter.clearProductDetails();
            teamAdapter.setActiveBean(productDetails.getDatas().getActive());
            teamAdapter.notifyDataSetChanged();
        }

        // Records the product in the local browse history with its id, title, price and thumbnail.
        AppUtils.saveBrowseRecord(productDetails.getDatas().getId(), productDetails.getDatas().getTitle(), productDetails.getDatas().getPrice(), productDetails.getDatas().getThumbimage());
    }

    // Clears the saved login and asks the user to log in again.
    static void showReloginDialog(GroupBookingFragment fragment) {
        fragment.reloginDialog = DialogUtils.createTipDialog(fragment.getActivity(), new GroupBookingLoginDialogListener(fragment),
                "检测到您的账号在别处登录，请重新登录", null);
        // Stored user info is emptied before the dialog shows, so the favourite click, which tests
        // that string for emptiness, sends the user to login.
        SpCache.setUserInfo("");
        fragment.reloginDialog.show();
    }

    // Checks stock and group limits, then opens the group booking order page.
    static void startGroupBooking(GroupBookingFragment fragment) {
        // Login is tested by parsing the stored user JSON; a null result opens the login screen
        // instead of the order.
        UserInfo userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        if (userInfo == null) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
            return;
        }
        // Without an active group-buy record there is nothing to order, so the call does nothing.
        if (fragment.productDetails.getDatas().getActive() == null) {
            return;
        }
        // A null current count is read as "0" and stops with a toast; for example, active_nownum
        // "5" passes on to the limit checks.
        if (Integer.valueOf(fragment.productDetails.getDatas().getActive().getActive_nownum() == null ? "0"
                : fragment.productDetails.getDatas().getActive().getActive_nownum()).intValue() == 0) {
            AppUtils.showToast(fragment.getActivity(), "库存已完");
        } else {
            if (fragment.productDetails.getDatas().getActive().getIcan() <= 0
                    || fragment.productDetails.getDatas().getActive().getMaxnum() <= fragment.productDetails.getDatas().getActive().getMynum()) {
                // Permission is checked before the per-user count, so with ican 0 and mynum equal
                // to maxnum only the permission toast appears; with ican 1, maxnum 2 and mynum 2,
                // the count limit toast appears.
                if (fragment.productDetails.getDatas().getActive().getIcan() <= 0) {
                    AppUtils.showToast(fragment.getActivity(), "您已无开团权限");
                    return;
                }
                if (fragment.productDetails.getDatas().getActive().getMynum() >= fragment.productDetails.getDatas().getActive().getMaxnum()) {
                    AppUtils.showToast(fragment.getActivity(), "您参加此商品参团的次数已到达上限");
                    return;
                }
            }
            // The order holds one store with a single product built from specificationId, the
            // fixed values "1" and "3", the team product id from activeBean and the user id.
            Intent intent = new Intent(fragment.getActivity(), GroupBookingActivity.class);
            CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(userInfo.getUserid(),
                    userInfo.getUsertoken());
            ArrayList<CreateOrderEntity.StoreInfoBean> storeList = new ArrayList<>();
            ArrayList<CreateOrderEntity.StoreInfoBean.ProductBean> productList = new ArrayList<>();
            productList.add(new CreateOrderEntity.StoreInfoBean.ProductBean(fragment.specificationId, "1", "3",
                    fragment.activeBean.getTeamproductid(), userInfo.getUserid()));
            storeList.add(new CreateOrderEntity.StoreInfoBean(fragment.productDetails.getDatas().getStoreid(), productList));
            // The order, the full product details, the active record and the share link are passed
            // as extras to the order page, with order_type "3".
            intent.putExtra("createOrderEntity", new CreateOrderEntity(userInfoBean, storeList));
            intent.putExtra("responsedata", fragment.productDetails);
            intent.putExtra("order_type", "3");
            intent.putExtra("active", fragment.activeBean);
            intent.putExtra("sharelink", fragment.productDetails.getDatas().getSharelink());
            fragment.getActivity().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is re-created, so a returning fragment shows the
        // same hierarchy and its bound data; ButterKnife binds again each time because
        // onDestroyView unbinds.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Countdowns kept by the team adapter are cancelled here; the adapter exists only if
        // bindData2 ran.
        if (teamAdapter != null) {
            teamAdapter.cancelCountDowns();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners; the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @OnClick({R.id.shopping_toghter_free, R.id.group_booking_price, R.id.check_specification, R.id.tv_collect})
    public void onViewClicked(View view) {
        // Only the four views named in the annotation reach here: the collect icon toggles the
        // favourite, and the other three open the same specification dialog.
        switch (view.getId()) {
            case R.id.tv_collect:
                String accountInfo = SpCache.getUserInfo();
                // An empty stored user string means logged out, so the login screen opens and the
                // favourite state stays unchanged.
                if (TextUtils.isEmpty(accountInfo)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // The icon and the flag change before the request is sent;
                    // GroupBookingRequestCallback receives the server reply.
                    if (favourite.equals("0")) {
                        favourite = "1";
                        tvCollect.setImageResource(R.drawable.big_collect_up);
                    } else {
                        favourite = "0";
                        tvCollect.setImageResource(R.drawable.big_collect);
                    }
                    UserInfo userInfo = JsonUtils.fromJson(accountInfo, UserInfo.class);
                    AddFavouriteEntity addFavourite = new AddFavouriteEntity();
                    addFavourite.setShopId(productDetails.getDatas().getId());
                    addFavourite.setShopToken(productDetails.getDatas().getShoptoken());
                    addFavourite.setUserId(userInfo.getUserid());
                    addFavourite.setUserToken(userInfo.getUsertoken());
                    // The add-favourite request carries the product id, shop token and user
                    // credentials as JSON.
                    AppUtils.post(new StringBuilder("https://203.0.113.10/AppServer/index.php/")
                            .append("UserFavourite/addFavourite").toString(), JsonUtils.toJson(addFavourite), new GroupBookingRequestCallback(this));
                }
                break;

            case R.id.shopping_toghter_free:
            case R.id.group_booking_price:
            case R.id.check_specification:
                // A fresh dialog layout is inflated on every open and set as the dialog content,
                // replacing the previous one.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.group_booking_dialog, null);
                layout.findViewById(R.id.start_group).setOnClickListener(dialogClickListener);
                layout.findViewById(R.id.close_dialog).setOnClickListener(dialogClickListener);
                ((TextView) layout.findViewById(R.id.title)).setText(productDetails.getDatas().getTitle());
                Glide.with(getActivity()).load(productDetails.getDatas().getThumbimage()).apply(AppUtils.getImageOptions()).into(((ImageView) layout.findViewById(R.id.goods_icon)));
                TagsLayout labelLayout = (TagsLayout) layout.findViewById(R.id.label_layout);
                List<ProductDetailsEntity.DatasBean.SpecificationsBean> specificationsBeanList = productDetails.getDatas().getSpecifications();
                // With no specifications, the label area stays empty and specificationId keeps its
                // earlier value.
                if (specificationsBeanList != null && specificationsBeanList.size() > 0) {
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    for (int i = 0; i < specificationsBeanList.size(); i++) {
                        TextView tvLabel = new TextView(getActivity());
                        tvLabel.setText(specificationsBeanList.get(i).getTitle());
                        tvLabel.setTextColor(Color.BLACK);
                        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.m14sp));

                        // The first specification gets the highlighted background and the rest get
                        // the outlined one; each label's click listener knows its index and the
                        // label layout.
                        if (i == 0) {
                            tvLabel.setBackgroundResource(R.drawable.corner_bg_red_10);
                        } else {
                            tvLabel.setBackgroundResource(R.drawable.corner_stroke_gray_3);
                        }
                        tvLabel.setOnClickListener(new GroupBookingTagClickListener(this, labelLayout, tvLabel, i));
                        // Only the first specification whose activeid is "2" is added to the
                        // layout and has its id stored in specificationId; the loop then ends, so
                        // later ones are not shown.
                        if (specificationsBeanList.get(i).getActiveid().equals("2")) {
                            tvLabel.getText().toString();
                            specificationsBeanList.get(i).getShopid();
                            specificationsBeanList.get(i).getShoptoken();
                            specificationId = specificationsBeanList.get(i).getId();
                            productDetails.getDatas().getImgurl();
                            labelLayout.addView(tvLabel, layoutParams);

                            break;
                        }
                    }
                }
                bottomDialog.setContentView(layout);
                bottomDialog.setCanceledOnTouchOutside(true);
                // The dialog window sits at the bottom, spans the full screen width and is
                // slightly transparent at 0.9 alpha.
                Window window = bottomDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.dialogstyle);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.x = 0;
                layoutParams.y = -20;
                layoutParams.width = (int) getResources().getDisplayMetrics().widthPixels;
                // measure(0, 0) measures with an unspecified size, so the window height becomes
                // the layout's natural height.
                layout.measure(0, 0);
                layoutParams.height = layout.getMeasuredHeight();
                layoutParams.alpha = 0.9f;
                window.setAttributes(layoutParams);
                bottomDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void request() {
        // The loading indicator stops at once; the stored login string is kept in loginInfo.
        stopLoading();
        loginInfo = SpCache.getUserInfo();
        JsonUtils.fromJson(loginInfo, UserInfo.class);
    }

}
