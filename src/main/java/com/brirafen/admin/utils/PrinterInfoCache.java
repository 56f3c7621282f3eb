package com.brirafen.admin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Kept across launches in the "printer_info_cache" preferences: the bound printer and a few flags and
 * inputs of the intake and move screens.
 */
public class PrinterInfoCache {

    private static final String FILE = "printer_info_cache";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(MyApplication.getInstance());
    }

    /** The printer last bound, or null. */
    public static BindPrinterInfo get() {
        String json = sp().getString("bind_printer", null);
        return json == null ? null : new Gson().fromJson(json, BindPrinterInfo.class);
    }

    public static BindPrinterInfo getBindPrinterInfo() { return get(); }
    public static BindPrinterInfo getPrinterInfo() { return get(); }
    public static BindPrinterInfo getBindInfo() { return get(); }

    /** Binds info; null forgets the bound printer. */
    public static void set(BindPrinterInfo info) {
        SharedPreferences.Editor e = sp().edit();
        if (info == null) {
            e.remove("bind_printer");
        } else {
            e.putString("bind_printer", new Gson().toJson(info));
        }
        e.apply();
    }

    public static void save(BindPrinterInfo info) { set(info); }
    public static void setBindPrinterInfo(BindPrinterInfo info) { set(info); }

    public static boolean isMoveTipShown() { return sp().getBoolean("move_tip_shown", false); }
    public static void setMoveTipShown(boolean shown) { sp().edit().putBoolean("move_tip_shown", shown).apply(); }

    /** "Don't remind again" of the warning about orders not yet uploaded. */
    public static boolean isPrinterInfoSaved() { return sp().getBoolean("upload_warning_remember", false); }
    public static void setRemember(boolean remember) { sp().edit().putBoolean("upload_warning_remember", remember).apply(); }

    public static void setMergeShelfSelected(boolean selected) { sp().edit().putBoolean("merge_shelf_selected", selected).apply(); }

    /** Marks the cached shelf and printer settings as stale (after another login or a rule change). */
    public static void setValid(boolean valid) { sp().edit().putBoolean("cache_valid", valid).apply(); }
    public static void setCacheValid(boolean valid) { setValid(valid); }

    public static ArrayList<String> getHistoryLabels() {
        String json = sp().getString("history_labels", null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
    }

    public static void saveHistoryLabels(java.util.List<String> labels) {
        sp().edit().putString("history_labels", new Gson().toJson(labels)).apply();
    }

    public static String getShelfNumber(Context context) { return sp(context).getString("shelf_number", ""); }
    public static void saveShelfNumber(Context context, String shelfNumber) { sp(context).edit().putString("shelf_number", shelfNumber).apply(); }
}
