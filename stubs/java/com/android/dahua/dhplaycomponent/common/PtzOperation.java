// Stand-in for the Dahua play component's PTZ moves (common.PtzOperation).
package com.android.dahua.dhplaycomponent.common;

public enum PtzOperation { deFault, up, down, left, right, leftUp, leftDown, rightUp, rightDown, zoomin, zoomout }
