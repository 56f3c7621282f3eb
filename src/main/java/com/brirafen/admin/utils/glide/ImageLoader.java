/*
 * Static helpers that load URLs into ImageViews with Glide. Most entry points are aliases that
 * call loadImage with the shared logo placeholder and error options. The overloads give custom
 * placeholders, a circle crop or rounded corners. saveImage downloads a file through Glide's disk
 * cache on a new thread and copies it under SAVE_DIR on external storage.
 */
package com.brirafen.admin.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.LogUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image loading through Glide: logos, icons, avatars and photos, with the app logo while loading and on error.
 */
public class ImageLoader {

    /**
     * Shared by every alias and by GlideImageLoader; the app logo shows while loading and when
     * loading fails.
     */
    public static final RequestOptions DEFAULT_OPTIONS = new RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo);
    /**
     * These four names refer to the same instance as DEFAULT_OPTIONS.
     */
    public static final RequestOptions requestOptions = DEFAULT_OPTIONS;
    public static final RequestOptions defaultOptions = DEFAULT_OPTIONS;
    public static final RequestOptions options = DEFAULT_OPTIONS;
    public static final RequestOptions placeholder = DEFAULT_OPTIONS;
    /**
     * Skips both the memory and disk caches, so each load using it fetches the image again.
     */
    public static final RequestOptions OPTIONS_NO_CACHE = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

    /** Where saveImage puts its files (the login screen reads the tenant logo from there). */
    public static final String SAVE_DIR = "/diyiadmin/glide/";

    public static void loadImage(Context context, String url, ImageView imageView) {
        // A missing context or view makes the call do nothing, with no log.
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(DEFAULT_OPTIONS).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void display(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void displayImage(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadIcon(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadMessageIcon(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadTradeIcon(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadLogo(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadLogoFallback(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadDefaultImage(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadPhoto(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadThumb(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) { loadImage(context, url, imageView); }

    /**
     * Lets a screen use its own images instead of the logo; the two resources may differ.
     */
    public static void loadImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(errorRes)).into(imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, boolean circle, int placeholderRes) {
        if (context == null || imageView == null) {
            return;
        }
        // The same resource serves as the placeholder and the error image; with circle set, the
        // loaded image is also cropped round.
        RequestOptions o = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        Glide.with(context).load(url).apply(circle ? o.circleCrop() : o).into(imageView);
    }

    public static void loadRounded(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // RoundedCorners takes its radius in pixels, so the corners look smaller on denser
        // screens.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).transform(new RoundedCorners(12))).into(imageView);
    }

    /**
     * Only wraps the path; it does not check that the file exists.
     */
    public static File getFile(String path) {
        return new File(path);
    }

    /** The bitmap in the file, or null when it is missing or not an image. */
    public static Bitmap decodeBitmap(File file) {
        // A directory or a missing path gives null before decoding. decodeFile itself returns null
        // for data that is not an image.
        if (file == null || !file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Downloads url in the background into SAVE_DIR/fileName on external storage. */
    public static void saveImage(Context context, String url, String fileName) {
        // A blank url is ignored without starting a thread.
        if (context == null || url == null || url.trim().isEmpty()) {
            return;
        }
        // The application context is used so the thread does not hold on to an Activity.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + SAVE_DIR);
            try {
                // submit().get() blocks until Glide has the file in its disk cache. Glide does not
                // allow this call on the main thread, which is why it runs on a new thread.
                File cached = Glide.with(app).asFile().load(url).submit().get();
                // If the directory cannot be created, the method returns without logging.
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                // FileOutputStream replaces any file already saved under fileName.
                try (InputStream in = new FileInputStream(cached); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            } catch (Exception e) {
                // Every failure ends here: the download, the get(), or the copy. The caller is not
                // told.
                LogUtils2.logWithTag("glide", "保存图片失败:" + url + " " + e.getMessage());
            }
        }).start();
    }
}
