/*
 * Writes a bitmap as a full-quality PNG into the device's shared pictures storage and returns
 * where it went. saveBitmap picks the route by API level. From Android Q on, the image is inserted
 * through MediaStore into the Pictures collection. On older versions it is written as a file into
 * a directory from BitmapUtils2, and a media scan is then triggered on that file. The two routes
 * return different kinds of strings: an absolute file path before Q, and only the relative folder
 * name from Q on.
 */
package com.brirafen.admin.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.utils.ext.scanMediaFile
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapSaver {
    private fun saveToFile(context: Context, bitmap: Bitmap, filename: String): String {

         // The directory comes from the application instance, not from the passed context, and is
         // created together with any missing parents.
         val dir = BitmapUtils2.getPhotoStorageDir(MyApplication.getApplication(), "image")
        if (!dir.exists()) {
            dir.mkdirs()
        }
         val file = File("${dir.path}/${filename}")

        if (!file.exists()) {
            file.createNewFile()
        }
        // FileOutputStream truncates an existing file of the same name, so reusing a filename
        // overwrites the earlier image.
        BufferedOutputStream(FileOutputStream(file)).use { bos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
        }
        context.scanMediaFile(file)
        return file.path
    }

    private fun saveToMediaStore(context: Context, bitmap: Bitmap, filename: String): String {
        val resolver = context.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        // IS_PENDING set to 1 keeps the new row hidden from other apps until it is reset to 0
        // after the write.
        contentValues.put(MediaStore.Files.FileColumns.IS_PENDING, 1)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        val relativePath = Environment.DIRECTORY_PICTURES
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            // If insert returns a null uri or no stream can be opened, the exception is thrown
            // here and handled in the catch, which logs it and deletes any row that was inserted.
            resolver.openOutputStream(uri!!).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)
            }
            contentValues.clear()
            contentValues.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
            resolver.update(uri, contentValues, null, null)
            // The return below reads this value back, so a successful save returns the Pictures
            // folder name rather than a file path or URI.
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath)
        } catch (e: Exception) {
            Log.e("BitmapSaver", "saveToMediaStore failed", e)
            if (uri != null) {
                resolver.delete(uri, null, null)
            }
        }
        return contentValues.get(MediaStore.Images.ImageColumns.RELATIVE_PATH)?.toString() ?: ""
    }

    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): String {
         Log.e("----SDK_INT",Build.VERSION.SDK_INT.toString())
        // Q is API 29, the first level with the MediaStore RELATIVE_PATH and IS_PENDING columns.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(context, bitmap, name)
        } else {
            saveToFile(context, bitmap, name)
        }
    }
}
