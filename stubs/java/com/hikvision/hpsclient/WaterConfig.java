// Stand-in for the Hikvision SDK's watermark settings (com.hikvision.hpsclient.WaterConfig).
package com.hikvision.hpsclient;

import java.util.List;

public class WaterConfig {
    public final int enable, fontSize, alpha;
    public final List<String> texts;
    public final List<WaterOffset> offsets;

    public WaterConfig(int enable, List<String> texts, List<WaterOffset> offsets, int fontSize, int alpha) {
        this.enable = enable;
        this.texts = texts;
        this.offsets = offsets;
        this.fontSize = fontSize;
        this.alpha = alpha;
    }
}
