// Stand-in for a playback camera kind of the Dahua play component (camera.PBCamera.DPSPBCamera); the app only tests for the kind.
package com.android.dahua.dhplaycomponent.camera.PBCamera;

public class DPSPBCamera extends com.android.dahua.dhplaycomponent.camera.inner.Camera {
}
