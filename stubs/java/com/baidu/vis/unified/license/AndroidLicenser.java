// Stand-in for Baidu's offline SDK licence checker (com.baidu.vis.unified.license.AndroidLicenser). There is
// no licence here, so, as a licence stand-in must, every check refuses.
package com.baidu.vis.unified.license;

import android.content.Context;

public class AndroidLicenser {
    public enum ErrorCode { SUCCESS, FAILED }

    private static final AndroidLicenser INSTANCE = new AndroidLicenser();

    public static AndroidLicenser getInstance() {
        return INSTANCE;
    }

    public ErrorCode authGetLocalInfo(Context context, int algorithmId) {
        return ErrorCode.FAILED;
    }

    public ErrorCode authFromFile(Context context, String licenseKey, String licenseFile, boolean beta, int algorithmId) {
        return ErrorCode.FAILED;
    }

    public ErrorCode getAuthStatus(int algorithmId) {
        return ErrorCode.FAILED;
    }

    public String getErrorMsg(int algorithmId) {
        return "no licence";
    }
}
