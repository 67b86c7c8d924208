/*
 * Stand-in for StatusBarUtil (com.jaeger.library), which no registry serves: it colours the
 * status bar as its callers ask, through the platform's own window call.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

public class StatusBarUtil {

    /**
     * @param alpha 0 to 255, how much black lies over the colour
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            float keep = 1 - alpha / 255f;
            activity.getWindow().setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                    (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
        }
    }
}
