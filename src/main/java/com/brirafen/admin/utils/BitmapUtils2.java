/*
 * Static helpers that encode bitmaps as JPEG bytes or Base64, shrink images in memory or in place
 * on disk, draw QR and Code 128 bitmaps with ZXing, and pick storage folders. compressImageFile
 * chains the others: a bounds-only decode feeds calculateInSampleSize, the subsampled bitmap may
 * be turned by readExifRotation and rotateBitmap, then JPEG quality drops until the bytes fit and
 * they overwrite the file. createBarCode can pass its bitmap to appendTextBanner to print the
 * content below it. No state is kept between calls.
 */
package com.brirafen.admin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class BitmapUtils2 {

  /**
   * Encodes as quality-100 JPEG, then as Base64 with the DEFAULT flag, which inserts line breaks;
   * null input or any exception gives an empty string.
   */
  public static String bitmapToString(Bitmap bitmap) {
    String string = "";
    try {
      if (bitmap == null) {
        return "";
      } else {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        bStream.flush();
        bStream.close();
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
      }
    } catch (Exception e) {
      e.printStackTrace();
      android.util.Log.e("", e.getMessage() + "");
    }
    return string;
  }

  /**
   * Needs outWidth and outHeight from a bounds-only decode. Each side's ratio to its request is
   * rounded and the smaller ratio wins: 3000 wide and 2000 high against 1000 by 1000 gives ratios
   * 3 and 2, so 2. Returns 1 when neither side exceeds its request.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
      int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    if (height > reqHeight || width > reqWidth) {

      final int heightRatio = Math.round((float) height / (float) reqHeight);
      final int widthRatio = Math.round((float) width / (float) reqWidth);

      inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    }
    return inSampleSize;
  }

  /**
   * Size is counted in whole kilobytes by integer division, so anything under (sizeK + 1) × 1024
   * bytes passes. The first loop pass re-encodes at 100 again before quality falls by 10 per pass.
   * A new bitmap decoded from the final bytes is returned; the input is not recycled, and any
   * exception returns null.
   */
  public static Bitmap compressToSize(Bitmap bitmap, int sizeK) {
    if (bitmap == null) {
      return null;
    }
    try {
      int options = 100;
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
      while (baos.toByteArray().length / 1024 > sizeK) {
        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        options -= 10;
      }

      ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
      bitmap = BitmapFactory.decodeStream(bais, null, null);
      baos.close();
      bais.close();
    } catch (Exception e) {
      Log.e("", e.getMessage() + "*-----------");
      return null;
    }
    return bitmap;
  }

  /**
   * Uses a fixed 200 KB target, aspect-kept downsampling to about size pixels wide, and EXIF
   * rotation.
   */
  public static Boolean compressImage(String path, final int size) {
    return compressImageFile(path, size, 200, true, true);
  }

  public static Boolean compressImageToSize(String path, final int size, final int sizeK,
      boolean isKeepSize) {
    return compressImageFile(path, size, sizeK, isKeepSize, false);
  }

  /**
   * Returns true once the shrunk JPEG has overwritten fileName, and false when the image cannot be
   * decoded or any step throws. size is a target width used only when isKeepSize is true;
   * otherwise the image is decoded at full size.
   */
  public static Boolean compressImageFile(String fileName,
      final int size,
      final int sizeK,
      boolean isKeepSize,
      boolean isNeedReRotate) {
    try {
      int inSampleSize = size;
      BitmapFactory.Options options = new BitmapFactory.Options();
      if (isKeepSize) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int height = options.outHeight;
        int width = options.outWidth;
        if (width == 0) {
          return false;
        }
        // Reused as the target height for width size: 4000 wide and 3000 high with size 1000 gives
        // 750, calculateInSampleSize returns 4, and 1000 by 750 is decoded.
        inSampleSize = height * inSampleSize / width;
        options.inSampleSize = calculateInSampleSize(options, size, inSampleSize);
        // Without this reset the next decodeFile would again return only bounds and a null bitmap.
        options.inJustDecodeBounds = false;
      }

      Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
      if (bitmap == null) {
        return false;
      }

      // BitmapFactory does not apply the EXIF orientation, so the pixels are turned by the tagged
      // angle before re-encoding.
      if (isNeedReRotate) {
        int rotation = readExifRotation(fileName);
        if (rotation != 0) {
          bitmap = rotateBitmap(bitmap, rotation);
        }
      }

      // Lower the JPEG quality in steps of 10 until the data fits into sizeK kilobytes
      int quality = 100;
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
      int residue = baos.toByteArray().length / 1024 - sizeK;
      LogUtils2.logWithTag("photo", "" + baos.toByteArray().length / 1024 + "" + residue);

      // Example with sizeK 200: 520 KB at 100, 330 at 90, 240 at 80 and 190 at 70 stops at 70. If
      // quality 0 is still too large, the loop breaks and those bytes are written anyway.
      while (baos.toByteArray().length / 1024 > sizeK) {
        quality -= 10;
        if (quality < 0) {
          break;
        }

        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int newResidue = baos.toByteArray().length / 1024 - sizeK;
        LogUtils2.logWithTag("photo",
            "" + quality + "->" + baos.toByteArray().length / 1024 + "" + newResidue);
      }
      LogUtils2.logTraceWithMessage("photo",
          fileName + "" + quality + "" + sizeK + "" + baos.toByteArray().length / 1024);
      // Overwrites the source image in place.
      File file = new File(fileName);
      FileOutputStream fos = new FileOutputStream(file);
      baos.writeTo(fos);
      fos.close();
      bitmap.recycle();
      return true;
    } catch (Exception ex) {
      LogUtils2.logTraceWithMessage("photo", "压缩文件错误");
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Dark modules become opaque black; other pixels stay 0, which is fully transparent in
   * ARGB_8888. Dimensions are read back from the matrix rather than assumed. A WriterException
   * returns null.
   */
  public static Bitmap createQrCode(String url, int size) {
    Hashtable<EncodeHintType, String> hints = new Hashtable<>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

    MultiFormatWriter writer;
    BitMatrix result = null;
    try {
      writer = new MultiFormatWriter();
      result = writer.encode(url, BarcodeFormat.QR_CODE, size, size);

      int width = result.getWidth();

      int height = result.getHeight();

      int[] pixels = new int[width * height];

      for (int row = 0; row < height; row++) {
        for (int col = 0; col < width; col++) {
          if (result.get(col, row)) {
            pixels[row * width + col] = 0xff000000;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Output is exactly width by height, with opaque black bars on a fixed opaque background and the
   * content optionally printed below by appendTextBanner. Empty content or a WriterException
   * returns null.
   */
  public static Bitmap createBarCode(String content, int width, int height,
      boolean needAppendText) {
    if (TextUtils.isEmpty(content)) {
      return null;
    }

    Map<EncodeHintType, Object> hints = new HashMap<>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    MultiFormatWriter multi = new MultiFormatWriter();

    int[] pixels;
    try {
      BitMatrix encode = multi.encode(content, BarcodeFormat.CODE_128, width, height, hints);
      pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        int offset = y * width;
        for (int x = 0; x < width; x++) {
          if (encode.get(x, y)) {
            pixels[offset + x] = 0xFF000000;
          } else {
            pixels[offset + x] = 0xFFECF1F6;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      if (needAppendText) {
        bitmap = appendTextBanner(bitmap, content);
      }

      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static byte[] bitmapToBytes(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }

    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    return stream.toByteArray();
  }

  /**
   * Uses the external cache when storage is mounted and the internal cache otherwise; mkdir
   * creates only the last folder level.
   */
  public static File getCacheDirectory(Context context) {
    File pic;
    if (android.os.Environment.MEDIA_MOUNTED
        .equals(android.os.Environment.getExternalStorageState())) {
      pic = new File(context.getExternalCacheDir().getAbsolutePath());
    } else {
      pic = new File(context.getCacheDir().getAbsolutePath());
    }
    if (!pic.exists())
    {
      pic.mkdir();
    }
    return pic;
  }

  /**
   * Places folderName under a diyiadmin folder at the external storage root when storage is
   * mounted, and under the internal files folder otherwise; mkdirs also creates any missing
   * parents.
   */
  public static File getDiskDirectory(Context context, String folderName) {
    File pic;
    if (android.os.Environment.MEDIA_MOUNTED
        .equals(android.os.Environment.getExternalStorageState())) {
      pic = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
          + "/diyiadmin/" + folderName);
    } else {
      pic = new File(context.getFilesDir().getAbsolutePath() + "/" + folderName);
    }
    if (!pic.exists())
    {
      pic.mkdirs();
    }
    return pic;
  }

  /**
   * Only the three pure rotation tags give 90, 180 or 270; normal, mirrored or missing tags and
   * read errors give 0.
   */
  public static int readExifRotation(String imagePath) {
    int degree = 0;
    try {
      ExifInterface exif = new ExifInterface(imagePath);
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL);
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          degree = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          degree = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          degree = 270;
          break;
        default:
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return degree;
  }

  /**
   * Returns a new filtered bitmap; createBitmap moves the rotated result back to the origin, so a
   * 90 or 270 turn swaps width and height. The source is left for the caller to recycle.
   */
  public static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
    Matrix matrix = new Matrix();
    matrix.reset();
    matrix.setRotate(rotation);
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Width is checked first; height is used only when width is at most 720, and nothing is
   * enlarged. 1440 by 2560 gives scale 0.5 and 720 by 1280; 600 by 2160 gives 300 by 1080.
   */
  public static Bitmap scaleBitmap(Bitmap source) {
    if (source == null) {
      return null;
    }
    int height = source.getHeight();
    int width = source.getWidth();
    float scale = 1.0f;
    if (width > 720) {
      scale = 720 / (float) width;
    } else if (height > 1080) {
      scale = 1080 / (float) height;
    }
    Matrix matrix = new Matrix();
    matrix.preScale(scale, scale);
    return Bitmap.createBitmap(source, 0, 0, width, height, matrix, false);
  }

  /**
   * The result keeps the bitmap's width, and its height grows by two text heights for 20 px text;
   * a null bitmap or empty text returns null.
   */
  private static Bitmap appendTextBanner(Bitmap bitmap, String text) {
    if (TextUtils.isEmpty(text) || bitmap == null) {
      return null;
    }

    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(20);
    int textWidth = (int) paint.measureText(text);
    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
    // Integer division: a 400 px bitmap and 150 px of text give 2, which doubles the glyph width.
    int ratio = bitmap.getWidth() / textWidth;
    paint.setTextScaleX(ratio);
    // The baseline sits one text height below the image, leaving a further text height beneath it.
    int offset = bitmap.getHeight() + textHeight;
    Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),
        bitmap.getHeight() + textHeight * 2, Bitmap.Config.ARGB_4444);
    Canvas canvas = new Canvas();
    canvas.drawColor(Color.WHITE);
    canvas.setBitmap(resultBitmap);
    canvas.drawBitmap(bitmap, 0, 0, null);
    canvas.drawText(text, bitmap.getWidth() / 10, offset, paint);
    canvas.save();
    canvas.restore();

    return resultBitmap;
  }

  // Other names the callers use
  public static File getPhotoStorageDir(Context context, String folderName) {
    return getDiskDirectory(context, folderName);
  }

  public static String bitmapToBase64(Bitmap bitmap) {
    return bitmapToString(bitmap);
  }
}
