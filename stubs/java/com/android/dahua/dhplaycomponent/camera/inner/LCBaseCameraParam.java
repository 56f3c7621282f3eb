// Stand-in for the Dahua play component's LeChange camera parameters (camera.inner.LCBaseCameraParam).
package com.android.dahua.dhplaycomponent.camera.inner;

import java.io.Serializable;

public class LCBaseCameraParam implements Serializable {
    private String token;
    private String deviceID;
    private String encryptKey;
    private int channelID;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getDeviceID() { return deviceID; }
    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
    public String getEncryptKey() { return encryptKey; }
    public void setEncryptKey(String encryptKey) { this.encryptKey = encryptKey; }
    public int getChannelID() { return channelID; }
    public void setChannelID(int channelID) { this.channelID = channelID; }
}
