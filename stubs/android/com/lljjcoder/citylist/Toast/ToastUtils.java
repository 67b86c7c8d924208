/*
 * Stand-in for the city picker library's toast helper (com.lljjcoder.citylist.Toast), which no
 * registry serves, written from the app's calls.
 */
package com.lljjcoder.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** Shows the message in a short toast; does nothing without a context (a detached fragment). */
    public static void showShortToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
