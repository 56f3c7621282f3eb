/*
 * Extends the base camera parameters with two int settings for real-time play, a rate mode and a
 * render value, each read and written unchanged.
 */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.LCBaseCameraParam;

public class LCRTCameraParam extends LCBaseCameraParam {
    private int bateMode;
    /**
     * Starts at 0 unless set.
     */
    private int renderPrivateData = 0;
    public LCRTCameraParam() {
    }

    /**
     * @return 码流倍率
     */
    public int getBateMode() {
        return bateMode;
    }

    public void setBateMode(int bateMode) {
        this.bateMode = bateMode;
    }

    public int getRenderPrivateData() {
        return renderPrivateData;
    }

    public void setRenderPrivateData(int renderPrivateData) {
        this.renderPrivateData = renderPrivateData;
    }
}
