// Stand-in for the Dahua play component's file camera parameters (camera.PBCamera.FileCameraParam).
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import java.io.Serializable;

public class FileCameraParam implements Serializable {
    private final String filePath;

    public FileCameraParam(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
