/*
 * Resolves images and resources by name. It looks up attributes in an AttributeSet and resource
 * ids by name, and it loads bitmaps by first trying a file in an assets directory next to the
 * app's files directory, then the packaged assets. The static assetsDir is computed once and
 * reused. When useCache is set, loadBitmap goes through BitmapCache, which calls back into
 * loadBitmapFallback on a miss.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import java.io.IOException;
import java.io.InputStream;

public class ResourceUtils {
    static String assetsDir = null;
    static boolean useCache = false;

    private static Bitmap decodeAsset(Context context, String name) {
        InputStream inputStream = null;
        try {
            // A failure to open is only logged and gives null. A stream that opens but holds no
            // image also gives null from decodeStream.
            inputStream = context.getAssets().open(name);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (inputStream == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String withPngExtension(String name) {
        if (name == null) {
            return null;
        }
        // The check ignores case and matches .png anywhere in the name: "icon" becomes "icon.png",
        // while "a.PNG" and "x.png.bak" stay as they are.
        if (name.toLowerCase().indexOf(".png") == -1) {
            name += ".png";
        }
        return name;
    }

    protected static String getAssetsDir(Context context) {
        if (assetsDir != null) {
            return assetsDir;
        }
        String path = context.getFilesDir().getAbsolutePath();
        assetsDir = path;
        // Keeps everything up to the last slash and appends assets/, so a files dir of
        // /data/data/pkg/files becomes /data/data/pkg/assets/. The first context's result is kept
        // for every later call.
        assetsDir = assetsDir.substring(0, assetsDir.lastIndexOf("/") + 1);
        assetsDir = assetsDir + "assets/";
        return assetsDir;
    }

    /**
     * Matches the bare attribute name, ignoring namespace. The first match wins, and -1 means
     * absent (always, for null attrs).
     */
    private static int indexOfAttribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        int length = attrs.getAttributeCount();
        for (int i = 0; i < length; i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    public static String getAttribute(AttributeSet attrs, String name) {
        int index = indexOfAttribute(attrs, name);
        if (index == -1) {
            return null;
        } else {
            return attrs.getAttributeValue(index);
        }
    }

    public static int getResourceId(String name, Context context) {
        if (name == null || context == null) {
            return 0;
        }
        // Same lookup as BackgroundHelper.getResourceId, but it also returns 0 for a null context
        // instead of calling into it.
        int id = context.getResources().getIdentifier(name, null,
                context.getPackageName());
        if (id == 0) {
            return 0;
        }
        return id;
    }

    public static Bitmap getDrawableBitmap(Context context, int resId) {
        if (context == null || context.getResources() == null) {
            return null;
        }
        if (resId == 0) {
            return null;
        }
        // The cast throws ClassCastException when the resource is not a bitmap drawable, such as a
        // shape or a vector.
        BitmapDrawable drawable = (BitmapDrawable)context.getResources()
                .getDrawable(resId);
        if (drawable == null) {
            return null;
        }
        return drawable.getBitmap();
    }

    public static Bitmap loadBitmap(Context context, String name) {
        if (name == null) {
            return null;
        }
        // useCache starts false, and while it is off every call decodes the bitmap again.
        if (ResourceUtils.useCache) {
            return BitmapCache.getInstance().getBitmap(context, name);
        } else {
            return loadBitmapFallback(context, name);
        }
    }

    private static Bitmap decodeFileAt(String assetsDir2, String name) {
        // Plain concatenation: name is relative to the assets directory, which already ends in a
        // slash.
        return BitmapFactory.decodeFile(assetsDir2 + name);
    }

    protected static Bitmap loadBitmapFallback(Context context, String name) {
        String assetsDir2 = getAssetsDir(context);
        // The directory file is tried first, so a file placed there takes precedence over a
        // packaged asset with the same name.
        Bitmap bitmap = decodeFileAt(assetsDir2, name);
        if (bitmap == null) {
            bitmap = decodeAsset(context, name);
        }

        return bitmap;
    }

}
