/*
 * Runnable that, when run, calls LoadingHelper.loadConfig() with no arguments.
 */
package com.ixmevan.meirenyu.common;

final class ConfigLoadTask implements Runnable {
    @Override
    public final void run() {
        LoadingHelper.loadConfig();
    }
}
