/*
 * Translates a numeric play result into a PlayStatusType. 1000 and 3000 mean ready, 2000 end, 4000
 * pause ready, and -1, 5000 and each listed six- or seven-digit code mean failure; every other
 * value yields eStatusUnknow.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public class PlayResultMapper {
    public static PlayStatusType toPlayStatusFromResult(int result) {
        PlayStatusType playStatusType = PlayStatusType.eStatusUnknow;
        switch (result) {
            case 1000:
            case 3000:
                playStatusType = PlayStatusType.eStatusPlayReady;
                break;
            // Failure codes are matched exactly, so a nearby value such as 503002 or 401001 falls
            // to the default and returns eStatusUnknow, not ePlayFailed.
            case -1:
            case 5000:
            case 400000:
            case 401000:
            case 403000:
            case 404000:
            case 408000:
            case 500000:
            case 503000:
            case 503001:
            case 503006:
            case 503007:
            case 503008:
            case 503009:
            case 504000:
            case 1000000:
            case 1000005:
                playStatusType = PlayStatusType.ePlayFailed;
                break;
            case 2000:
                playStatusType = PlayStatusType.ePlayEnd;
                break;
            case 4000:
                playStatusType = PlayStatusType.eStatusPauseReady;
                break;
            default:
                break;
        }
        return playStatusType;
    }
}
