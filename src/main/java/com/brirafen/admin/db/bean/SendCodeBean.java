package com.brirafen.admin.db.bean;

/**
 * The station's sending card: the link its QR code carries (Url, NewUrl) and the station name and address shown beside it.
 */
public class SendCodeBean {

    private String Url;
    private String NewUrl;
    private String StationName;
    private String Address;

    public String getUrl() {
        return Url;
    }

    public String getNewUrl() {
        return NewUrl;
    }

    public String getStationName() {
        return StationName;
    }

    public String getAddress() {
        return Address;
    }
}
