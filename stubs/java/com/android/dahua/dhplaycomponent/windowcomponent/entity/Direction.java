// Stand-in for the Dahua play component's swipe directions (windowcomponent.entity.Direction).
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum Direction { Left, Right, Up, Down, Left_up, Left_down, Right_up, Right_down }
