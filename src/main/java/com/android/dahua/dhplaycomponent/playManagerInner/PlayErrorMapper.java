/*
 * Maps an integer error code to a PlayStatusType: 3 gives seek success, 0 play failed, 4 seek
 * failed, and both 5 and 7 network abort. Any other code, negatives included, yields
 * eStatusUnknow.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public class PlayErrorMapper {

    public static PlayStatusType toPlayStatusFromError(int error) {
        PlayStatusType playStatusType = PlayStatusType.eStatusUnknow;
        switch (error) {
            case 3:
                playStatusType = PlayStatusType.eSeekSuccess;
                break;
            case 0:
                playStatusType = PlayStatusType.ePlayFailed;
                break;
            case 4:
                playStatusType = PlayStatusType.eSeekFailed;
                break;
            // Codes 7 and 5 give the same result, so callers cannot tell them apart from the
            // return value.
            case 7:
                playStatusType = PlayStatusType.eNetworkaAbort;
                break;
            case 5:
                playStatusType = PlayStatusType.eNetworkaAbort;
                break;
            default:
                break;
        }
        return playStatusType;
    }
}
