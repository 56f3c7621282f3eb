// Stand-in for the Dahua play component's zoom kinds (windowcomponent.entity.ZoomType).
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum ZoomType { ZOOM_IN, ZOOM_OUT }
