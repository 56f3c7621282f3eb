/*
 * Supplies one shared Gson instance with HTML escaping turned off; the nested holder class creates
 * it on the first getGson call.
 */
package com.android.dahua.dhplaycomponent.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    public static Gson getGson() {
        return GsonHolder.gson;
    }

    private static class GsonHolder {
        private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    }
}
