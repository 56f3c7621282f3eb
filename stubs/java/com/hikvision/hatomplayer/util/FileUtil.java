// Stand-in for the Hikvision HatomPlayer SDK's file helper (com.hikvision.hatomplayer.util.FileUtil).
package com.hikvision.hatomplayer.util;

import com.hikvision.hatomplayer.HatomPlayerSDK;

import java.io.File;

public class FileUtil {
    /** The app's external files folder (HatomPlayerSDK.init gives the context). */
    public static String getExternalAppFilesPath() {
        File dir = HatomPlayerSDK.getContext().getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
