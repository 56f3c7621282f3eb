/*
 * Resolves an image Uri to a File. A file Uri is matched against the MediaStore image table by its
 * path, and a content Uri is queried for its stored path and orientation. When a content Uri's
 * path is missing or unreadable, the image is loaded, turned by the stored orientation and saved
 * as a JPEG in the external cache, and that copy is returned. Other schemes, or a failed copy,
 * return null.
 */
package com.brirafen.admin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class UriFileUtils {

  public static File getFileFromUri(Uri uri, Context context) {
    int exifRotation = 0;
    String path = null;
    // The decoded path is returned even when no MediaStore row matches; a match only replaces it
    // with that row's DATA value.
    if ("file".equals(uri.getScheme())) {
      path = uri.getEncodedPath();
      if (path != null) {
        path = Uri.decode(path);
        ContentResolver cr = context.getContentResolver();
        StringBuffer buff = new StringBuffer();
        buff.append("(")
            .append(MediaStore.Images.ImageColumns.DATA)
            .append("=")
            .append("?")
            .append(")");
        Cursor cur = cr.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
            buff.toString(),
            new String[]{path},
            null);

        int imageId = 0;
        cur.moveToFirst();
        // With several matching rows, the last one wins.
        while (!cur.isAfterLast()) {
          imageId = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
          path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
          cur.moveToNext();
        }
        cur.close();
        // The content Uri built here is only printed.
        if (imageId != 0) {
          Uri u = Uri.parse("content://media/external/images/media/" + imageId);
          System.out.println("temp uri is :" + u);
        }
      }
      if (path != null) {
        File fp = new File(path);
        return fp;
      }
    } else if ("content".equals(uri.getScheme())) {
      // ORIENTATION is read with DATA so that a cached copy can be rotated; a missing or
      // non-numeric value leaves the rotation at 0.
      String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
      Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
      String filePath = null;
      if (cursor.moveToFirst()) {
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        filePath = cursor.getString(columnIndex);
        try {
          exifRotation = Integer.parseInt(
              cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION)));
        } catch (Exception e) {
          LogUtils2.logWithTag("photo", "" + e.getMessage());
          e.printStackTrace();
        }
      }
      cursor.close();

      File file = filePath == null ? null : new File(filePath);
      if (file != null && file.canRead()) {
        return file;
      } else {
        // The path is not readable, so copy the decoded image into the cache
        Bitmap bitmap = BitmapUtils.INSTANCE.loadBitmapFromUri(context, uri);
        if (exifRotation != 0) {
          bitmap = BitmapUtils.INSTANCE.rotateBitmap(bitmap, exifRotation);
        }
        // Each call creates a new cache file named with the current time in milliseconds, written
        // at JPEG quality 20; nothing here deletes it.
        file = new File(context.getExternalCacheDir(),
            "cache_" + System.currentTimeMillis() + ".jpg");
        BufferedOutputStream stream = null;
        try {
          stream = new BufferedOutputStream(new FileOutputStream(file));
          bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
          stream.flush();
          stream.close();
          bitmap.recycle();
          return file;
        } catch (Exception ex) {

        } finally {
          if (stream != null) {
            try {
              stream.flush();
              stream.close();
            } catch (Exception ex) {

            }
          }
        }
      }
    }
    return null;
  }
}
