/*
 * Carries the connection settings for one RTSP stream as a serializable bean: user name and
 * password, the URL, a connection type, an encryption flag with its psk, a request id, extension
 * info and a user agent. Every getter and setter touches a single field without validation, so
 * null or empty values pass through as given.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import com.android.dahua.dhplaycomponent.common.RtspExtInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RTSPBaseCameraParam implements Serializable {

    private String userName;

    private String pwd;
    //RTSP链接
    private String rtspURL;

    /**
     * Any int is accepted here; no range is enforced by this class.
     */
    private int connType;

    /**
     * 播放是否加密
     */
    private boolean isEncrypt;

    private String requestId;

    private String psk;


    private RtspExtInfo rtspExtInfo;


    /**
     * Gson reads and writes this field under the JSON key "user-agent" instead of the field name;
     * the annotation has no effect on Java serialization.
     */
    @SerializedName("user-agent")
    private String userAgent;

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public RtspExtInfo getRtspExtInfo() {
        return rtspExtInfo;
    }

    public void setRtspExtInfo(RtspExtInfo rtspExtInfo) {
        this.rtspExtInfo = rtspExtInfo;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    /**
     * The field, not this setter's name, decides the JSON key, so Gson emits it as "isEncrypt".
     */
    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getConnType() {
        return connType;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getRtspURL() {
        return rtspURL;
    }

    public void setRtspURL(String rtspURL) {
        this.rtspURL = rtspURL;
    }
}
