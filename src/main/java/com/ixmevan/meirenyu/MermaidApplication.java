/*
 * Stores the Application in a static field in onCreate, giving code without a Context a global
 * one.
 */
package com.ixmevan.meirenyu;

import android.app.Application;
import android.content.Context;

public class MermaidApplication extends Application {

    private static MermaidApplication instance;

    public static MermaidApplication getInstance() {
        return instance;
    }

    /**
     * Before onCreate has run, instance is null and this throws NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
