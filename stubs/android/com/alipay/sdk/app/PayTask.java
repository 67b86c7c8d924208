/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves, written from the
 * app's calls. There is no Alipay here and no payment is made: pay() answers at once as if the
 * user cancelled in Alipay, with the result string the SDK returns:
 * resultStatus={6001};memo={...};result={}.
 *
 * For tests: PayTask.setNextResultPaid(true) makes the next pay() answer as paid,
 * resultStatus={9000} with the order string and success="true" as its result. It is used once;
 * later payments are cancelled again.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String STATUS_PAID = "9000";
    private static final String STATUS_CANCELLED = "6001";

    private static boolean nextResultPaid;

    public PayTask(Activity activity) {
    }

    /** For tests: whether the next pay() answers as paid (once). */
    public static synchronized void setNextResultPaid(boolean paid) {
        nextResultPaid = paid;
    }

    /**
     * Pays the signed order. Called off the main thread, as the real one blocks while the user is
     * in Alipay.
     */
    public String pay(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextResultPaid;
            nextResultPaid = false;
        }
        if (paid) {
            return "resultStatus={" + STATUS_PAID + "};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={" + STATUS_CANCELLED + "};memo={用户取消};result={}";
    }
}
