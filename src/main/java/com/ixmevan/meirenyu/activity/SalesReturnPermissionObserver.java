/*
 * Observer over a stream of Boolean results: true hands the activity to the picture library call,
 * false shows the picture_jurisdiction string as a toast.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class SalesReturnPermissionObserver implements Observer {
    private SalesReturnActivity activity;

    SalesReturnPermissionObserver(SalesReturnActivity activity) {
        this.activity = activity;
    }

    /**
     * Subscription, errors and completion are left empty, so an error from the stream produces no
     * feedback.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // Each emission must be a Boolean or the cast throws.
        if ((Boolean) o) {
            com.luck.picture.lib.f.b.a(activity);
        } else {
            Toast.makeText(activity, activity.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
