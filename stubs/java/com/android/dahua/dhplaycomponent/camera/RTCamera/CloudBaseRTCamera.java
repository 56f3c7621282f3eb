// Stand-in for a live camera kind of the Dahua play component (camera.RTCamera.CloudBaseRTCamera); the app only tests for the kind.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class CloudBaseRTCamera extends com.android.dahua.dhplaycomponent.camera.inner.Camera {
}
