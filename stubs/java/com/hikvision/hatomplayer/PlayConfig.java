// Stand-in for the Hikvision HatomPlayer SDK's play settings (com.hikvision.hatomplayer.PlayConfig).
package com.hikvision.hatomplayer;

import com.hikvision.hpsclient.WaterConfig;

public class PlayConfig {
    public String secretKey;
    public boolean privateData;
    public boolean hardDecode;
    public String ttfPath;
    public WaterConfig waterConfig;
}
