// Stand-in for the Dahua play component's window events (windowcomponent.entity.EventType).
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum EventType { Event_Remove_All_Camera }
