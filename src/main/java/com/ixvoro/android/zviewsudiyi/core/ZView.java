/*
 * Combines a camera preview surface and a drawn overlay in one layout that feeds frames to a
 * PreviewDetector and passes each result to the caller's callback. The detector exists only if
 * ZViewManager was initialised before construction; otherwise the detector setters have no effect
 * and getMode returns -1. Callers set the camera id, flip, capture region and overlay scale, call
 * toggleViews to build the views, then call startShotPreview. Each result stops frame detection
 * before the callback runs, so startShotPreview must be called again to get another result.
 */
package com.ixvoro.android.zviewsudiyi.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvoro.android.zviewsudiyi.core.result.DetectionResult;

/**
 * 1.初始化ZViewManager
 * 2.传入回调
 * 3.调起相机
 */
public class ZView extends FrameLayout {

    private ZViewSurfaceView surfaceView;

    /**
     * Null when ZViewManager was not initialised at construction. Because the field is final, a
     * later init does not give this view a detector.
     */
    private final PreviewDetector detector;

    public static boolean enabled = true;

    /**
     * These two are read only when setUpViews builds a new surface, so a change affects the next
     * set-up and not a preview already running. A null id is passed through as is.
     */
    private Integer cameraId = null;
    private boolean previewFlip = false;

    private ZViewCallback callback;

    /**
     * The capture bounds are stored in pixels so that views rebuilt by setUpViews get the last
     * region set. All four start at 0.
     */
    private int captureTop;
    private int captureLeft;
    private int captureRight;
    private int captureBottom;

    OverlayView overlayView;

    private float overlayScaleX;
    private float overlayScaleY;

    boolean displayDetectionResult = true;

    public ZView(Context context) {
        this(context, null, 0);
    }

    public ZView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!ZViewManager.isInitialized()) {
            Log.e("ZView", "need init ZViewManager first!!!");
            detector = null;
        } else {
            detector = new PreviewDetector(this);
            detector.setMode(1);
            // detectionListener is already assigned at this point, because field initialisers run
            // after super() and before this body, even though the field is declared at the end of
            // the class.
            detector.listener = detectionListener;
            ZViewManager.attachView();
        }
    }

    /**
     * This view needs an Activity context. The screen-on flag set in setUpViews is cleared here,
     * so the screen stays on only while the preview is shown.
     */
    private void tearDownViews() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        removeView(surfaceView);
        surfaceView = null;
        removeView(overlayView);
        overlayView = null;
    }

    private void setUpViews() {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceView = new ZViewSurfaceView(getContext(), cameraId, previewFlip);
        surfaceView.setDetector(detector);
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts the preview at the back, and the overlay added at index 1 draws above it.
        // The stored region and scale are reapplied because these are new views.
        addView(surfaceView, 0);
        surfaceView.setPreviewRect(captureLeft, captureTop, captureRight, captureBottom);

        overlayView = new OverlayView(getContext());
        addView(overlayView, 1);
        overlayView.setOverlayRect(captureLeft, captureTop, captureRight, captureBottom);
        overlayView.setDisplayScale(overlayScaleX, overlayScaleY);
    }

    public void toggleViews() {
        // Builds the views when there are none or they are detached, and otherwise removes them,
        // so repeated calls alternate.
        if (surfaceView == null || surfaceView.getParent() == null) {
            setUpViews();
        } else {
            tearDownViews();
        }
    }

    /**
     * 开启识别
     */
    public void startShotPreview() {
        // Has an effect only after toggleViews has built the surface.
        if (this.surfaceView != null) {
            this.surfaceView.startFrameDetection();
        } else {
            Log.w("ZView", "startShotPreview failed,surfaceView is null");
        }
    }

    public void closeViews() {
        if (surfaceView != null && surfaceView.getParent() != null) {
            tearDownViews();
        }
    }

    public Camera getCamera() {
        return this.surfaceView != null ? this.surfaceView.getCamera() : null;
    }

    public PreviewDetector getDetector() {
        return detector;
    }

    public int getMode() {
        if (detector != null) {
            return detector.getMode();
        }
        Log.e("ZView", "getMode fail detector is null");
        return -1;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }

    public ZViewSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * 设置识别区域，unit 为 TypedValue 的尺寸单位（px/dp/sp 等）
     */
    public void setCaptureRegion(float left, float top, float right, float bottom, int unit) {
        // Only top and left are checked; right and bottom are converted as given.
        if (top < 0 || left < 0) {
            throw new IllegalArgumentException("top offset and left offset must >= 0");
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // applyDimension scales the value by unit and the cast truncates. For example, with unit
        // dp and density 2.75, a top of 10 gives 27.5, which is stored as 27.
        int newTop = (int) TypedValue.applyDimension(unit, top, metrics);
        int newLeft = (int) TypedValue.applyDimension(unit, left, metrics);
        int newRight = (int) TypedValue.applyDimension(unit, right, metrics);
        int newBottom = (int) TypedValue.applyDimension(unit, bottom, metrics);
        this.captureLeft = newLeft;
        this.captureTop = newTop;
        this.captureRight = newRight;
        this.captureBottom = newBottom;

        // Live views get the new rect at once; views built later pick it up from the fields.
        if (surfaceView != null) {
            surfaceView.setPreviewRect(newLeft, newTop, newRight, newBottom);
        }

        if (overlayView != null) {
            overlayView.setOverlayRect(newLeft, newTop, newRight, newBottom);
        }
    }

    public void setDisplayDetectionResult(boolean displayDetectionResult) {
        this.displayDetectionResult = displayDetectionResult;
    }

    public void setMode(int mode) {
        if (detector != null) {
            detector.setMode(mode);
        } else {
            Log.e("ZView", "setMode fail detector is null");
        }
    }

    public void setNeedBarFullPic(boolean needBarFullPic) {
        if (this.detector != null) {
            this.detector.needBarFullPic = needBarFullPic;
        } else {
            Log.w("ZView", "setNeedBarFullPic fail,detector is null");
        }
    }

    public void setNeedBarPic(boolean needBarPic) {
        if (this.detector != null) {
            this.detector.needBarPic = needBarPic;
        } else {
            Log.w("ZView", "setNeedBarPic fail,detector is null");
        }
    }

    public void setNeedTelFullPic(boolean needTelFullPic) {
        if (detector != null) {
            detector.needTelFullPic = needTelFullPic;
        } else {
            Log.w("ZView", "setNeedTelFullPic fail,detector is null");
        }
    }

    public void setNeedTelPic(boolean needTelPic) {
        if (detector != null) {
            detector.needTelPic = needTelPic;
        } else {
            Log.w("ZView", "setNeedTelPic fail,detector is null");
        }
    }

    /**
     * The scale is stored first so that a later setUpViews reapplies it.
     */
    public void setOverlayDisplayScale(float overlayScaleX, float overlayScaleY) {
        this.overlayScaleX = overlayScaleX;
        this.overlayScaleY = overlayScaleY;
        if (overlayView != null) {
            overlayView.setDisplayScale(overlayScaleX, overlayScaleY);
        }
    }

    public void setPreviewFlip(boolean previewFlip) {
        this.previewFlip = previewFlip;
    }

    public void setTelDetectionEnabled(boolean telDetectionEnabled) {
        if (this.detector != null) {
            this.detector.setTelDetectionEnabled(telDetectionEnabled);
        }
    }

    public void setZViewCallback(ZViewCallback callback) {
        this.callback = callback;
    }

    /************************************************* end of getters/setters  ***************************************************/

    private final PreviewDetector.DetectorListener detectionListener = new PreviewDetector.DetectorListener() {
        @Override
        public void onDetectionResult(DetectionResult result) {
            if (callback != null) {
                // Detection stops before the callback runs. When no callback is set, results are
                // dropped and detection keeps going.
                surfaceView.stopFrameDetection();
                callback.onDetectionResult(result);
            }
        }
    };
}
