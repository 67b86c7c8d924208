/*
 * Declares an interface that yields a ByteBuffer, four ints and a Bitmap. It also has a nested
 * helper, a_3, that gets and releases bitmaps through a required pool and gets and releases byte
 * or int arrays through an optional pool. When that optional pool is absent, the helper falls back
 * to plain allocation.
 */
package com.bumptech.glide.b;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.nio.ByteBuffer;

public interface a_2 {

    /**
     * Supplies bitmaps and arrays, taking them from the pools where a pool is set.
     */
    class a_3 {
        /**
         * May be null; every array method checks it, so a null pool means arrays are freshly
         * allocated and released arrays are simply dropped.
         */
        @Nullable
        private final com.bumptech.glide.c.b.a.b b;
        private final com.bumptech.glide.c.b.a.e a;

        public a_3(com.bumptech.glide.c.b.a.e bitmapPool, com.bumptech.glide.c.b.a.b arrayPool) {
            this.a = bitmapPool;
            this.b = arrayPool;
        }

        @NonNull
        public Bitmap a(int width, int height, Bitmap.Config config) {
            // Unlike the array methods, bitmaps have no fallback, so the bitmap pool must be
            // non-null.
            return a.b(width, height, config);
        }

        public void a(Bitmap bitmap) {
            a.a(bitmap);
        }

        public void a(byte[] bytes) {
            if (b != null) {
                b.a(bytes, byte[].class);
            }
        }

        public void a(int[] ints) {
            if (b != null) {
                b.a(ints, int[].class);
            }
        }

        public byte[] a(int size) {
            if (b == null) {
                return new byte[size];
            } else {
                byte[] result = b.a(size, byte[].class);
                return result;
            }
        }

        public int[] b(int size) {
            if (b == null) {
                return new int[size];
            } else {
                int[] result = b.a(size, int[].class);
                return result;
            }
        }
    }

    ByteBuffer a();

    void b();

    int c();

    int d();

    int e();

    int f();

    Bitmap g();

    void h();
}
