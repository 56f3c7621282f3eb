// Stand-in for one recorded file of a LeChange playback camera (camera.PBCamera.LCPBRecordFileInfo); times in seconds.
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import java.io.Serializable;

public class LCPBRecordFileInfo implements Serializable {
    private String recordID;
    private int recordType;
    private int beginTime;
    private int endTime;

    public String getRecordID() { return recordID; }
    public int getRecordType() { return recordType; }
    public int getBeginTime() { return beginTime; }
    public int getEndTime() { return endTime; }
}
