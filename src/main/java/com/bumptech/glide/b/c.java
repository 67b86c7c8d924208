/*
 * Holder of package-visible int, flag, color and array fields with no setters here, exposing g, f,
 * c and b through getters and keeping a growable list of b items.
 */
package com.bumptech.glide.b;

import android.support.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public final class c {

    b d;
    int f;
    int g;
    boolean h;
    int i;
    int j;
    @ColorInt
    int k;
    @ColorInt
    int[] a;
    int b;
    int c;

    List<b> e = new ArrayList<>();

    public final int a() {
        return g;
    }

    public final int b() {
        return f;
    }

    public final int c() {
        return c;
    }

    public final int d() {
        return b;
    }
}
