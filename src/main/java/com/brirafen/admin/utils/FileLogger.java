/*
 * Appends text lines to log files, creating folders and files as needed and moving a file aside
 * once it passes 20,000,000 bytes. writeDailyLog routes each line to a log.txt inside a folder
 * named after the current year and month under logDir.
 */
package com.brirafen.admin.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.brirafen.admin.application.MyApplication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {

  public static final String logDir;
  @SuppressLint("SimpleDateFormat")
  private static DateFormat monthFormat;

  static {
    String externalLogDir = Environment.getExternalStorageDirectory().getPath() + "/DyLog";
    // Resolved once when the class loads, so MyApplication's instance must already exist at first
    // use.
    logDir = MyApplication.getInstance().getExternalCacheDir() + "/DyLog";
    monthFormat = new SimpleDateFormat("yyyy-MM");
  }

  public static boolean writeLog(String path, String logFileName, String content) {
    LogUtils2.logWithTag("file", "" + content);
    try {
      File file = new File(path, logFileName);
      if (null != file.getParentFile()) {
        boolean isDirSuccess = false;
        if (!file.getParentFile().exists()) {
          isDirSuccess = file.getParentFile().mkdirs();
          if (isDirSuccess) {
            Log.e("FileLog", "create file sucess");
          }
        }
      }
      if (!file.exists()) {
        boolean isFileSuccess = file.createNewFile();
        if (isFileSuccess) {
          Log.e("FileLog", "create file sucess");
        }
      }
      // Move a log of over about 20 MB aside and start a new one
      if (file.length() > 20000000) {
        // The File object keeps its old path after the rename, so the rw open below creates a
        // fresh empty log under the original name. The moved file is named with the year-month,
        // the epoch milliseconds and the original name.
        boolean isRenameSuccess = file.renameTo(new File(path, monthFormat.format(new Date()) + "_" + System.currentTimeMillis() + "_" + logFileName));
        if (isRenameSuccess) {
          Log.e("FileLog", "file rename sucess");
        }
      }
      RandomAccessFile raf = new RandomAccessFile(file, "rw");
      // Seeking to the end makes each write an append; the text is encoded with the platform
      // default charset.
      raf.seek(raf.length());
      raf.write((content + "\n").getBytes());
      raf.close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public static boolean writeDailyLog(String content) {
    return writeLog(logDir + "/" + monthFormat.format(new Date()) + "/", "log.txt", content);
  }
}
