// Stand-in for Baidu's location request options (com.baidu.location.LocationClientOption; callers' names
// kept: a(boolean)/i = want address, a(String)/h = coordinate type, b/l = open GPS, j = setLocationMode).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    boolean needAddress, openGps;
    String coorType;
    LocationMode mode;

    public void i(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void h(String coorType) {
        this.coorType = coorType;
    }

    public void l(boolean openGps) {
        this.openGps = openGps;
    }

    public void j(LocationMode mode) {
        this.mode = mode;
    }

    public void a(boolean needAddress) {
        i(needAddress);
    }

    public void a(String coorType) {
        h(coorType);
    }

    public void b(boolean openGps) {
        l(openGps);
    }

    public void setLocationMode(LocationMode mode) {
        j(mode);
    }
}
