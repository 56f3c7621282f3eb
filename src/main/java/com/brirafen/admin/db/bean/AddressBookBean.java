/*
 * Mutable record for one address-book contact used when sending a parcel: a long entry number, a
 * name, a mobile number and a free-text address. Province, city and area are each kept as an
 * integer ID plus a display name. All fields are reached through plain getters and setters that
 * accept any value.
 */
package com.brirafen.admin.db.bean;

/**
 * 通讯录，发送快递处用到
 */
public class AddressBookBean {

    /*详细地址*/
    private String Address;
    /*区ID*/
    private int AreaId;
    /*区*/
    private String AreaName;
    /*市ID*/
    private int CityId;
    /*市*/
    private String CityName;
    /*通讯录编号*/
    private long Id;
    /*手机号*/
    private String Mobile;
    /*姓名*/
    private String Name;
    /*省ID*/
    private int ProvinceId;
    /*省*/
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

    public long getId() {
        return Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    /**
     * No code here keeps the ID and name of a region level in step, so a caller changing a
     * location should set both the ID and the name of that level.
     */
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

    public void setId(long id) {
        Id = id;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }
}
