// Stand-in for the Hikvision SDK's watermark position (com.hikvision.hpsclient.WaterOffset).
package com.hikvision.hpsclient;

public class WaterOffset {
    public final int x, y;

    public WaterOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
