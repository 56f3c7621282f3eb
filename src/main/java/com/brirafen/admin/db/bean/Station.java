/*
 * Plain holder for a station's address, region names with int ids, contact name and phone, and
 * opening and closing times. It has no logic beyond getters and setters.
 */
package com.brirafen.admin.db.bean;

public class Station {

    private String Address;
    /**
     * Region ids here are ints, while StationInfoBean keeps its region codes as strings and
     * StationDetailBean keeps CityId and ProvinceId as strings. Values need a conversion to move
     * between these classes.
     */
    private int AreaId;
    private String AreaName;
    private int CityId;
    private String CityName;
    /**
     * Opening and closing times are kept as strings exactly as given; nothing here parses or
     * compares them.
     */
    private String CloseTime;
    private String ContactName;
    /**
     * Contact name and phone are unchecked strings and stay null until set.
     */
    private String ContactPhone;
    private String OpenTime;
    private int ProvinceId;
    private String ProvinceName;

    public String getAddress() {
        return Address;
    }

    public int getAreaId() {
        return AreaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public int getCityId() {
        return CityId;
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

    public int getProvinceId() {
        return ProvinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAreaId(int areaId) {
        AreaId = areaId;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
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

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }
}
