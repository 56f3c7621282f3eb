// Stand-in for a live camera kind of the Dahua play component (camera.RTCamera.CloudRTCamera); the app only tests for the kind.
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class CloudRTCamera extends com.android.dahua.dhplaycomponent.camera.inner.Camera {
}
