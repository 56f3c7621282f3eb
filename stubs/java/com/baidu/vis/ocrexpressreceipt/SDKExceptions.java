// Stand-in for the exceptions of Baidu's express-receipt OCR SDK (com.baidu.vis.ocrexpressreceipt.SDKExceptions).
package com.baidu.vis.ocrexpressreceipt;

public class SDKExceptions {
    public static class IlleagleLicense extends Exception {}
    public static class NotInit extends Exception {}
    public static class MissingModleFileInAssetFolder extends Exception {}
    public static class NoSDCardPermission extends Exception {}
    public static class IlleagleCpuArch extends Exception {}
    public static class NV21BytesLengthNotMatch extends Exception {}
    public static class RGBABytesLengthNotMatch extends Exception {}
    public static class LoadNativeLibraryError extends Exception {}
    public static class LoadLicenseLibraryError extends Exception {}
}
