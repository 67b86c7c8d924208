/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves, written from the
 * app's calls: the entry point, bound to an activity. There is no picker screen here: starting a
 * pick (t.h) shows nothing and picks nothing, so the activity gets no result, as when the user
 * backs out of the picker.
 *
 * For tests: u.setNextSelection(list) makes the next pick end at once with that list, delivered
 * to the activity's onActivityResult(requestCode, RESULT_OK, intent) with the list under
 * "extra_result_media", as the real picker answers. It is used once; null clears it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class u {

    private static List<LocalMedia> nextSelection;

    final Activity activity;

    private u(Activity activity) {
        this.activity = activity;
    }

    public static u a(Activity activity) {
        return new u(activity);
    }

    /** For tests: the list the next pick answers with (used once); null for no answer. */
    public static void setNextSelection(List<LocalMedia> selection) {
        nextSelection = selection == null ? null : new ArrayList<>(selection);
    }

    static List<LocalMedia> takeNextSelection() {
        List<LocalMedia> selection = nextSelection;
        nextSelection = null;
        return selection;
    }

    /** Shows the picture at position of the list full screen; a tap closes it. */
    public void a(int position, List<LocalMedia> media) {
        final Dialog dialog = fullScreenDialog();
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = BitmapFactory.decodeFile(media.get(position).b());
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }

    /** Plays the video at path full screen; back closes it. */
    public void a(String path) {
        Dialog dialog = fullScreenDialog();
        FrameLayout frame = new FrameLayout(activity);
        VideoView video = new VideoView(activity);
        frame.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(frame);
        video.setVideoPath(path);
        video.start();
        dialog.show();
    }

    /** Plays the audio at path while a dialog naming it is open; closing it stops the sound. */
    public void b(String path) {
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            return;
        }
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText(path);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                player.release();
            }
        });
        dialog.show();
    }

    private Dialog fullScreenDialog() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        }
        return dialog;
    }
}
