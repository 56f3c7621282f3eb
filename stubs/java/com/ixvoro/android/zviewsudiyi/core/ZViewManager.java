// Stand-in for the ZView scan SDK's manager. The SDK's recognition engine (its licence and native code) is
// not present here, so it is never initialized and ZView runs without a detector.
package com.ixvoro.android.zviewsudiyi.core;

public class ZViewManager {
    private static int attachedViews;

    public static boolean isInitialized() {
        return false;
    }

    public static void attachView() {
        attachedViews++;
    }
}
