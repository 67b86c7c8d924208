/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves, written from the
 * app's calls: its runtime-permission helper. a(permissions) asks for the permissions not yet
 * granted; the observer given to the answer's a(observer) gets one value, true when all of them
 * are granted, then completes.
 */
package com.luck.picture.lib.d;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class b {

    private static final String FRAGMENT_TAG = "picture_permission_request";

    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    public Request a(String... permissions) {
        return new Request(activity, permissions);
    }

    /** A request for permissions, made when an observer subscribes. */
    public static final class Request {
        private final Activity activity;
        private final String[] permissions;

        Request(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public void a(Observer<? super Boolean> observer) {
            Disposable disposable = Disposables.empty();
            observer.onSubscribe(disposable);
            if (allGranted(activity, permissions) || Build.VERSION.SDK_INT < 23) {
                // Before Android 6 permissions are granted at install, so the check is the answer.
                observer.onNext(allGranted(activity, permissions));
                observer.onComplete();
                return;
            }
            AskFragment fragment = new AskFragment();
            fragment.permissions = permissions;
            fragment.observer = observer;
            fragment.disposable = disposable;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A fragment without a view that asks the system and hands the answer to the observer. */
    public static class AskFragment extends Fragment {
        private static final int REQUEST_CODE = 42;

        String[] permissions;
        Observer<? super Boolean> observer;
        Disposable disposable;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system after the request was made: nobody waits for it.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            if (requestCode != REQUEST_CODE || observer == null) {
                return;
            }
            boolean granted = grantResults.length == asked.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (!disposable.isDisposed()) {
                observer.onNext(granted);
                observer.onComplete();
            }
            observer = null;
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
