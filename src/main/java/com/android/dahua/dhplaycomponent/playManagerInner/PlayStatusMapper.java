/*
 * Maps a play status integer to a PlayStatusType: 1 gives first frame, 2 and 9 stream played, 3
 * network abort, 4 failure, 5 bad file, 6 seek failed, 7 seek success, 8 seek cross-border and 10
 * no permission. Zero, negatives and values above 10 give eStatusUnknow.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public class PlayStatusMapper {
    public static PlayStatusType toPlayStatus(int playStatus) {
        PlayStatusType playStatusType = PlayStatusType.eStatusUnknow;
        switch (playStatus) {
            case 1:
                playStatusType = PlayStatusType.ePlayFirstFrame;
                break;
            case 2:
            case 9:
                playStatusType = PlayStatusType.eStreamPlayed;
                break;
            // The same integer means different things across these mappers: 3 is network abort
            // here but seek success in PlayErrorMapper, so the mapper must match the source of the
            // code.
            case 3:
                playStatusType = PlayStatusType.eNetworkaAbort;
                break;
            case 4:
                playStatusType = PlayStatusType.ePlayFailed;
                break;
            case 5:
                playStatusType = PlayStatusType.eBadFile;
                break;
            case 6:
                playStatusType = PlayStatusType.eSeekFailed;
                break;
            case 7:
                playStatusType = PlayStatusType.eSeekSuccess;
                break;
            case 8:
                playStatusType = PlayStatusType.eSeekCrossBorder;
                break;
            case 10:
                playStatusType = PlayStatusType.ePlayNoPermission;
                break;
            default:
                break;
        }
        return playStatusType;
    }
}
