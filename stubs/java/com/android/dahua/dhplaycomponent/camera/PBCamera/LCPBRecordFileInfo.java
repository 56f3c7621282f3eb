// Stand-in for one recorded file of a LeChange playback camera (camera.PBCamera.LCPBRecordFileInfo); times in seconds.
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import java.io.Serializable;

public class LCPBRecordFileInfo implements Serializable {
    private String recordID;
    private int recordType;
    private int beginTime;
    private int endTime;
    private int channelID;
    private String deviceID;

    public String getRecordID() { return recordID; }
    public int getRecordType() { return recordType; }
    public int getBeginTime() { return beginTime; }
    public int getEndTime() { return endTime; }
    public int getChannelID() { return channelID; }
    public String getDeviceID() { return deviceID; }
    public void setRecordID(String recordID) { this.recordID = recordID; }
    public void setRecordType(int recordType) { this.recordType = recordType; }
    public void setBeginTime(int beginTime) { this.beginTime = beginTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
    public void setChannelID(int channelID) { this.channelID = channelID; }
    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
}
