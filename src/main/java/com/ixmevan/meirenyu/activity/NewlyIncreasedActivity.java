/*
 * Screen for adding a delivery address or editing an existing one. onCreate reads a "state" extra,
 * an address bean and the cached user info, and fills the form from the bean when state is "0".
 * onClick handles three views: back finishes the screen, the region row hides the keyboard and
 * opens a CityPickerView whose choice goes to CityPickedListener, and save validates the four
 * inputs before posting an AlterAddressEntity as JSON. The state value read at creation sets both
 * the title and which entity fields and callback the save uses, and edit mode needs the address
 * extra to be present.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.AlterAddressEntity;
import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.Validator;
import com.lljjcoder.city_20170724.CityPickerView;

public class NewlyIncreasedActivity extends FragmentActivity implements
        View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private TextView saveButton;
    TextView cityText;
    private EditText detailsInput;//详细地址
    private EditText nameInput;//收货人
    private EditText phoneInput;
    private LinearLayout cityLayout;
    Dialog loadingDialog;
    private UserInfo userInfo;
    /**
     * Read once in onCreate and not changed afterwards, so the mode chosen at launch holds for
     * every later save.
     */
    private String editMode;//判断是编辑地址还是新增地址   0为编辑地址，其他为新增地址

    /**
     * Used only in edit mode, where it seeds the form and supplies the id and default flag sent
     * back unchanged.
     */
    private OrderInfoResponseEntity.UserInfoBean.AddressBean address;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_newlyincreased);
        // A missing extra gives null, which the "0".equals checks treat as add mode.
        editMode = getIntent().getStringExtra("state");
        address = (OrderInfoResponseEntity.UserInfoBean.AddressBean) getIntent()
                .getSerializableExtra("addressBean");

        // Parsed once from the cached JSON string; save checks it for null before filling the
        // entity.
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);

        backButton = (ImageView) findViewById(R.id.iv_left);
        titleText = (TextView) findViewById(R.id.tv_middle);
        saveButton = (TextView) findViewById(R.id.tv_save);
        cityText = (TextView) findViewById(R.id.tv_city);
        detailsInput = (EditText) findViewById(R.id.et_details);
        nameInput = (EditText) findViewById(R.id.et_name);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        cityLayout = (LinearLayout) findViewById(R.id.ll_city);

        backButton.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Only the exact string "0" selects edit mode; in that branch a null address bean would
        // fail on the first getter.
        if ("0".equals(editMode)) {
            titleText.setText("编辑地址");
            nameInput.setText(address.getConsignee());
            phoneInput.setText(address.getPhone());
            cityText.setText(address.getCity());
            detailsInput.setText(address.getAddress());

        } else {
            titleText.setText("新增地址");
        }

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_city:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                // A new picker is built on each tap and always opens at the same default region,
                // with only the province wheel wrapping around.
                CityPickerView mPicker = new CityPickerView.Builder(this)
                        .textSize(14)
                        .title("地区选择")
                        .titleTextColor("#000000")
                        .province("北京")
                        .city("北京")
                        .district("海淀区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(5)
                        .itemPadding(10)
                        .build();
                mPicker.show();
                //设置回调
                mPicker.setOnCityItemClickListener(new CityPickedListener(this));
                break;
            case R.id.tv_save:
                // Save goes ahead only if name, phone, region and details are all non-blank after
                // trimming, the phone passes Validator.isPhoneNumber, and the region text is no
                // longer the placeholder prompt.
                if (!TextUtils.isEmpty(nameInput.getText().toString().trim())
                        && !TextUtils.isEmpty(phoneInput.getText().toString().trim())
                        && true == Validator.isPhoneNumber(phoneInput.getText().toString().trim())
                        && !TextUtils.isEmpty(cityText.getText().toString().trim())
                        && !"请选择收货地址".equals(cityText.getText().toString().trim())
                        && !TextUtils.isEmpty(detailsInput.getText().toString().trim())) {
                    final Dialog dialog = new Dialog(NewlyIncreasedActivity.this, R.style.logingDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.view_tips_loading, null, false));
                    dialog.setCanceledOnTouchOutside(true);
                    // 设置窗口弹出动画
                    dialog.getWindow().setWindowAnimations(R.style.BoDialog);
                    // Kept in the package-visible field so the callback objects, which receive
                    // this activity, can reach the dialog.
                    loadingDialog = dialog;
                    loadingDialog.show();
                    if ("0".equals(editMode)) {//编辑地址
                        //收货人
                        String name = nameInput.getText().toString().trim();
                        //手机号
                        String phone = phoneInput.getText().toString().trim();
                        //省市区
                        String city = cityText.getText().toString().trim();
                        //详细地址
                        String addressInput = detailsInput.getText().toString().trim();

                        AlterAddressEntity entity = new AlterAddressEntity();
                        // Both branches fill the entity only when cached user info exists.
                        if (userInfo != null) {
                            // Edit keeps the server id and default flag of the original address
                            // and replaces the other four fields with the trimmed inputs.
                            entity.setId(address.getId());
                            entity.setUserId(userInfo.getUserid());
                            entity.setConsignee(name);
                            entity.setPhone(phone);
                            entity.setCity(city);
                            entity.setAddress(addressInput);
                            entity.setIsDefault(address.getIsdefault());
                        }

                        String url = "https://203.0.113.10/server/index.php/" + "UserAddresslist/edit_address";
                        // The entity is serialized by JsonUtils and posted; EditAddressCallback
                        // gets this activity to act on the reply.
                        AppUtils.post(url, JsonUtils.toJson(entity)
                                , new EditAddressCallback(NewlyIncreasedActivity.this));
                    } else {//新增地址
                        //收货人
                        String name = nameInput.getText().toString().trim();
                        //手机号
                        String phone = phoneInput.getText().toString().trim();
                        //省市区
                        String city = cityText.getText().toString().trim();
                        //详细地址
                        String addressInput = detailsInput.getText().toString().trim();

                        AlterAddressEntity entity = new AlterAddressEntity();
                        if (userInfo != null) {
                            entity.setUserId(userInfo.getUserid());
                            entity.setConsignee(name);
                            entity.setPhone(phone);
                            entity.setCity(city);
                            entity.setAddress(addressInput);
                            // A newly added address is always sent with a default flag of "0".
                            entity.setIsDefault("0");
                        }

                        String url = "https://203.0.113.10/server/index.php/" + "UserAddresslist/edit_address";
                        // Same request shape as the edit branch, but without an id and with
                        // AddAddressCallback handling the reply.
                        AppUtils.post(url, JsonUtils.toJson(entity)
                                , new AddAddressCallback(NewlyIncreasedActivity.this));
                    }

                } else {
                    // First reports any empty field or the untouched region placeholder; only when
                    // none of those applies does it go on to test the phone format.
                    if ("".equals(nameInput.getText().toString().trim())
                            || "".equals(phoneInput.getText().toString().trim())
                            || "请选择收货地址".equals(cityText.getText().toString().trim())
                            || "".equals(detailsInput.getText().toString().trim())) {

                        Toast.makeText(NewlyIncreasedActivity.this, "请填写完整信息", Toast.LENGTH_LONG).show();
                    } else if (!Validator.isPhoneNumber(phoneInput.getText().toString().trim())) {
                        Toast.makeText(NewlyIncreasedActivity.this, "手机号码不正确！请认真填写", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;

        }
    }

}
