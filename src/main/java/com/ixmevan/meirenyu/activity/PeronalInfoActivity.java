/*
 * Shows and edits the user's profile: nickname, gender, phone, birthday and avatar. initView reads
 * the cached user and shows an avatar, initData posts the user token, and showPersonalInfo fills
 * the text fields from the reply. Changing the avatar runs the camera or album, then a system crop
 * into pic1.jpg, then a background thread that encodes the crop and hands it to UserInfoPresenter.
 * onActivityResult and onRequestPermissionsResult chain these steps by request code. Nickname
 * edits return through code 99, and gender and birthday choices go through dialogs and handlers
 * built with this activity.
 */
package com.ixmevan.meirenyu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.GetUserBean;
import com.ixmevan.meirenyu.Entity.PersonalInfo;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.presenter.UserInfoPresenter;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.custom.CircleImageView;
import com.ixmevan.meirenyu.view.DateTimeDialog;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PeronalInfoActivity extends BaseActivity {
    @BindView(R.id.iv_us_head)
    CircleImageView ivUsHead;
    @BindView(R.id.rl_us_change_ps)
    RelativeLayout rlUsChangePs;
    @BindView(R.id.rl_us_nickname)
    RelativeLayout rlUsNickname;
    @BindView(R.id.rl_us_gender)
    RelativeLayout rlUsGender;
    @BindView(R.id.rl_us_birthday)
    RelativeLayout rlUsBirthday;
    @BindView(R.id.rl_us_container)
    RelativeLayout rlUsContainer;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_change_nickname)
    TextView tvChangeNickname;
    @BindView(R.id.rl_user_center_change_head)
    RelativeLayout rlUserCenterChangeHead;
    @BindView(R.id.rl_us_phone_num)
    RelativeLayout rlUsPhoneNum;
    @BindView(R.id.tv_change_phone_num)
    TextView tvChangePhoneNum;
    @BindView(R.id.tv_change_gender)
    TextView tvChangeGender;
    @BindView(R.id.tv_change_birthday)
    TextView tvChangeBirthday;
    String tag = this.getClass().getSimpleName();
    private UserInfo userInfo;
    Bitmap headBitmap;
    private Uri cropUri;
    String defaultBirthday = "2014-8-23";
    /**
     * Given to DateTimeDialog, which reports the chosen date through it.
     */
    private Handler birthdayHandler = new BirthdayUpdateHandler(this);
    private Handler headHandler = new HeadImageHandler(this);
    /**
     * Camera output file: takePhoto shares it through getFileUri, and the camera result crops it.
     */
    private File picFile = new File(StoragePaths.cacheDir, "pic.jpg");
    /**
     * Holds the album pick while the storage permission request with code 5 is pending, and is
     * replaced by a FileProvider URI once that request is granted.
     */
    private Uri pendingUri;
    UserInfoPresenter uploader;

    // Fills the user fields from the server reply
    static void showPersonalInfo(PeronalInfoActivity activity, String result) {
        // Copies username, sex, phone and birthdate from the parsed result into the four text
        // views.
        PersonalInfo info = JsonUtils.fromJson(result, PersonalInfo.class);
        activity.tvChangeNickname.setText(info.getResult().getUsername());
        activity.tvChangeGender.setText(info.getResult().getSex());
        activity.tvChangePhoneNum.setText(info.getResult().getPhone());
        activity.tvChangeBirthday.setText(info.getResult().getBirthdate());
    }

    @Override
    public void initView() {
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        uploader = new UserInfoPresenter(this);
        // The crop writes to pic1.jpg, the same file initView decodes as the cached head when the
        // user is logged out.
        cropUri = Uri.fromFile(new File(StoragePaths.cacheDir, "pic1.jpg"));
        UserInfo loginBean = userInfo;//当前若已登录则显示，若未登录使用缓存数据。
        // Logged out: show the last cropped head if that file decodes. Logged in: load the stored
        // icon URL with the shared avatar options.
        if (!AppUtils.isLogin( this)) {
            Bitmap cachedHead = BitmapFactory.decodeFile(StoragePaths.cacheDir + "/pic1.jpg");
            if (cachedHead != null) {
                ivUsHead.setImageBitmap(cachedHead);
            }
        } else {
            Glide.with(this)
                    .load(loginBean.getUsericon())
                    .apply(AppUtils.getAvatarOptions())
                    .into(ivUsHead);
        }
        tvMiddle.setText("我的");
    }

    /**
     * Runs on UploadHeadThread. It encodes the bitmap as PNG at quality 100, then as Base64, and
     * posts message 1 to headHandler. It passes the same code 1 and the string to the presenter,
     * then broadcasts set_head with mark 0. It returns false only when a caught exception has a
     * non-empty stack trace.
     */
    public final boolean uploadHead(Bitmap cropImg) {
        boolean upSuccess = true;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            cropImg.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            String base64Head = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
            final int DONE = 1;
            headHandler.obtainMessage(DONE).sendToTarget();
            int MINE = 0;
            this.uploader.updateUserMessage(DONE, base64Head);
            Intent refreshMine = new Intent("set_head");
            refreshMine.putExtra("mark", MINE);
            sendBroadcast(refreshMine);
        } catch (Exception e) {
            if (e.getStackTrace().length > 0) {
                upSuccess = false;
            }
        }
        return upSuccess;
    }

    /**
     * Parses with yyyy-MM-dd and rejects a date later than the current time with a toast. A string
     * that fails to parse is logged and still returns true.
     */
    public final boolean isValidBirthday(String birthday) {
        boolean ans = true;
        long now = System.currentTimeMillis();//ms
        Date nowDate = new Date(now);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date selectDate = sf.parse(birthday);
            long select = selectDate.getTime();//ms
            if (select > now) {
                Toast.makeText(this, "生日应该小于当前时间，请重新设定", Toast.LENGTH_SHORT).show();
                ans = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ans;
    }


    @Override
    public void initData() {
        GetUserBean getUserInfoRequestBean = new GetUserBean();
        // A missing token is sent as an empty string.
        getUserInfoRequestBean.user_token = userInfo.getUsertoken() == null ? "" : userInfo.getUsertoken();

        // The reply goes to PersonalInfoLoadCallback, which is built with this activity.
        AppUtils.post("https://203.0.113.10/MeiYuServer/index.php/" + "UserMessage/getusermessage",
                JsonUtils.toJson(getUserInfoRequestBean),
                new PersonalInfoLoadCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    private static Uri getFileUri(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".openfileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Starts the system crop with request code 3, asking for a square 200x200 JPEG written to
     * cropUri. return-data is false, so onActivityResult reads the result from that file and not
     * from the intent.
     */
    private void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action" + ".CROP");
        // A content URI needs read and write grants for the crop app; on API 19 to 23 the picked
        // URI is resolved to a real path and passed as a file URI instead.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("output", cropUri);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                String realPath = LoadingHelper.getPath(this, uri);
                intent.setDataAndType(Uri.fromFile(new File(realPath)), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra("output", cropUri);
        }

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }


    /**
     * Request code 1; the photo is written to picFile and not returned in the result intent.
     */
    final void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(this, picFile));
        startActivityForResult(takePhotoIntent, 1);
    }

    /**
     * Moves encoding and upload off the main thread, keeping a reference to the enclosing activity
     * until run returns.
     */
    final class UploadHeadThread extends Thread {
        private Bitmap bitmap;
        private PeronalInfoActivity activity;

        public UploadHeadThread(Bitmap bitmap) {
            super();
            activity = PeronalInfoActivity.this;
            this.bitmap = bitmap;
        }

        @Override
        public final void run() {
            super.run();
            Log.e(activity.tag, "run: ");
            activity.uploadHead(bitmap);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int FROM_CAMERA = 1;
        final int FROM_ALBUM = 2;
        final int CROP_AND_GET = 3;
        // Camera (1) leads to a crop of picFile. Album (2) on API 24 and up first asks for storage
        // permission (5), then crops. Crop (3) decodes the result and uploads it.
        switch (requestCode) {
            case FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    cropImage(getFileUri(this, picFile));
                }
                break;
            case FROM_ALBUM:
                if (data != null) {
                    pendingUri = data.getData();
                    // On API 24 and up the crop waits for onRequestPermissionsResult, which
                    // rewraps pendingUri as a FileProvider URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    } else {
                        cropImage(pendingUri);
                    }
                    Uri targetUri = pendingUri;
                }
                break;
            case CROP_AND_GET:
                if (resultCode != RESULT_OK) {
                    break;
                }
                Log.e(tag, "setPicToView: ");
                // Decodes the file the crop wrote; when decoding yields null, for example because
                // the file is missing, the upload is skipped with no message.
                String realPath = LoadingHelper.getPath(this, cropUri);
                Bitmap bitmap = BitmapFactory.decodeFile(realPath);
                if (bitmap != null) {
                    headBitmap = bitmap;
                    // Looks for the first CONNECTED network; if none is found or the
                    // ConnectivityManager is null, a toast is shown and nothing is uploaded.
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo targetNetwork = null;
                    if (connectivityManager != null) {
                        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                        if (networkInfo != null) {
                            for (NetworkInfo info : networkInfo) {
                                if (info.getState() == NetworkInfo.State.CONNECTED) {
                                    targetNetwork = info;
                                    break;
                                }
                            }
                        }
                    }
                    if (targetNetwork == null) {
                        Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // headBitmap keeps the last decoded crop, while the upload itself runs on a
                    // new thread.
                    new UploadHeadThread(bitmap).start();
                }
                break;
            case 30:
                if (resultCode == RESULT_OK) {
                    String scanResult = data.getStringExtra("SCAN_RESULT");
                }
                break;
            case 99:
                // Result of EditNickNameActivity started with code 99; only the label is updated
                // here.
                if (data != null) {
                    String nickName = data.getStringExtra("nickname");
                    tvChangeNickname.setText(nickName);

                }
                break;
            default:
                break;
        }
        // Reached for every request code, after the cases above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4: //获取相机权限
                // Code 4 is the camera permission; when granted, takePhoto starts.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    AppUtils.showToast(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务");
                }
                break;
            case 5:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Code 5: the album URI is resolved to a file path and shared again through
                    // FileProvider so the crop app can read it.
                    String realPath = LoadingHelper.getPath(PeronalInfoActivity.this, pendingUri);
                    File file = new File(realPath);
                    pendingUri = FileProvider.getUriForFile(this, getPackageName() + ".openfileprovider", file);
                    cropImage(pendingUri);
                } else {
                    Toast.makeText(this, "你拒绝了此应用对读取联系人权限的申请！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @OnClick({R.id.rl_us_change_ps, R.id.iv_left, R.id.rl_us_nickname, R.id.rl_us_gender, R.id.rl_us_birthday, R.id.rl_user_center_change_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_center_change_head:
                // Avatar dialog: each of its three rows gets a listener built with this activity
                // and the dialog. The dialog is stretched to the display width and placed at the
                // bottom with no padding.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View homeDialogView = factory.inflate(R.layout.change_head_dialog, null);
                final Dialog alertDialog = builder.create();
                ((AlertDialog) alertDialog).setView(homeDialogView, 0, 0, 0, 0);

                LinearLayout takePhotographs = (LinearLayout) homeDialogView.findViewById(R.id.iv_us_take_photographs);
                LinearLayout getPhotoAlbum = (LinearLayout) homeDialogView.findViewById(R.id.iv_us_get_photo_album);
                TextView cancelBtn = (TextView) homeDialogView.findViewById(R.id.iv_heand_cancel);
                cancelBtn.setOnClickListener(new PersonalInfoDismissListener(this, alertDialog));
                takePhotographs.setOnClickListener(new PersonalInfoCameraListener(this, alertDialog));
                getPhotoAlbum.setOnClickListener(new AlbumClickListener(this, alertDialog));

                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
                // Width and gravity are applied after show(), on the window the dialog has already
                // created.
                Window window = alertDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参值
                p.width = d.getWidth();

                window.setGravity(Gravity.BOTTOM);

                alertDialog.getWindow().setAttributes(p);     //设置生效
                break;
            case R.id.rl_us_nickname:
                Intent intent = new Intent(this, EditNickNameActivity.class);
                startActivityForResult(intent, 99);
                break;
            case R.id.rl_us_gender:
                // The gender dialog is built the same way and also fills the display width, but
                // keeps its default gravity; each option's listener receives the dialog.
                AlertDialog.Builder genderBuilder = new AlertDialog.Builder(this);
                LayoutInflater genderFactory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View genderView = genderFactory.inflate(R.layout.change_gender_dialog, null);
                final Dialog genderDialog = genderBuilder.create();
                ((AlertDialog) genderDialog).setView(genderView, 0, 0, 0, 0);

                LinearLayout man = (LinearLayout) genderView.findViewById(R.id.iv_us_man);
                LinearLayout woman = (LinearLayout) genderView.findViewById(R.id.iv_us_women);
                LinearLayout secret = (LinearLayout) genderView.findViewById(R.id.iv_us_secret);

                man.setOnClickListener(new MaleGenderClickListener(this, genderDialog));
                woman.setOnClickListener(new FemaleGenderClickListener(this, genderDialog));
                secret.setOnClickListener(new SecrecyGenderClickListener(this, genderDialog));

                genderDialog.setCanceledOnTouchOutside(true);
                genderDialog.show();
                genderDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

                Display gender = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams genderP = genderDialog.getWindow().getAttributes();  //获取对话框当前的参值
                genderP.width = gender.getWidth();
                genderDialog.getWindow().setAttributes(genderP);     //设置生效
                break;
            case R.id.rl_us_birthday:
                // The dialog starts at defaultBirthday and reports the chosen date through
                // birthdayHandler.
                DateTimeDialog birthdayDiao = new DateTimeDialog(this, defaultBirthday, birthdayHandler);
                birthdayDiao.showDialog();

                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }


}
