/*
 * scale shrinks, copying when the result is not mutable. blur writes its result back with
 * setPixels, so it needs a mutable bitmap. Each blur pass averages rows and then columns, which
 * approximates a 2D box blur. scaleAndBlur chains the two with one pass, and the other public
 * methods are aliases.
 */
package com.brirafen.admin.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurred backgrounds of order photos: the photo is first made smaller by a factor, then box-blurred.
 */
public class BitmapBlurUtils {

    /** The bitmap at 1/factor of its size (at least 1x1), mutable. */
    public static Bitmap scale(Bitmap bitmap, int factor) {
        int f = Math.max(1, factor);
        // Integer division with a 1-pixel floor. For example, 100x50 at factor 4 gives 25x12, and
        // a 3-pixel-wide image at factor 4 still gets width 1.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / f), Math.max(1, bitmap.getHeight() / f), true);
        // setPixels in blur needs a mutable bitmap, so an immutable result is copied as ARGB_8888.
        return small.isMutable() ? small : small.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static Bitmap scaleDown(Bitmap bitmap, int factor) { return scale(bitmap, factor); }
    public static Bitmap compress(Bitmap bitmap, int factor) { return scale(bitmap, factor); }
    public static Bitmap darken(Bitmap bitmap, int factor) { return scale(bitmap, factor); }

    /** Box blur of the given radius, repeated passes times; a mutable bitmap is blurred in place and returned. */
    public static Bitmap blur(Bitmap bitmap, int radius, int passes) {
        // A mutable input is changed in place and returned. Otherwise the blur goes into a new
        // mutable copy, and the input stays as it was.
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius);
        // Passes are clamped to 1..3. A request of 0 still gives one pass, and a request of 5
        // gives three.
        for (int p = 0; p < Math.max(1, Math.min(passes, 3)); p++) {
            // Rows first, then columns. Each call returns a new array, so no pass reads pixels it
            // has already written.
            px = boxPass(px, w, h, r, true);
            px = boxPass(px, w, h, r, false);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** One pass of averaging over 2*r+1 pixels along rows or columns. */
    private static int[] boxPass(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0;
                int n = 0;
                // The window is cut off at the image edges, and n counts only the pixels that
                // exist. With r = 2 at i = 0, k runs 0..2, so n = 3, not 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255. A signed shift would make opaque
                    // pixels negative.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel is the truncated mean, so every channel stays within 0..255 and
                // repacks into the same ARGB layout.
                out[horizontal ? line * w + i : i * w + line] =
                        (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        return out;
    }

    public static Bitmap fastBlur(Bitmap bitmap, int radius, int passes) { return blur(bitmap, radius, passes); }
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) { return blur(bitmap, radius, 1); }
    public static Bitmap renderScriptBlur(Context context, Bitmap bitmap, int radius) { return blur(bitmap, radius, 1); }

    /**
     * Shrinking first makes the blur cheaper, and a given radius covers more of the original
     * picture. Factor 4 with radius 2 spans 5 small pixels, about 20 original ones.
     */
    public static Bitmap scaleAndBlur(Bitmap bitmap, int factor, int radius) { return blur(scale(bitmap, factor), radius, 1); }
}
