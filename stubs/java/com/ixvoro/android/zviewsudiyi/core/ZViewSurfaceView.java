// Stand-in for the ZView scan SDK's camera preview: opens the camera on the surface and shows its preview;
// frame detection only toggles a flag, since the SDK's recognition engine is not present.
package com.ixvoro.android.zviewsudiyi.core;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ZViewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final Integer cameraId;
    private final boolean previewFlip;
    private final Rect previewRect = new Rect();
    private PreviewDetector detector;
    private Camera camera;
    private boolean detecting;

    public ZViewSurfaceView(Context context, Integer cameraId, boolean previewFlip) {
        super(context);
        this.cameraId = cameraId;
        this.previewFlip = previewFlip;
        getHolder().addCallback(this);
    }

    public void setDetector(PreviewDetector detector) {
        this.detector = detector;
    }

    public void setPreviewRect(int left, int top, int right, int bottom) {
        previewRect.set(left, top, right, bottom);
    }

    public void startFrameDetection() {
        detecting = true;
    }

    public void stopFrameDetection() {
        detecting = false;
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = cameraId != null ? Camera.open(cameraId) : Camera.open();
            if (camera == null) return;
            if (previewFlip) camera.setDisplayOrientation(180);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        detecting = false;
    }
}
