/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves, written from the
 * app's calls: the settings of one pick, ending with h(requestCode), which starts it. The picker
 * screen is not here, so the settings of its look and of cropping and compressing are taken and
 * have no effect; see u for how the pick answers (nothing, unless a test set a selection).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class t {

    private final u selector;
    private int maxSelectNum = 9;

    /** @param mimeType the kind of files offered (1 pictures). */
    public t(u selector, int mimeType) {
        this.selector = selector;
    }

    /** The picker screen's theme. */
    public t a(int themeId) {
        return this;
    }

    /** The most files that may be picked; a longer answer is cut to this many. */
    public t c(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    // The settings below shape the picker screen (counts, columns, modes, cropping, compressing)
    // and have no effect here.

    public t d(int value) {
        return this;
    }

    public t e(int value) {
        return this;
    }

    public t b(int value) {
        return this;
    }

    public t e(boolean value) {
        return this;
    }

    public t g(int value) {
        return this;
    }

    public t c(boolean value) {
        return this;
    }

    public t b(boolean value) {
        return this;
    }

    public t f(int value) {
        return this;
    }

    /** Size of the thumbnails on the picker screen. */
    public t a(int width, int height) {
        return this;
    }

    public t a(boolean value) {
        return this;
    }

    public t d(boolean value) {
        return this;
    }

    /** The files picked before, shown as already checked on the picker screen. */
    public t a(List<LocalMedia> selected) {
        return this;
    }

    /**
     * Starts the pick. Only when a test set a selection (u.setNextSelection) does the activity
     * get an answer: RESULT_OK with the list under "extra_result_media", after this call returns.
     */
    public void h(final int requestCode) {
        List<LocalMedia> selection = u.takeNextSelection();
        if (selection == null) {
            return;
        }
        final ArrayList<LocalMedia> picked = new ArrayList<>(
                selection.subList(0, Math.min(selection.size(), Math.max(0, maxSelectNum))));
        final Activity activity = selector.activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("extra_result_media", picked);
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot deliver the pick to " + activity, e);
                }
            }
        });
    }
}
