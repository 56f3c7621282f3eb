/*
 * Static accessors over three SharedPreferences files: "sharedFileCache" for general keys, "pda"
 * for a separate string store, and "problem_order_out_type_data" holding one Gson JSON list of
 * ProblemOutTypeBean. Writers to the first and third use apply, while putPdaString uses commit and
 * blocks until written. A null context makes most readers return a fixed value and writers do
 * nothing; the two pda methods have no such check and throw NullPointerException.
 */
package com.brirafen.admin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirafen.admin.db.bean.expressout.ProblemOutTypeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SpUtils {
    public static String getString2(Context context, String key, String defValue) {
        // A null context gives "" here and false in getBoolean2, not defValue; getInt2 and
        // getLong2 return defValue.
        if (context == null) {
            return "";
        }
        SharedPreferences p = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE);
        return p.getString(key, defValue);
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        if (context == null) {
            return false;
        }
        SharedPreferences p = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE);
        return p.getBoolean(key, defValue);
    }

    public static String getPdaString(Context context, String key, String defValue) {
        SharedPreferences p = context.getSharedPreferences("pda", Context.MODE_PRIVATE);
        return p.getString(key, defValue);
    }

    public static int getInt2(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences p = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE);
        return p.getInt(key, defValue);
    }

    public static long getLong2(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences p = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE);
        return p.getLong(key, defValue);
    }

    public static List<ProblemOutTypeBean> getProblemOutTypes(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences p = context.getSharedPreferences("problem_order_out_type_data", Context.MODE_PRIVATE);
        // A missing key reads as "", for which Gson returns null, so callers get null both with no
        // context and with nothing stored.
        String strList = p.getString("problemType", "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // ProblemOutTypeBean objects rather than maps.
        return gson.fromJson(strList, new TypeToken<List<ProblemOutTypeBean>>() {
        }.getType());
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // An empty key is skipped and a null value is stored as "", so getString2 later returns ""
        // rather than its default for that key.
        if (OrderValidator.isEmpty(key) || context == null) {
            return;
        }
        if (value == null) {
            value = "";
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        // apply queues the disk write and returns, so a process kill right after can lose it;
        // reads in this process see the new value at once.
        edit.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void putPdaString(Context context, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pda", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        // commit writes synchronously and returns a success flag, which is ignored here.
        edit.commit();
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void putProblemOutTypes(Context context, List<ProblemOutTypeBean> body) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("problem_order_out_type_data", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // A null list is stored as the JSON text "null", which reads back as null.
        edit.putString("problemType", gson.toJson(body));
        edit.apply();

    }

    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Removes one fixed key from "sharedFileCache", the same as remove with that key.
     */
    public static void removePrivacyPhoneSmsKey(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE).edit();
        edit.remove("PRIVACY_PHONE_SMS_SEND_KEY");
        edit.apply();
    }

    // Other names the callers use for the "sharedFileCache" readers and writers above
    public static String getString(Context context, String key, String defValue) { return getString2(context, key, defValue); }
    public static boolean getBoolean(Context context, String key, boolean defValue) { return getBoolean2(context, key, defValue); }
    public static int getInt(Context context, String key, int defValue) { return getInt2(context, key, defValue); }
    public static void put(Context context, String key, String value) { putString(context, key, value); }

    /**
     * Wipes only "sharedFileCache"; the pda and problem-type files keep their data.
     */
    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
