/*
 * Holds the parameters for a playback request that names a device id and a channel sequence
 * instead of a camera id. It is a mutable, serializable bean with a server address, a time range,
 * a stream type, a token, a source, a protocol type string and a record-file list. Getters and
 * setters copy values straight to and from the fields with no checks.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinanceCloudPBCameraParam implements Serializable {

    private String server_ip;
    private int server_port;
    private int beginTime;
    private int endTime;
    private int streamType;
    /**
     * Kept as an int and exposed as getIsUseHttps and setIsUseHttps; any int value is accepted.
     */
    private int isUseHttps;
    private String dpRestToken;
    private String deviceId;
    private int channelSeq;
    private int source;
    private String protocolType;

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Starts as an empty ArrayList, so getRecordFileList returns a non-null list until
     * setRecordFileList is called with null. The setter replaces the list rather than copying
     * elements into it.
     */
    private List<Object> recordFileList = new ArrayList<>();

    public FinanceCloudPBCameraParam() {
    }


    public int getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(int tmp) {
        this.beginTime = tmp;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public void setEndTime(int tmp) {
        this.endTime = tmp;
    }

    /**
     * Accessor names follow the field names, underscores included, unlike the getServerIP style of
     * the other parameter classes.
     */
    public String getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public int getServer_port() {
        return server_port;
    }

    public void setServer_port(int server_port) {
        this.server_port = server_port;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public void setStreamType(int tmp) {
        this.streamType = tmp;
    }

    public int getIsUseHttps() {
        return isUseHttps;
    }

    public void setIsUseHttps(int isUseHttps) {
        this.isUseHttps = isUseHttps;
    }

    public String getDpRestToken() {
        return dpRestToken;
    }

    public void setDpRestToken(String dpRestToken) {
        this.dpRestToken = dpRestToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<Object> getRecordFileList() {
        return recordFileList;
    }

    public void setRecordFileList(List<Object> recordFileList) {
        this.recordFileList = recordFileList;
    }
}
