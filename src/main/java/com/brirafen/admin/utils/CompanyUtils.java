package com.brirafen.admin.utils;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;

/** The express company last chosen on the entry screens (LAST_SELECTED_EP_COMPANY), which they start with next time. */
public class CompanyUtils {
    public static void saveSelected(Context context, String companyName) {
        SpUtils.putString(context, "LAST_SELECTED_EP_COMPANY", companyName);
    }

    /** The same, for a company taken from a waybill lookup. */
    public static class CompanyStore {
        public static void save(String companyName) {
            saveSelected(MyApplication.getInstance(), companyName);
        }
    }
}
