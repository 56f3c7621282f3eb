// Stand-in for the iFlytek speech SDK's settings (com.iflytek.cloud.Setting): the engine's log switch, with
// no engine here to log.
package com.iflytek.cloud;

public class Setting {
    public static void setShowLog(boolean show) {
    }
}
