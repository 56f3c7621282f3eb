// Stand-in for the Dahua play component's PTZ zoom phases (common.PtzZoomState).
package com.android.dahua.dhplaycomponent.common;

public enum PtzZoomState { zoomBegin, zooming, zoomEnd }
