/*
 * An empty type with no fields or methods, stored by RTSPBaseCameraParam as its extension info.
 */
package com.android.dahua.dhplaycomponent.common;

public class RtspExtInfo {
}
