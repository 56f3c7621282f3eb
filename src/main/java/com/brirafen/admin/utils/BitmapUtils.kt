/*
 * Holds two stateless bitmap helpers: rotateBitmap returns a rotated copy and frees the input, and
 * loadBitmapFromUri decodes a content URI and reports any failure as null.
 */
package com.brirafen.admin.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.io.InputStream

/* 图片相关的操作*/
object BitmapUtils {
    /**
     * rawBitmap is recycled here unless it is itself returned, so the caller must use only the
     * returned bitmap afterwards.
     */
    fun rotateBitmap(rawBitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        val bitmap =
            Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true)
        // createBitmap can hand back the source object itself when nothing changes, for example a
        // 0 degree turn of an immutable bitmap, and recycling it then would destroy the result.
        if (bitmap !== rawBitmap) {
            rawBitmap.recycle()
        }
        return bitmap
    }


    fun loadBitmapFromUri(context: Context, uri: Uri): Bitmap? {

        var input: InputStream? = null
        var bitmap: Bitmap?
        try {
            input = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            bitmap = null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (ignored: Exception) {
                }

            }
        }

        return bitmap
    }
}
