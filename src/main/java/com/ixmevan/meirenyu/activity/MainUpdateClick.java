/*
 * Handles the update dialog's two buttons. Confirm starts UpdateDateService with the newest
 * Android address as the "url" extra, then falls through to dismiss the dialog; decline only
 * dismisses it.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.UpdateResultBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.service.UpdateDateService;

final class MainUpdateClick implements View.OnClickListener {
    private MainActivity activity;
    MainUpdateClick(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_updata_yes:
                // The confirm button's tag must already hold the UpdateResultBean, because the
                // download address is read from it.
                UpdateResultBean resultBean= (UpdateResultBean) view.getTag();
                Intent intent = new Intent(activity, UpdateDateService.class);
                intent.putExtra("url", resultBean.getDatas().getNewest().getAndroidaddress());
                activity.startService(intent);
                // 开始下载后继续执行，关闭对话框
            case R.id.tv_updata_no:
                activity.updateDialog.dismiss();
                break;
        }
    }

}
