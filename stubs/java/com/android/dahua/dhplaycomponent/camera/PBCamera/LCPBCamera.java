// Stand-in for the Dahua play component's LeChange playback camera (camera.PBCamera.LCPBCamera).
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class LCPBCamera extends Camera {
    private final LCPBCameraParam cameraParam;
    private boolean placeHolder;

    public LCPBCamera(LCPBCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    public LCPBCameraParam getCameraParam() {
        return cameraParam;
    }

    public boolean isPlaceHolder() {
        return placeHolder;
    }
}
