/*
 * Holds a station's card details: contact mobile, download and logo URLs, register code, station
 * address, id and name, tenant id, and whether a card exists. It implements Serializable so an
 * instance can be written whole through Java serialization. This works because every field is a
 * String, Integer or boolean.
 */
package com.brirafen.admin.db.bean.deliveryfee;

import java.io.Serializable;

public class StationCardInfo implements Serializable{
    /**
     * ContactMobile : *********
     * DownloadUrl : https://**********
     * ExistCard : true
     * LittleBeeLogoUrl : https://*********
     * RegisterCode : ************
     * StationAddress : ***********
     * StationId : 10013
     * StationName : ***********
     * TenantId : 100006
     */

    private String ContactMobile;
    private String DownloadUrl;
    /**
     * ExistCard is primitive and defaults to false when absent, while the other fields default to
     * null.
     */
    private boolean ExistCard;
    private String LittleBeeLogoUrl;
    private String RegisterCode;
    private String StationAddress;
    /**
     * StationId and TenantId are boxed Integers, and unboxing either while null throws
     * NullPointerException.
     */
    private Integer StationId;
    private String StationName;
    private Integer TenantId;

    public String getContactMobile() {
        return ContactMobile;
    }

    public void setContactMobile(String ContactMobile) {
        this.ContactMobile = ContactMobile;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean.
     */
    public boolean isExistCard() {
        return ExistCard;
    }

    public void setExistCard(boolean ExistCard) {
        this.ExistCard = ExistCard;
    }

    public String getLittleBeeLogoUrl() {
        return LittleBeeLogoUrl;
    }

    public void setLittleBeeLogoUrl(String LittleBeeLogoUrl) {
        this.LittleBeeLogoUrl = LittleBeeLogoUrl;
    }

    public String getRegisterCode() {
        return RegisterCode;
    }

    public void setRegisterCode(String RegisterCode) {
        this.RegisterCode = RegisterCode;
    }

    public String getStationAddress() {
        return StationAddress;
    }

    public void setStationAddress(String StationAddress) {
        this.StationAddress = StationAddress;
    }

    public Integer getStationId() {
        return StationId;
    }

    public void setStationId(Integer StationId) {
        this.StationId = StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }

    public Integer getTenantId() {
        return TenantId;
    }

    public void setTenantId(Integer TenantId) {
        this.TenantId = TenantId;
    }
}
