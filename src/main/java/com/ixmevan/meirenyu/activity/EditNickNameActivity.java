/*
 * Screen for changing the user's nickname. Every edit passes through afterTextChanged, which trims
 * the text so its weighted length, as measured by Validator.getChineseWeightedLength, stays at 20
 * or less. The delete control empties the field. The submit control accepts the name only if it is
 * non-empty, has a weighted length of at least 4, and passes Validator.isValidUsername. An
 * accepted nickname is returned as the activity result, sent to the presenter, and broadcast as a
 * "set_head" intent, and then the screen finishes.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.Validator;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.UserInfoPresenter;

/**
 * Implements TextWatcher so it can register itself on the nickname field; only afterTextChanged
 * does any work.
 */
public class EditNickNameActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_hit)
    TextView tvHit;
    @BindView(R.id.et_change_nickname)
    EditText etChangeNickname;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.tv_edit_user_info)
    TextView tvEditUserInfo;
    /**
     * Created in initView; editUserInfo uses it to push the accepted nickname.
     */
    private UserInfoPresenter userStore;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_nike_name;
    }

    @Override
    public final void initView() {

        userStore=new UserInfoPresenter(this);
        // Without this registration the 20-unit cap in afterTextChanged would never run.
        etChangeNickname.addTextChangedListener(this);
        tvMiddle.setText("我的");
    }

    @Override
    public final void initData() {
    }





    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.delete)
    public void clearNickName() {
        etChangeNickname.setText("");
    }

    @OnClick(R.id.tv_edit_user_info)
    public void editUserInfo() {
        // Stays false unless all three checks pass, so any failed check shows its toast and skips
        // the save block below.
        boolean b=false;
        EditText etChangeNickname1=etChangeNickname;
        if (TextUtils.isEmpty(etChangeNickname1.getText().toString())){
            AppUtils.showToast(this,"昵称不允许为空！");

        }else if (Validator.getChineseWeightedLength(etChangeNickname.getText().toString())<4){
            AppUtils.showToast(this,"昵称必须为4～20位字符!");
        }else {
            b =Validator.isValidUsername(etChangeNickname1.getText().toString());
            if (!b){
                AppUtils.showToast(this,"昵称不符合要求！");
            }
        }
        if (b){
            String nickname1=etChangeNickname.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("nickname",nickname1);
            // The result is set before finish() so the calling activity receives the new nickname
            // under the "nickname" key.
            setResult(RESULT_OK,intent);
            userStore.updateUserMessage(2, nickname1);
            // The broadcast carries the nickname and mark 1 so that registered receivers can
            // refresh without waiting for the presenter call.
            Intent intent1 = new Intent("set_head");
            intent1.putExtra("nickname",nickname1);
            intent1.putExtra("mark",1);
            sendBroadcast(intent1);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length=Validator.getChineseWeightedLength(etChangeNickname.getText().toString());
        // Text at or under 20 units passes untouched; only overflow triggers trimming.
        if (length>20){
            // The watcher is detached first because s.delete and setText would otherwise call
            // afterTextChanged again while it is still running.
            etChangeNickname.removeTextChangedListener(this);
            int end=etChangeNickname.getSelectionEnd();
            // A cursor at 0 or past the text falls back to the text end. Trimming removes
            // characters just before the cursor. For example, at 22 units with the cursor at
            // position 5, characters 4, 3, … are deleted until the length is at most 20 or the
            // start is reached.
            if (end<=0||end>s.length()){
                end=s.length();
            }
            while (end>0&&Validator.getChineseWeightedLength(s.toString())>20){
                s.delete(end - 1, end);
                end--;
            }
            etChangeNickname.setText(s);
            // setText resets the selection, so the cursor is moved back to the end before the
            // watcher is reattached.
            LoadingHelper.moveCursorToEnd(etChangeNickname);
            etChangeNickname.addTextChangedListener(this);
        }
    }
}
