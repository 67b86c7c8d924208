/*
 * Lets the user file a refund or return request for one product of an order passed in through the
 * intent. onCreate fills in the product summary, chooses from the order state which of the two
 * handling types is offered, and sets up a four-column photo grid. Photos chosen in the picker
 * come back through onActivityResult. There each one is decoded, compressed to JPEG and
 * Base64-encoded into photoBase64List. The reason is picked from a bottom dialog, and the submit
 * click posts a SalesRuEntity as JSON.
 */
package com.ixmevan.meirenyu.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.OrderDetailBean;
import com.ixmevan.meirenyu.Entity.SalesRuEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.photo.FullyGridLayoutManager;
import com.ixmevan.meirenyu.photo.GridImageAdapter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：退款/退货申请，选择的图片用base64转码后添加到集合随申请上传
 */

public class SalesReturnActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView  submitButton;
    private ImageView refundRadio;
    private ImageView salesRadio;
    private RelativeLayout causeLayout;

    TextView stateView;


    /**
     * Order read from the orderDetail extra. itemPosition selects the product inside
     * order_info.product and defaults to 0 when finalPosition is absent.
     */
    private OrderDetailBean orderDetail;
    private int itemPosition;

    private ImageView  productImage;
    private TextView   productTitleView;
    private TextView   productNumberView;
    private TextView   priceView;
    private EditText   infoInput;
    private RecyclerView photoRecycler;
    private TextView     refundMoneyView;
    private TextView     fundView;
    /**
     * Stays null until a picker result arrives. Submission sends an empty list in that case.
     */
    private ArrayList<String>   photoBase64List;
    /**
     * Handling type sent to the server: 1 goes with the sales radio, 2 with the refund radio.
     */
    private String              handleType         = "1";
    /**
     * Starts empty, and submission is refused while it stays empty.
     */
    String reason = "";

    List<LocalMedia> selectedMedia=new ArrayList<>();
    /**
     * Maximum number of photos the grid adapter is told to allow.
     */
    int maxSelectNum =4;
    Dialog loadingDialog;
    Dialog causeDialog;
    int pictureThemeId;

    private GridImageAdapter photoAdapter;
    /**
     * Listener handed to the grid adapter for its add-photo action.
     */
    private GridImageAdapter.OnAddPhotoListener photoListener=new SalesReturnPictureSelectListener(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_retun);
        // Precondition: the orderDetail extra must be present and itemPosition must index an
        // existing product, because every summary line below dereferences them.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("orderDetail");
        itemPosition = getIntent().getIntExtra("finalPosition", 0);

        //原因弹窗
        causeLayout = (RelativeLayout) findViewById(R.id.rl_cause);
        infoInput = (EditText) findViewById(R.id.et_sales_info);

        TextView titleView = (TextView) findViewById(R.id.tv_middle);
        titleView.setText("退款");
        backButton = (ImageView) findViewById(R.id.iv_left);
        refundRadio = (ImageView) findViewById(R.id.iv_refud);
        salesRadio = (ImageView) findViewById(R.id.iv_sales);
        submitButton = (TextView) findViewById(R.id.tv_sales_submit);
        stateView = (TextView) findViewById(R.id.tv_state);


        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        refundRadio.setOnClickListener(this);
        salesRadio.setOnClickListener(this);
        causeLayout.setOnClickListener(this);


        // 商品图片
        productImage = (ImageView) findViewById(R.id.iv_sales_imageView);
        productTitleView = (TextView) findViewById(R.id.tv_sales_title);
        fundView = (TextView) findViewById(R.id.tv_fund);

        productNumberView = (TextView) findViewById(R.id.tv_sales_number);
        priceView = (TextView) findViewById(R.id.tv_sales_price);
        refundMoneyView = (TextView) findViewById(R.id.tv_refund_money);
        // 加载商品图片
        Glide.with(this)
                .load(orderDetail.order_info.product.get(itemPosition).imageurl)

                .apply(AppUtils.getImageOptions())
                .into(productImage);
        productTitleView.setText(orderDetail.order_info.product.get(itemPosition).product_title);
        productNumberView.setText("×" + orderDetail.order_info.product.get(itemPosition).number);
        priceView.setText("￥" + orderDetail.order_info.product.get(itemPosition).price);

        // Order state 2 offers only the sales option: handleType stays 1 and the refund amount is
        // hidden. Any other state offers only refund: handleType becomes 2 and its radio is shown
        // checked.
        if (orderDetail.order_info.orderstate.equals("2")) {
            refundRadio.setVisibility(View.GONE);
            refundMoneyView.setVisibility(View.GONE);
        } else {
            handleType="2";
            refundRadio.setImageResource(R.drawable.address_check_down);
            salesRadio.setVisibility(View.GONE);
            fundView.setVisibility(View.GONE);
        }



        pictureThemeId = R.style.picture_default_style;
        photoRecycler = (RecyclerView) findViewById(R.id.recycler_view);
        // Four columns, equal to maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        photoRecycler.setLayoutManager(manager);
        photoAdapter = new GridImageAdapter(this,photoListener);
        // The adapter starts on the initial empty list. onActivityResult later creates a new list
        // object, so the list must be set on the adapter again there.
        photoAdapter.setList(selectedMedia);
        photoAdapter.setSelectMax(maxSelectNum);
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new SalesReturnMediaClickListener(this));
        new com.luck.picture.lib.d.b(this).a(Manifest.permission.WRITE_EXTERNAL_STORAGE).a(new SalesReturnPermissionObserver(this));






    }

    /**
     * 将图片压缩为JPEG并转为base64编码
     */

    private static String encodeBitmapToBase64(Bitmap image) {
        // Compresses in memory at JPEG quality 100 and encodes with Base64.DEFAULT, which puts
        // line breaks into the output string.
        Bitmap bitmap = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * 显示提示弹窗
     */
    void showResultDialog(String title, String message) {
        // The new dialog replaces any earlier reference held in loadingDialog.
        loadingDialog = DialogUtils.createTipDialog(this, new SalesReturnConfirmClickListener(this), title, message);
        loadingDialog.show();
    }




    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188 is handled. Any other result leaves the current
        // photos as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:


                    // 图片选择结果回调
                    selectedMedia = new ArrayList<>();
                    if (data != null) {
                        selectedMedia = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                        if (selectedMedia == null) {
                            //没有数据的处理
                            selectedMedia = new ArrayList<>();
                        }
                    }
                    photoAdapter.setList(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    Log.i("草拟大爷", "集合的长度------" + selectedMedia.size());
                    String  b64;
                    // The Base64 list is rebuilt from scratch on every result, so it follows the
                    // latest selection in the same order.
                    photoBase64List=new ArrayList<>();
                    for (int i= 0;i< selectedMedia.size();i++){
                        // The string returned by b() is passed to BitmapFactory.decodeFile as a
                        // file path.
                        String url=selectedMedia.get(i).b();
                        Log.i("草拟大爷", "集合的长度------" + url);

                        Bitmap image= BitmapFactory.decodeFile(url);

                        b64=encodeBitmapToBase64(image);

                        photoBase64List.add(encodeBitmapToBase64(image));
                    }
                    Log.i("草拟大爷", "photo------" + photoBase64List.toString());



                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog;
        switch (v.getId()) {
            case R.id.iv_left:   // 返回界面
                finish();
                break;

            case R.id.tv_sales_submit:
                // If reason is still empty, a toast is shown and the method returns before the
                // loading indicator appears or anything is sent.
                if ("".equals(reason)) {
                    AppUtils.showToast(this, "请选择退款/退货原因");
                    return;
                }
                // Shown before the request is built; nothing in this method hides it again.
                LoadingHelper.showLoading(this);
                //留言


                String info = infoInput.getText().toString().trim();
                SalesRuEntity requestRu = new SalesRuEntity();

                // shoptoken comes from the chosen product and ordertoken from the order itself.
                requestRu.setShoptoken(orderDetail.order_info.product.get(itemPosition)
                        .shoptoken);
                requestRu.setHandletype(handleType);
                requestRu.setOrdertoken(orderDetail.order_info.ordertoken);
                requestRu.setReason(reason);
                requestRu.setExplain(info);
                // With no picker result yet, an empty voucher list is sent instead of null.
                if (null == photoBase64List) {
                    ArrayList<String> photoes = new ArrayList<>();

                    requestRu.setVoucher(photoes);
                } else {
                    requestRu.setVoucher(photoBase64List);
                }

                String url =
                        "https://203.0.113.10/AppServer/index.php/" + "refund/refund";

                // The entity is serialized to JSON and posted. The response goes to
                // SalesReturnSubmitCallback, built on this activity.
                String entityJson= JsonUtils.toJson(requestRu);

                AppUtils.post(url, entityJson,
                        new SalesReturnSubmitCallback(this));
                break;
            /*选择退款还是退货*/
            case R.id.iv_refud:


                // Choosing refund sets handleType to 2 and swaps the two radio images so only one
                // shows as checked. The sales case below mirrors this with 1.
                handleType="2";
                refundRadio.setImageResource(R.drawable.address_check_down);
                salesRadio.setImageResource(R.drawable.address_check_up);
                break;

            case R.id.iv_sales:
                handleType="1";
                salesRadio.setImageResource(R.drawable.address_check_down);
                refundRadio.setImageResource(R.drawable.address_check_up);
                break;

            case R.id.rl_cause:
                // One listener built on this activity serves all five options in the dialog.
                final SalesReturnReasonClickListener reasonListener=new SalesReturnReasonClickListener(this);

                // 底部原因弹窗
                dialog = new Dialog(this, R.style.BoDialog);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View vv = LayoutInflater.from(this).inflate(R.layout.dialog_bootom,
                        null,
                        false);
                TextView cause_one = (TextView) vv.findViewById(R.id.tv_cancel);
                TextView cause_two = (TextView) vv.findViewById(R.id.tv_one);
                TextView cause_three = (TextView) vv.findViewById(R.id.tv_two);
                TextView cause_four = (TextView) vv.findViewById(R.id.tv_three);
                TextView cause_five = (TextView) vv.findViewById(R.id.tv_four);
                cause_one.setOnClickListener(reasonListener);
                cause_two.setOnClickListener(reasonListener);
                cause_three.setOnClickListener(reasonListener);
                cause_four.setOnClickListener(reasonListener);
                cause_five.setOnClickListener(reasonListener);

                dialog.setContentView(vv);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                lp.x = 0; // 新位置X坐标
                lp.y = dialogWindow.getWindowManager().getDefaultDisplay()
                        .getHeight(); // 新位置Y坐标
                dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
                // setAttributes runs before width and height are assigned. Those two values are
                // then applied by passing the same params to onWindowAttributesChanged.
                dialogWindow.setAttributes(lp);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                dialog.onWindowAttributesChanged(lp);
                // Kept in causeDialog so it can be reached after this click returns.
                causeDialog = dialog;
                causeDialog.show();
                break;

            default:
                break;
        }

    }

}
