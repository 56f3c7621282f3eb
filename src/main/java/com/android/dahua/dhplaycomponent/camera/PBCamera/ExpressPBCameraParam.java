/*
 * Carries the settings for an express playback request as a mutable, serializable bean. It has the
 * same server, key, camera, time, stream and record-file fields as the cloud variant, plus an int
 * range setting and a boolean TLS switch, but no operate, region, domain, user or route fields.
 * Accessors store and return values unchanged, with no validation, so a new instance stays at
 * zero, false or null until each field is set.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import java.io.Serializable;
import java.util.List;

public class ExpressPBCameraParam implements Serializable {
    private String server_ip;
    private int server_port;
    private String psk;
    /**
     * Read and written through isBackPlay and setBackPlay.
     */
    private boolean isBack;
    private boolean isPlayBackByTime;
    private String cameraID;
    private int beginTime;
    private int endTime;
    private int needBeginTime;
    /**
     * An int, whereas isUseTls is a boolean; the two are separate fields, and no accessor keeps
     * them consistent with each other.
     */
    private int isUseHttps;
    private String location;
    /**
     * The setter stores the given list itself and the getter returns that same list, so no copy is
     * made; every element must be serializable for the whole object to serialize.
     */
    private List<Object> recordFileList;
    private int streamType;
    private boolean isEncrypt;
    private String dpRestToken;
    /**
     * Returned by getRangeEnable exactly as stored; nothing limits it to particular values.
     */
    private int rangeEnable;
    private boolean isUseTls;

    public ExpressPBCameraParam() {
    }

    public boolean isBackPlay() {
        return this.isBack;
    }

    public void setBackPlay(boolean tmp) {
        this.isBack = tmp;
    }

    public boolean isPlayBackByTime() {
        return this.isPlayBackByTime;
    }

    public void setPlayBackByTime(boolean tmp) {
        this.isPlayBackByTime = tmp;
    }

    public String getCameraID() {
        return this.cameraID;
    }

    public void setCameraID(String tmp) {
        this.cameraID = tmp;
    }

    public String getServerIP() {
        return this.server_ip;
    }

    public void setServerIP(String tmp) {
        this.server_ip = tmp;
    }

    public int getServerPort() {
        return this.server_port;
    }

    public void setServerPort(int tmp) {
        this.server_port = tmp;
    }

    public String getDpRestToken() {
        return this.dpRestToken;
    }

    public void setDpRestToken(String tmp) {
        this.dpRestToken = tmp;
    }

    public String getPsk() {
        return this.psk;
    }

    public void setPsk(String tmp) {
        this.psk = tmp;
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

    public int isNeedBeginTime() {
        return this.needBeginTime;
    }

    public void setNeedBeginTime(int tmp) {
        this.needBeginTime = tmp;
    }

    public int isUseHttps() {
        return this.isUseHttps;
    }

    public void setUseHttps(int tmp) {
        this.isUseHttps = tmp;
    }

    public boolean isUseTls() {
        return this.isUseTls;
    }

    public void setUseTls(boolean tmp) {
        this.isUseTls = tmp;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String tmp) {
        this.location = tmp;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public void setStreamType(int tmp) {
        this.streamType = tmp;
    }

    public void setDPSRecordFiles(List<Object> list) {
        this.recordFileList = list;
    }

    public List<Object> getDPSRecordFiles() {
        return this.recordFileList;
    }

    public boolean isEncrypt() {
        return this.isEncrypt;
    }

    public void setEncrypt(boolean tmp) {
        this.isEncrypt = tmp;
    }

    public int getRangeEnable() {
        return this.rangeEnable;
    }

    public void setRangeEnable(int tmp) {
        this.rangeEnable = tmp;
    }
}
