/*
 * Ticks the verification-code countdown once a second by reposting itself on the activity handler,
 * updating the button text until the count reaches zero.
 */
package com.ixmevan.meirenyu.activity;

final class VerifyCodeCountdownTask implements Runnable {

    private RegisterAndUpdatePasswordActivity activity;

    VerifyCodeCountdownTask(RegisterAndUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.countdownSeconds--;
        // Example: a count of 1 becomes 0, so the countdown is reset and the button shows its
        // original text instead of reposting.
        if (activity.countdownSeconds <= 0) {
            activity.resetCountdown(this);
            activity.getCodeButton.setText("获取验证码");
        } else {
            activity.getCodeButton.setText(activity.countdownSeconds + "秒后重新发送");
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
