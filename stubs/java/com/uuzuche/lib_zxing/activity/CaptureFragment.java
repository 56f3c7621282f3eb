// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing, not served by any registry): shows the
// camera preview in the SurfaceView of its layout, decodes the frames with the served zxing core and hands
// the first code read to the AnalyzeCallback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Unlike lib_zxing, each camera preview frame is decoded on the thread that opened the camera,
 * with no decode thread or handler, and scanning stops for good after the first result.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    static Camera camera;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;
    private boolean handled;

    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        cameraInitCallBack = callBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID) : 0;
        View view = layoutId != 0 ? inflater.inflate(layoutId, container, false) : new SurfaceView(inflater.getContext());
        SurfaceView preview = findSurface(view);
        if (preview != null) preview.getHolder().addCallback(this);
        return view;
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(null);
        } catch (Exception e) {
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(e);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (handled || analyzeCallback == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        // Decodes the whole frame as it comes from the camera, not rotated and not cropped to the
        // viewfinder square as lib_zxing does.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        String text = CodeUtils.decode(source);
        if (text == null) return;
        handled = true;
        if (text.isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            Bitmap frame = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
    }

    @Override
    public void onDestroyView() {
        releaseCamera();
        super.onDestroyView();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
