// Stand-in for a live camera kind of the Dahua play component (camera.RTCamera.ExpressRTCamera); the app only tests for the kind.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class ExpressRTCamera extends com.android.dahua.dhplaycomponent.camera.inner.Camera {
}
