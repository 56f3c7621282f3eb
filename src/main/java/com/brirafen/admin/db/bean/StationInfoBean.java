/*
 * Holds a station's profile as strings only: name, address, contact name and phone, opening and
 * closing times, and region codes and names. It is Serializable, so instances can pass through
 * Java serialization.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;

/**
 * The serial version id is left to the JVM, which derives it from the class structure. Adding or
 * removing a member changes it, and copies serialized before that change no longer read back.
 */
public class StationInfoBean implements Serializable{

    /**
     * Region codes are strings here, while Station holds its region ids as ints, so copying
     * between the two needs a conversion.
     */
    private String AreaCode;
    private String CityCode;
    private String ProvinceCode;
    private String ProvinceName;
    private String AreaName;
    private String CityName;
    private String ContactPhone;
    /**
     * Opening and closing times are plain strings with no format check, so nothing enforces an
     * order between them.
     */
    private String CloseTime;
    private String Address;
    private String ContactName;
    private String OpenTime;
    private String StationName;

    public String getAddress() {
        return Address;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getStationName() {
        return StationName;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }
}
