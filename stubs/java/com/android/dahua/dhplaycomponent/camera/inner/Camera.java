// Stand-in for the camera description of the Dahua play component (com.android.dahua.dhplaycomponent.camera.inner.Camera).
// The JSON of a camera carries its class name, by which the app tells the kinds apart.
package com.android.dahua.dhplaycomponent.camera.inner;

import java.io.Serializable;

public abstract class Camera implements Serializable {
    protected final String className = getClass().getSimpleName();
}
