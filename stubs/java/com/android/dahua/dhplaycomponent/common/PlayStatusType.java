// Stand-in for the Dahua play component's play states (common.PlayStatusType).
package com.android.dahua.dhplaycomponent.common;

public enum PlayStatusType { ePlayFailed, eNetworkaAbort, eStatusUnknow, ePlayEnd, eBadFile, eStreamPlayed, ePlayOver, eSeekSuccess, eSeekFailed, eStatusPlayReady, eStatusPauseReady, eStatusTimeOut, ePlayFirstFrame, ePlayNoPermission, eSeekCrossBorder, eStreamStartRequest }
