// Stand-in for the Dahua play component's toolbar flash modes (windowcomponent.entity.FlashMode); the app
// names no value of it.
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum FlashMode {}
