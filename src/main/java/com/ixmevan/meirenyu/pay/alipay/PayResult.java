package com.ixmevan.meirenyu.pay.alipay;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, read from its string form
 * "resultStatus={9000};memo={...};result={...}". A part that is missing reads as null.
 */
final class PayResult {
    private static final String[] KEYS = {"resultStatus", "memo", "result"};

    private String resultStatus;
    private String memo;
    private String result;

    PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        memo = valueOf(rawResult, "memo");
        result = valueOf(rawResult, "result");
    }

    /**
     * The text between "key={" and the "}" that closes it: the one before the next part's
     * ";name={", or the last "}" for the final part (so braces inside a value are kept).
     */
    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start = raw.startsWith(prefix) ? 0 : raw.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        start = raw.indexOf(prefix, start) + prefix.length();
        int end = -1;
        for (String other : KEYS) {
            int next = raw.indexOf("};" + other + "={", start);
            if (next >= 0 && (end < 0 || next < end)) {
                end = next;
            }
        }
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }

    String getResultStatus() {
        return resultStatus;
    }

    String getMemo() {
        return memo;
    }

    String getResult() {
        return result;
    }
}
