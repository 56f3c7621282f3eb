/*
 * Wraps a native express-receipt OCR library behind one process-wide object. getInstance hands out
 * the singleton, authFromFile registers a license, initModelFromAssets or initModelFromSDCard
 * loads the model, the predict family runs recognition, and modelRelease frees the model. Every
 * recognition and release path first asks AndroidLicenser for the status under getAlgorithmId and
 * throws IlleagleLicense unless it is SUCCESS, then throws NotInit unless a model init has
 * returned 0. Bitmap and byte inputs go to nativePredict, point-guided input goes to
 * nativePredictCoord, and getExpressReceiptResult sorts the returned Response arrays into an
 * ExpressReceiptResult. The stream methods keep a frame counter and a buffered result across
 * calls, and barcode use, byte layout and asset overwrite are instance settings that later init
 * and predict calls read.
 */
package com.baidu.vis.ocrexpressreceipt;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.baidu.vis.ocrexpressreceipt.SDKExceptions.IlleagleCpuArch;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.IlleagleLicense;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.LoadLicenseLibraryError;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.LoadNativeLibraryError;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.MissingModleFileInAssetFolder;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.NV21BytesLengthNotMatch;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.NoSDCardPermission;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.NotInit;
import com.baidu.vis.ocrexpressreceipt.SDKExceptions.RGBABytesLengthNotMatch;
import com.baidu.vis.unified.license.AndroidLicenser;

import java.io.IOException;

public class Predictor {
    private final static String TAG = "Predictor";
    /**
     * Created lazily by getInstance; the constructor is private, so that is the only way to get an
     * instance.
     */
    private static Predictor mInstance;
    public static LoadNativeLibraryError loadNativeLibraryError = null;
    public static LoadLicenseLibraryError loadLicenseLibraryError = null;

    static {
        // Runs once when the class is initialized; a failed load is caught and only logged, so the
        // class still loads and any native method called later throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("ocrexpressreceipt_2_1_0");
            loadNativeLibraryError = null;
        } catch (Throwable e) {
            Log.e(TAG, "loadNativeLibrary Error ocrexpressreceipt_1_3_0");
            e.printStackTrace();
        }
    }

    /**
     * Static like the native model it tracks: set only when nativeModelInit returns 0 and cleared
     * only when nativeRelease returns 0. modelRelease and every predict path check it and throw
     * NotInit while it is false.
     */
    private static boolean isInited = false;
    /**
     * Holds 0 or 1 as set by disableUsingBarcode and enableUsingBarcode; it is passed to
     * nativeModelInit and to the byte-array native calls.
     */
    private int mUsingBarcode = 0;

    /**
     * predictBytes maps these to native codes Up 0, Left 1, Down 2, Right 3, so the enum order
     * itself is not what is sent.
     */
    public enum UIImageOrientation {
        UIImageOrientationUp, UIImageOrientationDown, UIImageOrientationLeft, UIImageOrientationRight
    }

    /**
     * Layout code sent to native with every prediction; 1, 2 and 3 require width*height*3/2 bytes
     * and 4 requires width*height*4, as checked in predictBytes.
     */
    private int mBytesType = 1;
    /**
     * Handed to Util.copyAssetsToInternalStorage for each asset during initModelFromAssets; set
     * through isReWriteIfExist.
     */
    private boolean rewriteIfExist = false;

    /**
     * Fair lock held by authFromFile and initModelFromAssets; the other mutating methods
     * synchronize on the instance instead.
     */
    private java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock(true);
    BarCodeRecognizer barCodeRecognizer = null;

    /**
     * Id under which AndroidLicenser stores and reports this library's auth status; every license
     * check and authFromFile pass it.
     */
    public static int getAlgorithmId() {
        return nativeGetAlgorithmId();
    }

    private Predictor() {
    }

    /**
     * Splits native items by type, keeping array order: type 1 goes to codeResponses and every
     * other type to textResponses, then the result is built with a null second argument. For
     * example, types [1, 0, 1] give two code entries and one text entry, and an empty array gives
     * two empty lists.
     */
    private ExpressReceiptResult getExpressReceiptResult(Response[] result) {
        ExpressResponse expressResponse = new ExpressResponse();

        for (Response warpCodeResponse : result) {
            if (warpCodeResponse.type == 1) {
                expressResponse.codeResponses.add(warpCodeResponse);
            } else {
                expressResponse.textResponses.add(warpCodeResponse);
            }
        }

        ExpressReceiptResult expressReceiptResult = ExpressReceiptResult.fromExpressReponse(expressResponse, null);
        return expressReceiptResult;
    }

    /**
     * Double-checked creation: the outer test skips the class lock once the instance exists, and
     * the inner test keeps two racing first calls from building two instances.
     */
    public static Predictor getInstance() {

        if (mInstance == null) {
            synchronized (Predictor.class) {
                if (mInstance == null) {
                    mInstance = new Predictor();
                }
            }
        }
        return mInstance;
    }

    private static native int nativeGetAlgorithmId();

    /**
     * Registers the license file through AndroidLicenser and returns its code unchanged. On
     * anything but SUCCESS it only logs the licenser's message, and later init and predict calls
     * read the stored status through getAuthStatus.
     */
    public AndroidLicenser.ErrorCode authFromFile(Context context, String licenseFilePath, String licenceServerUrl, boolean isBetaVersion) {
        lock.lock();
        AndroidLicenser.ErrorCode errorCode = AndroidLicenser.getInstance().authFromFile(context, licenseFilePath, licenceServerUrl, isBetaVersion, getAlgorithmId());
        if (errorCode != AndroidLicenser.ErrorCode.SUCCESS) {

            Log.e(TAG, "ErrorMsg :" + AndroidLicenser.getInstance().getErrorMsg(getAlgorithmId()));
        }
        lock.unlock();
        return errorCode;
    }

    public synchronized void disableUsingBarcode() {
        mUsingBarcode = 0;
    }

    public synchronized void enableUsingBarcode() {
        mUsingBarcode = 1;

    }

    /**
     * 从assets文件夹中获取资源 返回0表示初始化成功，返回其他值表示初始化失败
     */
    public int initModelFromAssets(Context context, String modelPath, int threadNum) throws IlleagleLicense,
            MissingModleFileInAssetFolder, IlleagleCpuArch, NoSDCardPermission {
        // The whole check, copy and init sequence runs under the fair lock, and the finally block
        // releases it on every exit, including the thrown exceptions.
        lock.lock();
        try {
            int resultInt = 0;
            // The license is checked before any asset is touched, so an unlicensed call copies
            // nothing; the status ordinal is only logged and the exception carries no code.
            if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
                resultInt = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
                Log.d(TAG, "license error : " + resultInt);
                throw new IlleagleLicense();
            }
            AssetManager assets = context.getResources().getAssets();
            String[] list;
            try {
                // Lists the entries directly under modelPath and copies each non-empty name to
                // internal storage; an IOException from listing or copying becomes
                // MissingModleFileInAssetFolder.
                list = assets.list(modelPath);
                for (int i = 0; i < list.length; i++) {
                    if (list[i].length() != 0) {
                        Util.copyAssetsToInternalStorage(context, modelPath, list[i], rewriteIfExist);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new MissingModleFileInAssetFolder();
            }

            String internalStoragePath = context.getFilesDir().getAbsolutePath();
            // Native init gets the internal-storage directory plus modelPath with a trailing
            // underscore, e.g. modelPath "ocr" becomes filesDir + "/ocr_".
            String fullModelPath = internalStoragePath + "/" + modelPath + "_";

            // A non-zero result is returned as is and leaves isInited unchanged, so a model from
            // an earlier successful init stays marked as ready.
            resultInt = nativeModelInit(fullModelPath, threadNum, mUsingBarcode);

            if (resultInt == 0) {
                isInited = true;
            }
            return resultInt;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 从SDCard上获取资源 返回0表示初始化成功， 返回其他值表示初始化失败
     */
    public synchronized int initModelFromSDCard(String modelPath, int threadNum) throws IlleagleLicense {
        int resultInt;

        // Unlike the asset variant, modelPath goes to native unchanged with no copying or suffix,
        // and the instance monitor is used rather than the fair lock.
        if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
            resultInt = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
            Log.d(TAG, "license error : " + resultInt);
            throw new IlleagleLicense();
        }

        resultInt = nativeModelInit(modelPath, threadNum, mUsingBarcode);

        if (resultInt == 0) {
            isInited = true;
        }

        return resultInt;
    }

    private static native int nativeModelInit(String modelDir, int threadNum, int usingBarcode);

    public synchronized void isReWriteIfExist(boolean b) {
        rewriteIfExist = b;
    }

    public synchronized int modelRelease() throws IlleagleLicense, NotInit {
        int resultInt;

        if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
            resultInt = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
            Log.d(TAG, "license error : " + resultInt);
            throw new IlleagleLicense();
        }

        if (!isInited) {
            Log.d(TAG, "model not init");
            throw new NotInit();
        }

        // Native release runs only after both the license and isInited checks pass; a non-zero
        // result keeps isInited true, so release can be tried again.
        resultInt = nativeRelease();

        if (resultInt == 0) {
            isInited = false;
        }

        return resultInt;
    }

    private static native int nativeRelease();

    /**
     * Crops the bitmap to rect when rect lies inside it, runs the Bitmap predict and sorts the
     * items. Returns null for a missing bitmap, for one at most 1 pixel wide or high, and when
     * native gives nothing back.
     */
    public synchronized ExpressReceiptResult predict(Context context, Bitmap bitmap, android.graphics.Rect rect, int resize_long,
                                                     boolean dotMat) throws IlleagleLicense, NotInit {



        if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
            int resultInt = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
            Log.d(TAG, "license error : " + resultInt);
            throw new IlleagleLicense();
        }

        if (!isInited) {
            Log.d(TAG, "model not init");
            throw new NotInit();
        }

        if (bitmap == null || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
            Log.d(TAG, "input image error");
            return null;
        }

        boolean rectIsRight = true;
        // An out-of-bounds rect means no crop. With an 800x600 bitmap, rect (100, 50, 500, 450)
        // yields a 400x400 crop, while right = 900 sends the whole bitmap.
        if (rect.left < 0 || rect.top < 0 || rect.right > bitmap.getWidth()
                || rect.bottom > bitmap.getHeight()) {
            rectIsRight = false;
        }
        Bitmap newBitmap = bitmap;
        if (rectIsRight) {
            newBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top,
                    rect.right - rect.left, rect.bottom - rect.top, null, false);
        }

        // Goes through the Bitmap predict, which repeats the license and init checks and turns an
        // empty native array into null.
        Response[] result = predict(newBitmap, resize_long, dotMat);
        if (result == null) {
            return null;
        }
        ExpressReceiptResult expressReceiptResult = getExpressReceiptResult(result);
        return expressReceiptResult;
    }

    /**
     * Bounding box of the four-corner quad: x1/x4 give the left edge, x2/x3 the right, y1/y2 the
     * top and y3/y4 the bottom. For x1 = 10.4 and x4 = 9.6, both round to 10, so left = 10.
     */
    private android.graphics.Rect getRect(Response result) {
        int left = Math.min(Math.round(result.x1), Math.round(result.x4));
        int right = StrictMath.max(Math.round(result.x2), Math.round(result.x3));
        int upper = Math.min((int) result.y1, Math.round(result.y2));
        int bottom = StrictMath.max(Math.round(result.y3), Math.round(result.y4));

        return new android.graphics.Rect(left, upper, right, bottom);

    }

    /**
     * Stream state shared by both predictStreamNV21 variants: the count of frames toward maxFrames
     * and the buffered result, so interleaving the two variants mixes their counts.
     */
    private int whichFrame = 0;
    private final int maxFrames = 3;
    private ExpressReceiptResult clearExpressReceiptResult = null;
    /**
     * Scores at or below minFiliterScore drop the frame and scores above directShowScore are
     * returned at once. A buffered result is released after maxFrames only if its score is at
     * least minShowScore.
     */
    private final float minFiliterScore = 0.2f;
    private final float minShowScore = 1.0f;
    private final float directShowScore = 1.5f;

    /***
     * 提供连续帧输入， 输出结果
     */
        public synchronized ExpressReceiptResult predictStreamNV21(Context context, byte[] data, int imageWidth, int imageHeight,
                                                                 UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {


        // Recognizes the full frame; any exception from the license, init or length checks
        // propagates before the stream state changes.
        ExpressReceiptResult expressReceiptResult = predictWithNV21(context, data, imageWidth, imageHeight, imageOrientation, dotMat);

        // A rejected frame resets the counter but keeps any buffered result, which can still be
        // released once the count reaches maxFrames again.
        if (expressReceiptResult == null || expressReceiptResult.quality_score <= minFiliterScore) {
            whichFrame = 0;
            return null;
        }

        // A clearly good frame bypasses buffering and also discards whatever was buffered.
        if (expressReceiptResult.quality_score > directShowScore) {
            whichFrame = 0;
            clearExpressReceiptResult= null;
            return expressReceiptResult;
        }

        // Middle-score frames count toward maxFrames, and the first such frame after the buffer is
        // emptied becomes the buffered candidate.
        ++whichFrame;
        if (clearExpressReceiptResult == null) {
            clearExpressReceiptResult = expressReceiptResult;

        } else {
            if (expressReceiptResult.quality_score > expressReceiptResult.quality_score ) {
                clearExpressReceiptResult = expressReceiptResult;
            }
        }
        // Worked case: scores 1.2, 1.1 and 1.3 take whichFrame to 1, 2 and 3, and the first two
        // calls return null. On the third call the buffered score is at least 1.0, so it is
        // returned and the state reset. If the buffered score is below 1.0, the counter keeps
        // rising and each later frame tests the condition again.
        if (whichFrame >= maxFrames && clearExpressReceiptResult.quality_score>=minShowScore) {
            ExpressReceiptResult showExpressReceiptResult = clearExpressReceiptResult;
            clearExpressReceiptResult = null;
            whichFrame = 0;
            return showExpressReceiptResult;
        }
        return null;
    }

    /***
     * 对连续输入的NV21数据进行识别
     */
    public synchronized ExpressReceiptResult predictWithNV21(Context context, byte[] data, int imageWidth, int imageHeight,
                                                             UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        // The crop window is the whole frame: origin 0,0 with the full width and height.
        Response[] result = predictBytes(data, imageWidth, imageHeight, 0, 0, imageWidth, imageHeight, imageOrientation, dotMat);
        if (result == null) {
            return null;
        }
        ExpressReceiptResult expressReceiptResult = getExpressReceiptResult(result);

        return expressReceiptResult;
    }

    /**
     * Shared byte-array path: checks the license and init, checks data length against mBytesType,
     * maps the orientation and calls nativePredict with the crop window. The native array is
     * returned as is, so it may be empty or null.
     */
    private Response[] predictBytes(byte[] data, int imageWidth, int imageHeight, int cropX, int cropY, int cropWidth, int cropHeight, UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        int iOrt = 0;

        if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
            int res = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
            Log.d(TAG, "license error : " + res);
            throw new IlleagleLicense();
        }
        if (!isInited) {
            throw new NotInit();
        }
        // For a 640x480 frame, types 1 to 3 need 640*480*3/2 = 460800 bytes and type 4 needs
        // 1228800; any other mBytesType value skips the check.
        if (data.length != 3 * imageWidth * imageHeight / 2 && mBytesType == 1) {
            throw new NV21BytesLengthNotMatch();
        }
        if (data.length != 3 * imageWidth * imageHeight / 2 && mBytesType == 2) {
            throw new NV21BytesLengthNotMatch();
        }
        if (data.length != 3 * imageWidth * imageHeight / 2 && mBytesType == 3) {
            throw new NV21BytesLengthNotMatch();
        }
        if (data.length != 4 * imageWidth * imageHeight && mBytesType == 4) {
            throw new RGBABytesLengthNotMatch();
        }

        // The native orientation codes do not follow the enum order: Left is 1 and Down is 2.
        switch (imageOrientation) {
            case UIImageOrientationUp:
                iOrt = 0;
                break;
            case UIImageOrientationDown:
                iOrt = 2;
                break;
            case UIImageOrientationLeft:
                iOrt = 1;
                break;
            case UIImageOrientationRight:
                iOrt = 3;
                break;
            default:
                iOrt = 0;
        }
        // No bitmap or path is passed; the bytes, the layout code and the crop window carry the
        // image.
        return nativePredict(null, "", 0, data, mBytesType, imageWidth, imageHeight, cropX, cropY, cropWidth, cropHeight, iOrt, mUsingBarcode, dotMat);
    }

    /**
     * Chooses the layout code that the next byte-array predictions check and send; see mBytesType.
     */
    public synchronized void setmBytesType(int mBytesType) {
        this.mBytesType = mBytesType;
    }

    /**
     * 对输入的NV21字节进行识别
     */
    public synchronized ExpressReceiptResult predictWithNV21(Context context, byte[] data, int imageWidth, int imageHeight,
                                                             int cropx, int cropy, int cropWidth, int cropHeight,
                                                             UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        // The crop window goes to native with no check in Java; only the data length is checked,
        // against the full frame size.
        Response[] result = predictBytes(data, imageWidth, imageHeight, cropx, cropy, cropWidth, cropHeight, imageOrientation, dotMat);
        if (result == null) {
            return null;
        }
        ExpressReceiptResult expressReceiptResult = getExpressReceiptResult(result);
        return expressReceiptResult;
    }

    public synchronized ExpressReceiptResult predict(Context context, byte[] data, int imageWidth, int imageHeight,
                                                     float[] points, UIImageOrientation imageOrientation) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
            int res = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
            Log.d(TAG, "license error : " + res);
            throw new IlleagleLicense();
        }
        if (!isInited) {
            Log.d(TAG, "model not init");
            throw new NotInit();
        }

        // Point-guided path with dotMat forced to false; the license and init checks above run
        // again inside predictBytes.
        Response[] result = predict(data, imageWidth, imageHeight, points, imageOrientation, false);
        if (result == null) {
            return null;
        }

        ExpressReceiptResult expressReceiptResult = getExpressReceiptResult(result);
        return expressReceiptResult;
    }

    /**
     * Same checks and orientation mapping as the crop variant, but sends the caller's points array
     * to nativePredictCoord in place of a crop window.
     */
    private Response[] predictBytes(byte[] data, int imageWidth, int imageHeight,
                                    float[] points, UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
            int res = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
            Log.d(TAG, "license error : " + res);
            throw new IlleagleLicense();
        }
        if (!isInited) {
            throw new NotInit();
        }
        if (data.length != 3 * imageWidth * imageHeight / 2 && mBytesType == 1) {
            throw new NV21BytesLengthNotMatch();
        }
        if (data.length != 3 * imageWidth * imageHeight / 2 && mBytesType == 2) {
            throw new NV21BytesLengthNotMatch();
        }
        if (data.length != 3 * imageWidth * imageHeight / 2 && mBytesType == 3) {
            throw new NV21BytesLengthNotMatch();
        }
        if (data.length != 4 * imageWidth * imageHeight && mBytesType == 4) {
            throw new RGBABytesLengthNotMatch();
        }
        int iOrt = 0;
        switch (imageOrientation) {
            case UIImageOrientationUp:
                iOrt = 0;
                break;
            case UIImageOrientationDown:
                iOrt = 2;
                break;
            case UIImageOrientationLeft:
                iOrt = 1;
                break;
            case UIImageOrientationRight:
                iOrt = 3;
                break;
            default:
                iOrt = 0;
        }

        Response[] result = nativePredictCoord(null, "", 0, data, mBytesType, imageWidth, imageHeight, points, iOrt, mUsingBarcode, dotMat);

        return result;
    }

    private static native Response[] nativePredictCoord(Object bitmap, String ImagePath, long threshStatus,
                                                        byte[] data, int cropStatus, int imageWidth, int imageHeight, float[] point,
                                                        int imageOrientation, int usingBarcode, boolean dotMat);

    // Continuous-frame recognition on a cropped region; unlike the uncropped variant, it also returns the current frame's result
        public synchronized ExpressReceiptResult predictStreamNV21(Context context, byte[] data, int imageWidth, int imageHeight,
                                                               int cropx, int cropy, int cropWidth, int cropHeight,
                                                               UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {


        // Runs the cropped frame through the same thresholds as the full-frame stream method,
        // using the same shared counter and buffer.
        ExpressReceiptResult expressReceiptResult =  predictWithNV21(context,data,imageWidth,imageHeight,cropx,cropy,cropWidth,cropHeight,imageOrientation,dotMat);

        if (expressReceiptResult == null || expressReceiptResult.quality_score <= minFiliterScore) {
            whichFrame = 0;
            return expressReceiptResult;
        }

        if (expressReceiptResult.quality_score > directShowScore) {
            whichFrame = 0;
            clearExpressReceiptResult= null;
            return expressReceiptResult;
        }

        ++whichFrame;
        if (clearExpressReceiptResult == null) {
            clearExpressReceiptResult = expressReceiptResult;

        } else {
            if (expressReceiptResult.quality_score > expressReceiptResult.quality_score ) {
                clearExpressReceiptResult = expressReceiptResult;
            }
        }
        if (whichFrame >= maxFrames && clearExpressReceiptResult.quality_score>=minShowScore) {
            ExpressReceiptResult showExpressReceiptResult = clearExpressReceiptResult;
            clearExpressReceiptResult = null;
            whichFrame = 0;
            return showExpressReceiptResult;
        }
        return expressReceiptResult;
    }

    /**
     * Public raw form of the point-guided path: returns the native items without grouping them
     * into an ExpressReceiptResult.
     */
    public synchronized Response[] predict(byte[] data, int imageWidth, int imageHeight,
                                           float[] points, UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        return predictBytes(data, imageWidth, imageHeight, points, imageOrientation, dotMat);
    }

    /**
     * Bitmap path: the orientation and crop arguments are zero and resize_long is passed through.
     * It returns null for a bitmap at most 1 pixel in either dimension and for an empty or null
     * native result, so callers never get an empty array.
     */
    public synchronized Response[] predict(Bitmap bitmap,
                                           int resize_long, boolean dotMat)
            throws IlleagleLicense, NotInit {

        if (AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()) != AndroidLicenser.ErrorCode.SUCCESS) {
            int res = AndroidLicenser.getInstance().getAuthStatus(getAlgorithmId()).ordinal();
            Log.d(TAG, "license error : " + res);
            throw new IlleagleLicense();
        }
        if (!isInited) {
            Log.d(TAG, "model not init");
            throw new NotInit();
        }

        if (bitmap == null || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
            Log.d(TAG, "input image error");
            return null;
        }
        Response[] result = nativePredict(bitmap, "", 0, null, mBytesType, 0, 0, 0, 0, 0, 0, 0, resize_long, dotMat);


        if (result == null || result.length == 0) {
            return null;
        }
        return result;
    }

    private static native Response[] nativePredict(Object bitmap, String ImagePath,
                                                   long threshStatus, byte[] data, int cropStatus, int imageWidth,
                                                   int imageHeight, int cropx, int cropy, int cropWidth,
                                                   int cropHeight, int imageOrientation, int resizeLong,
                                                   boolean dotMat);

    /**
     * Uses a full-frame crop, like the NV21 wrapper, but returns the raw items.
     */
    public synchronized Response[] predict(byte[] data, int imageWidth, int imageHeight,
                                           UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        return predictBytes(data, imageWidth, imageHeight, 0, 0, imageWidth, imageHeight, imageOrientation, dotMat);
    }

    public synchronized Response[] predict(byte[] data, int imageWidth, int imageHeight,
                                           int cropx, int cropy, int cropWidth, int cropHeight,
                                           UIImageOrientation imageOrientation, boolean dotMat) throws IlleagleLicense, NotInit, RGBABytesLengthNotMatch, NV21BytesLengthNotMatch {
        return predictBytes(data, imageWidth, imageHeight, cropx, cropy, cropWidth, cropHeight, imageOrientation, dotMat);
    }

    /**
     * Each static setter from here on forwards one boolean to a process-wide native switch; they
     * lock on Predictor.class, not on the singleton.
     */
    public static synchronized void setAutoOutlineDetectFlag(boolean autoOutlineDetect) {
        nativeSetAutoOutlineDetectFlag(autoOutlineDetect);
    }

    private static native void nativeSetAutoOutlineDetectFlag(boolean autoOutlineDetect);

    public static synchronized void setCharsProbFlag(boolean usingCharsProb) {
        nativeSetCharsProbFlag(usingCharsProb);
    }

    private static native void nativeSetCharsProbFlag(boolean usingCharsProb);

    //auto three code flag
    public static synchronized void setAutoThreeSegmentCodeFlag(boolean autoThreeSegmentCode) {
        nativeSetAutoThreeSegmentCodeFlag(autoThreeSegmentCode);
    }


    private static native void nativeSetAutoThreeSegmentCodeFlag(boolean autoThreeSegmentCode);

    //auto sender name flag
    public static synchronized void setAutoSenderNameFlag(boolean autoSenderName) {
        nativeSetAutoSenderNameFlag(autoSenderName);
    }

    private static native void nativeSetAutoSenderNameFlag(boolean autoSenderName);

    //auto sender phone number flag
    public static synchronized void setAutoSenderPhoneNumberFlag(boolean autoSenderPhoneNumber) {
        nativeSetAutoSenderPhoneNumberFlag(autoSenderPhoneNumber);
    }

    private static native void nativeSetAutoSenderPhoneNumberFlag(boolean autoSenderPhoneNumber);

    //auto recipient name flag
    public static synchronized void setAutoRecipientNameFlag(boolean autoRecipientName) {
        nativeSetAutoRecipientNameFlag(autoRecipientName);
    }

    private static native void nativeSetAutoRecipientNameFlag(boolean autoRecipientName);

    //auto recipient phone number flag
    public static synchronized void setAutoRecipientPhoneNumberFlag(boolean autoRecipientPhoneNumber) {
        nativeSetAutoRecipientPhoneNumberFlag(autoRecipientPhoneNumber);
    }

    private static native void nativeSetAutoRecipientPhoneNumberFlag(boolean autoRecipientPhoneNumber);

    //set auto virtualface single detect flag
    public static synchronized void setAutoVirtualfaceSingleDetectFlag(boolean autoVirtualfaceSingleDetect) {
        nativeSetAutoVirtualfaceSingleDetectFlag(autoVirtualfaceSingleDetect);
    }

    private static native void nativeSetAutoVirtualfaceSingleDetectFlag(boolean autoVirtualfaceSingleDetect);

    //set auto expressNumber  flag
    public static synchronized void setAutoExpressNumberFlag(boolean autoExpressNumber) {
        nativeSetAutoExpressNumberFlag(autoExpressNumber);
    }

    private static native void nativeSetAutoExpressNumberFlag(boolean autoExpressNumber);

    //set auto landlineNumber  flag
    public static synchronized void setAutoLandlineNumberFlag(boolean autoLandlineNumber) {
        nativeSetAutoLandlineNumberFlag(autoLandlineNumber);
    }

    private static native void nativeSetAutoLandlineNumberFlag(boolean autoLandlineNumber);

    //set auto recipient address  flag
    public static synchronized void setAutoRecipientAddressFlag(boolean autoRecipientAddress) {
        nativeSetAutoRecipientAddressFlag(autoRecipientAddress);
    }

    private static native void nativeSetAutoRecipientAddressFlag(boolean autoRecipientAddress);

    //set auto sender address  flag
    public static synchronized void setAutoSenderAddressFlag(boolean autoSenderAddress) {
        nativeSetAutoSenderAddressFlag(autoSenderAddress);
    }

    private static native void nativeSetAutoSenderAddressFlag(boolean autoSenderAddress);

}
