/*
 * The folder, compression, QR, bitmap-conversion and scaling helpers delegate to BitmapUtils2, the
 * URI and audio checks delegate to CacheFileUtils, and only saveFile does its own I/O. The aliases
 * return exactly what their target returns.
 */
package com.brirafen.admin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Photo folders, image compression and saving under the names older screens use; mostly {@link BitmapUtils2}'s work. */
public class FileUtils {

    /**
     * All photo helpers share BitmapUtils2's "image" storage folder.
     */
    public static File getPhotoDir(Context context) { return BitmapUtils2.getPhotoStorageDir(context, "image"); }
    public static File getPhotoFolder(Context context) { return getPhotoDir(context); }
    public static File getImageDir(Context context) { return getPhotoDir(context); }
    public static File getPictureDir(Context context) { return getPhotoDir(context); }

    /**
     * The alias names isPhotoSaved and checkImageFile still run the compression.
     */
    public static boolean compressImage(String path, int size) { return BitmapUtils2.compressImage(path, size); }
    public static boolean isPhotoSaved(String path, int size) { return compressImage(path, size); }
    public static boolean checkImageFile(String path, int size) { return compressImage(path, size); }

    public static Bitmap createQrCode(String content, int size) { return BitmapUtils2.createQrCode(content, size); }
    public static byte[] bitmapToBytes(Bitmap bitmap) { return BitmapUtils2.bitmapToBytes(bitmap); }
    public static String bitmapToBase64(Bitmap bitmap) { return BitmapUtils2.bitmapToString(bitmap); }
    /** Scales down to at most 720 wide or 1080 high. */
    public static Bitmap compressBitmap(Bitmap bitmap) { return BitmapUtils2.scaleBitmap(bitmap); }
    /** Re-encodes until the JPEG is at most sizeK kilobytes. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int sizeK) { return BitmapUtils2.compressToSize(bitmap, sizeK); }

    public static String getPathFromUri(Uri uri, Context context) { return CacheFileUtils.getPathFromUri(uri, context); }
    public static boolean isValidFormat(String path) { return CacheFileUtils.isSupportedAudioFile(path); }

    /** Writes bytes to dir/fileName; true when written. */
    public static boolean saveFile(String dir, String fileName, Context context, byte[] bytes) {
        // Null bytes write nothing. An empty array still creates an empty file.
        if (bytes == null) {
            return false;
        }
        File folder = new File(dir);
        // A missing folder is created along with any missing parents; if that fails, the method
        // gives up before opening a file.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // An existing file of that name is overwritten. Try-with-resources closes the stream on
        // success and on failure.
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            // The failure is logged under the tag "file" and reported only through the false
            // result.
            LogUtils2.logWithTag("file", "保存文件失败:" + e.getMessage());
            return false;
        }
    }
}
