/*
 * Converts a play state integer to a PlayStatusType: 4 gives ready, 5 end, 6 pause ready, and -1,
 * 0, 1, 3 and 408002 give failure. State 2 and every unlisted value fall through to eStatusUnknow,
 * which callers must handle as a distinct case.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public class PlayStateMapper {
    public static PlayStatusType toPlayStatusFromState(int playState) {
        PlayStatusType playStatusType = PlayStatusType.eStatusUnknow;
        switch (playState) {
            case 4:
                playStatusType = PlayStatusType.eStatusPlayReady;
                break;
            case -1:
            case 0:
            case 1:
            case 3:
            case 408002:
                playStatusType = PlayStatusType.ePlayFailed;
                break;
            case 5:
                playStatusType = PlayStatusType.ePlayEnd;
                break;
            case 6:
                playStatusType = PlayStatusType.eStatusPauseReady;
                break;
            default:
                break;
        }
        return playStatusType;
    }
}
