/*
 * Carries five text values describing a parcel for an SMS send: mail number, express name, station
 * name, shelf number and station contact mobile. It can be built empty and filled by setters, or
 * filled all at once through the five-argument constructor.
 */
package com.brirafen.admin.db.bean.privacy;

public class SendSMSDTO {
    private String MailNo;
    private String ExpressName;
    private String StationName;
    private String ShelfNo;
    private String StationContactMobile;

    public SendSMSDTO() {
        super();
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getMailNo() {
        return MailNo;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public String getStationContactMobile() {
        return StationContactMobile;
    }

    public String getStationName() {
        return StationName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setMailNo(String mailNo) {
        MailNo = mailNo;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public void setStationContactMobile(String stationContactMobile) {
        StationContactMobile = stationContactMobile;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    /**
     * All five parameters are Strings, so the compiler cannot catch arguments passed in the wrong
     * order; the order is mailNo, expressName, stationName, shelfNo, stationContactMobile.
     */
    public SendSMSDTO(String mailNo, String expressName, String stationName, String shelfNo, String stationContactMobile) {
        MailNo = mailNo;
        ExpressName = expressName;
        StationName = stationName;
        ShelfNo = shelfNo;
        StationContactMobile = stationContactMobile;
    }
}
