// Stand-in for the Hikvision HatomPlayer SDK's file helper (com.hikvision.hatomplayer.util.FileUtil).
package com.hikvision.hatomplayer.util;

import com.hikvision.open.app.utils.g_2;

import java.io.File;

public class FileUtil {
    /** The app's external files folder (g_2.b gives the application). */
    public static String getExternalAppFilesPath() {
        File dir = g_2.a().getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
