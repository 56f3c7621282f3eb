package com.brirafen.admin.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The file the camera screen writes its photo to, paths of picked files, and the voice-file check. */
public class CacheFileUtils {

    /** Largest voice file that may be uploaded. */
    public static final long MAX_AUDIO_BYTES = 5L * 1024 * 1024;

    public static File getPhotoFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File getCacheFile(Context context) { return getPhotoFile(context); }

    /** The path of the picked file, or null when it cannot be resolved. */
    public static String getPathFromUri(Uri uri, Context context) {
        File file = UriFileUtils.getFileFromUri(uri, context);
        return file == null ? null : file.getAbsolutePath();
    }

    /** Voice templates: a WAV file of at most 5 MB. */
    public static boolean isSupportedAudioFile(String path) {
        if (path == null || !path.toLowerCase().endsWith(".wav")) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() <= MAX_AUDIO_BYTES;
    }
}
