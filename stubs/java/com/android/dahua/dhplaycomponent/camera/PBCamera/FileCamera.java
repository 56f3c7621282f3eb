// Stand-in for a playback camera kind of the Dahua play component (camera.PBCamera.FileCamera): a local file.
package com.android.dahua.dhplaycomponent.camera.PBCamera;

public class FileCamera extends com.android.dahua.dhplaycomponent.camera.inner.Camera {
    private final FileCameraParam fileCameraParam;

    public FileCamera(FileCameraParam fileCameraParam) {
        this.fileCameraParam = fileCameraParam;
    }

    public FileCameraParam getFileCameraParam() {
        return fileCameraParam;
    }
}
