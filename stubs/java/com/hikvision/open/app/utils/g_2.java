// Stand-in for the utility initialiser bundled with the Hikvision player (obfuscated
// com.hikvision.open.app.utils.g_2; b = init with the application): keeps the application for the
// SDK's file helpers.
package com.hikvision.open.app.utils;

import android.app.Application;

public class g_2 {
    private static Application app;

    public static void b(Application application) {
        app = application;
    }

    public static Application a() {
        return app;
    }
}
