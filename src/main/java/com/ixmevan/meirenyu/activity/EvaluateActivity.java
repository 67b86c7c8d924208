/*
 * A FragmentActivity whose onCreate only calls the superclass; it sets no content view and binds
 * nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

public class EvaluateActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
