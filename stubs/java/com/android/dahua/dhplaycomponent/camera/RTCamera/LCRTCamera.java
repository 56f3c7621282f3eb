// Stand-in for the Dahua play component's LeChange live camera (camera.RTCamera.LCRTCamera).
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class LCRTCamera extends Camera {
    private final LCRTCameraParam cameraParam;

    public LCRTCamera(LCRTCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    public LCRTCameraParam getCameraParam() {
        return cameraParam;
    }
}
