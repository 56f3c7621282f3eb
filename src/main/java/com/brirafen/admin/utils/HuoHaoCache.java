package com.brirafen.admin.utils;

import android.content.Context;

/** The shelf number (huohao) last used on the intake screens, and its company, kept in SpUtils. */
public class HuoHaoCache {

    static final String KEY = "current_huo_hao";

    public static String getHuoHao(Context context) { return SpUtils.getString2(context, KEY, ""); }

    public static void save(Context context, String huoHao, String companyName) {
        SpUtils.putString(context, KEY, huoHao);
        SpUtils.putString(context, KEY + "_company", companyName);
    }

    public static void cacheHuoHao(Context context, String huoHao, String companyName) { save(context, huoHao, companyName); }
}
