/*
 * Callable run under the given object's lock: when its i is non-null it calls g(), then, if e()
 * returns true, calls d() and resets a to zero; it always returns null.
 */
package com.bumptech.glide.a;

import java.io.IOException;
import java.util.concurrent.Callable;

final class b implements Callable {
    private a_2 a;

    b(a_2 cache) {
        this.a = cache;
    }

    private Void a() throws IOException {
        synchronized (a) {
            if (a.i != null) {
                a.g();

                if (a.e()) {
                    a.d();
                    a.a = 0;
                }
            }
            return null;
        }
    }

    @Override
    public final Object call() throws IOException {
        return a();
    }
}
