// Stand-in for the Dahua play component's window controls (windowcomponent.entity.ControlType).
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum ControlType { Control_Open, Control_Reflash, Control_Replay }
