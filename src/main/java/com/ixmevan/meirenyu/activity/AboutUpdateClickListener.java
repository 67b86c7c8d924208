/*
 * Handles the two buttons of the About screen's update dialog: the yes button starts
 * UpdateDateService with the newest Android download address as the "url" extra, and both buttons
 * then dismiss the activity's updateDialog. Any other view id does nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.UpdateResultBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.service.UpdateDateService;

final class AboutUpdateClickListener implements View.OnClickListener {
    private AboutActivity aboutActivity;

    AboutUpdateClickListener(AboutActivity paramAboutActivity)
    {
        this.aboutActivity = paramAboutActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        switch (paramView.getId())
        {
            case R.id.tv_updata_yes:
            {
                // The yes button's tag must hold the UpdateResultBean for this check, or the cast
                // or the getDatas chain fails.
                UpdateResultBean localUpdateResultBean = (UpdateResultBean)paramView.getTag();
                Intent localIntent = new Intent(this.aboutActivity, UpdateDateService.class);
                localIntent.putExtra("url", localUpdateResultBean.getDatas().getNewest().getAndroidaddress());
                this.aboutActivity.startService(localIntent);
            }
            // falls through: the dialog is closed after the update has started
            case R.id.tv_updata_no:
                this.aboutActivity.updateDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
