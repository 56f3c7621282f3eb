// Stand-in for the Hikvision HatomPlayer SDK's playback speeds (com.hikvision.hatomplayer.core.PlaybackSpeed).
package com.hikvision.hatomplayer.core;

public enum PlaybackSpeed { HALF, NORMAL, DOUBLE, FOUR, EIGHT }
