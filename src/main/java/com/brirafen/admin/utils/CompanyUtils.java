package com.brirafen.admin.utils;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;

/** The express company last chosen on the intake screens, which they preselect next time. */
public class CompanyUtils {

    public static final String KEY = "LAST_SELECTED_EP_COMPANY";

    public static void saveSelected(Context context, String companyName) {
        SpUtils.putString(context, KEY, companyName);
    }

    public static class CompanyStore {
        public static void save(String companyName) {
            saveSelected(MyApplication.getInstance(), companyName);
        }
    }
}
