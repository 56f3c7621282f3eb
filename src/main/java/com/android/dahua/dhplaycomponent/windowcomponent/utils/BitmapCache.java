/*
 * Keeps a process-wide map of decoded bitmaps keyed by name and fills it lazily through
 * ResourceUtils.loadBitmapFallback.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {

    /**
     * Created eagerly and shared by every caller through getInstance.
     */
    static BitmapCache instance = new BitmapCache();

    HashMap<String, Bitmap> bitmapMap = new HashMap<String, Bitmap>();

    public static BitmapCache getInstance() {
        return instance;
    }

    public Bitmap getBitmap(Context context, String name) {
        if (name == null) {
            return null;
        }
        if (bitmapMap.containsKey(name)) {
            return bitmapMap.get(name);
        }
        Bitmap bitmap = ResourceUtils.loadBitmapFallback(context, name);
        // Only successful loads are stored, so a name that fails is decoded again on every call.
        // Entries are never evicted.
        if (bitmap != null) {
            bitmapMap.put(name, bitmap);
        }
        return bitmap;
    }

}
