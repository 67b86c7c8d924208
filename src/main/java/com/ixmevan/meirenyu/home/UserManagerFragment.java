/*
 * Personal center screen. onCreateView sends users with no saved info to login and inflates the
 * layout only once. onActivityCreated wires every tile and the service grid to this class, draws
 * the avatar and name from the saved user info, and registers two receivers that redraw them on
 * broadcasts; onDestroy unregisters both. Order tiles open the order list with a payState from 1
 * to 4, and service grid positions 0 to 8 open other screens. Position 7 asks HelpPresenter for a
 * phone number, which comes back through showHelp to open the dialer.
 */
package com.ixmevan.meirenyu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.ServiceGridAdapter;
import com.ixmevan.meirenyu.activity.AddressActivity;
import com.ixmevan.meirenyu.activity.AfterAndSalesActivity;
import com.ixmevan.meirenyu.activity.CommonWebActivity;
import com.ixmevan.meirenyu.activity.CouponActivity;
import com.ixmevan.meirenyu.activity.GroupBookingOrderListActivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.MyCollectActivity;
import com.ixmevan.meirenyu.activity.MyFootprintActivity;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;
import com.ixmevan.meirenyu.activity.PeronalInfoActivity;
import com.ixmevan.meirenyu.activity.PersonageTryActivity;
import com.ixmevan.meirenyu.activity.SettingActivity;
import com.ixmevan.meirenyu.activity.SiginActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.custom.LineGridView;
import com.ixmevan.meirenyu.presenter.HelpPresenter;
import com.ixmevan.meirenyu.presenter.view.BaseView;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.custom.CircleImageView;
import com.bumptech.glide.Glide;

/**
 * 个人中心界面
 */

public class UserManagerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, BaseView {

    /**
     * 待付款
     */
    private LinearLayout waitPayLayout;
    /**
     * 待发货
     */
    private LinearLayout waitDeliveryLayout;
    /**
     * 已发货
     */
    private LinearLayout deliveredLayout;
    /**
     * 待评价
     */
    private LinearLayout waitCommentLayout, myOrderLayout, afterSalesLayout;
    /**
     * Row that opens the personal info editor.
     */
    private RelativeLayout editLayout;
    /**
     * Inflated once and kept, so later onCreateView calls return the same view tree with its
     * listeners already bound.
     */
    private View rootView;
    /**
     * 设置
     */
    private ImageView settingIcon;
    /**
     * Drawn from the cache file, a remote URL or a default drawable, depending on login state and
     * broadcasts.
     */
    private CircleImageView avatarView;
    private TextView userNameView;
    private LineGridView serviceGrid;
    /**
     * Supplies the service items whose positions onItemClick maps to screens.
     */
    private ServiceGridAdapter serviceAdapter;
    /**
     * Registered in onActivityCreated. The null checks in onDestroy cover the case where
     * registration never happened.
     */
    private AvatarReceiver avatarReceiver;
    private UserInfoReceiver userInfoReceiver;
    /**
     * Created anew on each tap of service position 7. This fragment receives its result as the
     * BaseView.
     */
    private HelpPresenter phoneHelper;
    private String TAG = getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation and does not stop inflation, so the fragment still builds
        // its view beneath the login screen.
        if (TextUtils.isEmpty(SpCache.getUserInfo())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
        // Reused if the framework asks for the view again, so the findViewById calls below keep
        // finding the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_grzx, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView is set by onCreateView, which the framework calls before onActivityCreated.
        settingIcon = (ImageView) rootView.findViewById(R.id.iv_setting);
        afterSalesLayout = (LinearLayout) rootView.findViewById(R.id.ll_after_sales);
        deliveredLayout = (LinearLayout) rootView.findViewById(R.id.ll_deliveried);
        waitCommentLayout = (LinearLayout) rootView.findViewById(R.id.ll_wait_for_comment);
        waitPayLayout = (LinearLayout) rootView.findViewById(R.id.ll_wait_for_pay);
        waitDeliveryLayout = (LinearLayout) rootView.findViewById(R.id.ll_wait_for_delivery);
        editLayout = (RelativeLayout)rootView.findViewById(R.id.rl_edit);
        myOrderLayout = (LinearLayout) rootView.findViewById(R.id.my_order);
        userNameView = (TextView) rootView.findViewById(R.id.user_name);
        rootView.findViewById(R.id.img_bg);
        avatarView = (CircleImageView) rootView.findViewById(R.id.user_profile);
        serviceGrid = (LineGridView) rootView.findViewById(R.id.gv_servicec);

        // Order tiles, settings and the edit row route to onClick, and grid items route to
        // onItemClick.
        afterSalesLayout.setOnClickListener(this);
        deliveredLayout.setOnClickListener(this);
        waitCommentLayout.setOnClickListener(this);
        waitPayLayout.setOnClickListener(this);
        waitDeliveryLayout.setOnClickListener(this);
        serviceGrid.setOnItemClickListener(this);
        settingIcon.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        serviceAdapter = new ServiceGridAdapter(getActivity());
        serviceGrid.setAdapter(serviceAdapter);

        // 用户中心设置头像
        // 获取用户数据中心的有无登录的状态
        boolean isLogined = AppUtils.isLogin(getActivity());
        // Parsed once here and reused for both the avatar and the name below.
        UserInfo userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        if (!isLogined) {
            // Without a login the avatar comes from a cached local file. decodeFile yields null
            // when the file is missing or unreadable, which leaves the current image in place.
            Bitmap bitmap = BitmapFactory.decodeFile(StoragePaths.cacheDir + "/pic1.jpg");
            if (bitmap != null) {
                avatarView.setImageBitmap(bitmap);
            }
        } else {
            // Login state comes from AppUtils, but the Glide branch also needs saved info. When
            // that info is empty, the default drawable is set as the background instead.
            if (!TextUtils.isEmpty(SpCache.getUserInfo())) {

                Glide.with(getActivity())
                        .load(userInfo.getUsericon())
                        .apply(AppUtils.getImageOptions())
                        .into(avatarView);
            } else {
                avatarView.setBackgroundResource(R.drawable.common_top_usercenter_normal);
            }
        }
        // The name is set only when saved info exists, since userInfo is read from it.
        if (!TextUtils.isEmpty(SpCache.getUserInfo())) {
            userNameView.setText(userInfo.getUsername());
        }
        // Both receivers are registered on the host activity rather than this fragment, so they
        // must be unregistered there, as onDestroy does.
        avatarReceiver = new AvatarReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("set_head");
        getActivity().registerReceiver(avatarReceiver, intentFilter);
        userInfoReceiver = new UserInfoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_shopping_cart");
        getActivity().registerReceiver(userInfoReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        // Declared here because only the edit row uses it.
        Intent intent;
        switch (v.getId()) {
            // The four tiles open the same order list with their own payState: 1 for wait-for-pay,
            // 2 for wait-for-delivery, 3 for delivered and 4 for wait-for-comment.
            case R.id.ll_wait_for_pay:
                Intent intentWaitForPay = new Intent(getActivity(), MyOrDerActivity.class);
                intentWaitForPay.putExtra("payState", 1);
                startActivity(intentWaitForPay);
                break;
            case R.id.ll_wait_for_delivery:
                Intent intentWaitForDelivery = new Intent(getActivity(), MyOrDerActivity.class);
                intentWaitForDelivery.putExtra("payState", 2);
                startActivity(intentWaitForDelivery);
                break;
            case R.id.ll_deliveried:
                Intent intentDelivered = new Intent(getActivity(), MyOrDerActivity.class);
                intentDelivered.putExtra("payState", 3);
                startActivity(intentDelivered);
                break;
            case R.id.ll_wait_for_comment:
                Intent intentComment = new Intent(getActivity(), MyOrDerActivity.class);
                intentComment.putExtra("payState", 4);
                startActivity(intentComment);
                break;
            case R.id.ll_after_sales:
                Intent intentAfterSales = new Intent(getActivity(), AfterAndSalesActivity.class);
                startActivity(intentAfterSales);
                break;
            case R.id.rl_edit:
                intent = new Intent(getActivity(), PeronalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.my_order:
                // Opens the order list with no payState extra.
                Intent orderIntent = new Intent(getActivity(), MyOrDerActivity.class);
                startActivity(orderIntent);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // These position numbers must match the item order of ServiceGridAdapter.
        switch (position) {
            case 0:
                Intent groupIntent = new Intent(getActivity(), GroupBookingOrderListActivity.class);
                startActivity(groupIntent);
                break;
            case 1:
                Intent couponIntent = new Intent(getActivity(), CouponActivity.class);
                startActivity(couponIntent);
                break;
            case 2:
                Intent tryIntent = new Intent(getActivity(), PersonageTryActivity.class);
                startActivity(tryIntent);
                break;
            case 3:
                Intent siginIntent = new Intent(getActivity(), SiginActivity.class);
                startActivity(siginIntent);
                break;
            case 4:
                Intent footPrintIntent = new Intent(getActivity(), MyFootprintActivity.class);
                startActivity(footPrintIntent);
                break;
            case 5:
                Intent collectIntent = new Intent(getActivity(), MyCollectActivity.class);
                startActivity(collectIntent);
                break;
            case 6:
                Intent addressIntent = new Intent(getActivity(), AddressActivity.class);
                startActivity(addressIntent);
                break;
            case 7:
                // The number is not returned here, because HelpPresenter delivers it through
                // showHelp.
                phoneHelper = new HelpPresenter(this);
                phoneHelper.fetchHelp("phone");
                break;
            case 8:
                AppUtils.startActivity(getActivity(), CommonWebActivity.class);
                break;
        }
    }

    @Override
    public void showHelp(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission. The
        // user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Inner class so it can reach this fragment's avatar and name views.
     */
    final class AvatarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing mark yields -1, which matches no case, so such a broadcast changes
            // nothing.
            int mark = intent.getIntExtra("mark", -1);
            switch (mark){
                case 0:
                    // Same cache path as the logged-out avatar in onActivityCreated.
                    Bitmap bitmap = BitmapFactory.decodeFile(StoragePaths.cacheDir + "/pic1.jpg");
                    if (bitmap != null) {
                        avatarView.setImageBitmap(bitmap);
                    }
                    break;
                case 1:
                    // Mark 1 carries the new name in the "nickname" extra.
                    String nickname = intent.getStringExtra("nickname");
                    userNameView.setText(nickname);
                    break;
            }
        }
    }

    /**
     * Answers the refresh_shopping_cart action by redrawing both the avatar and the name from
     * saved info.
     */
    final class UserInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads saved info instead of intent extras, so the sender must update SpCache before
            // broadcasting.
            String userInfo = SpCache.getUserInfo();
            if (!TextUtils.isEmpty(userInfo)) {
               UserInfo infoBean = JsonUtils.fromJson(userInfo, UserInfo.class);
                // An empty icon URL falls back to the default drawable. Otherwise Glide loads it
                // with the app's shared image options.
                if (TextUtils.isEmpty(infoBean.getUsericon())) {
                    avatarView.setImageResource(R.drawable.common_top_usercenter_normal);
                } else {
                    Glide.with(getActivity())
                            .load(infoBean.getUsericon())
                            .apply(AppUtils.getImageOptions())
                            .into(avatarView);
                }
                userNameView.setText(infoBean.getUsername());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver was registered on the activity, so it is removed from the same activity.
        if (avatarReceiver != null) {
            getActivity().unregisterReceiver(avatarReceiver);
        }
        if (userInfoReceiver !=null){
            getActivity().unregisterReceiver(userInfoReceiver);
        }
    }

}
