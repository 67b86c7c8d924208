/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no registry serves, written from
 * the app's calls: makes the app's IWXAPI. There is no WeChat here and no payment is made: a
 * PayReq sent with sendReq is answered as if the user cancelled in WeChat (errCode -2). As WeChat
 * does, the answer comes by starting the app's <package>.wxapi.WXPayEntryActivity, whose
 * handleIntent(getIntent(), handler) then calls handler.onResp with it.
 *
 * For tests: WXAPIFactory.setNextPayPaid(true) makes the next PayReq sent be answered as paid
 * (errCode 0). It is used once; later payments are cancelled again.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_stand_in_resp_errcode";
    private static final String EXTRA_ERR_STR = "_wxapi_stand_in_resp_errstr";
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private static boolean nextPayPaid;

    /** For tests: whether the next PayReq sent is answered as paid (once). */
    public static void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        /** Nothing to register with here. */
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            boolean paid = nextPayPaid;
            nextPayPaid = false;
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_ERR_CODE, paid ? ERR_OK : ERR_USER_CANCEL);
            intent.putExtra(EXTRA_ERR_STR, paid ? "" : "用户取消");
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        }
    }
}
