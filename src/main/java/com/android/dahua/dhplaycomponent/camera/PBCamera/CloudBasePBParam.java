/*
 * Holds the settings for a playback request as a mutable, serializable bean: server address and
 * port, a key string, camera id, begin and end times, stream type, a record-file list, and several
 * token and id strings. Each accessor reads or writes one field directly, with no checks and no
 * conversion. A new instance holds only Java's defaults of zero, false and null, so callers must
 * fill in whatever they need before the object is read. No field is transient, so all of them
 * travel when the object is serialized.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import java.io.Serializable;
import java.util.List;

public class CloudBasePBParam implements Serializable {
    private String server_ip;
    private int server_port;
    private String psk;
    /**
     * Read and written through isBackPlay and setBackPlay, not through accessors named after the
     * field.
     */
    private boolean isBack;
    private boolean isPlayBackByTime;
    private String cameraID;
    private int beginTime;
    private int endTime;
    /**
     * Stored and returned as an int rather than a boolean, as isUseHttps is below; the accessors
     * pass through any int, not only 0 or 1.
     */
    private int needBeginTime;
    private int isUseHttps;
    private String location;
    /**
     * Kept by reference: setDPSRecordFiles stores the caller's list and getDPSRecordFiles hands
     * back that same list, so a change made through either side shows in both. The declared
     * element type is Object, so serializing this object succeeds only if every element is itself
     * serializable.
     */
    private List<Object> recordFileList;
    private int streamType;
    private boolean isEncrypt;
    private String XOperateCode;
    private String XOperateName;
    private String dpRestToken;
    private String regionId;
    private String domainId;
    private String userId;
    /**
     * Read and written through isRoute and setRoute.
     */
    private boolean isroute;

    public CloudBasePBParam() {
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

    public String getRegionId() {
        return this.regionId;
    }

    public void setRegionId(String tmp) {
        this.regionId = tmp;
    }

    public String getDomainId() {
        return this.domainId;
    }

    public void setDomainId(String tmp) {
        this.domainId = tmp;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String tmp) {
        this.userId = tmp;
    }

    public boolean isRoute() {
        return this.isroute;
    }

    public void setRoute(boolean tmp) {
        this.isroute = tmp;
    }

    public String getXOperateCode() {
        return XOperateCode;
    }

    public void setXOperateCode(String XOperateCode) {
        this.XOperateCode = XOperateCode;
    }

    public String getXOperateName() {
        return XOperateName;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without needing this.
     */
    public void setXOperateName(String xOperateName) {
        XOperateName = xOperateName;
    }
}
