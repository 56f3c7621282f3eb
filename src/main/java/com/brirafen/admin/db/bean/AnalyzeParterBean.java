/*
 * Holds a contact for the voice-prompt flow: a name, a mobile number, a note kept in the address
 * field, and province, city and area each as an integer ID and a name. It has the same region
 * fields as the address-book bean but no entry number, and its setters store values unchecked.
 */
package com.brirafen.admin.db.bean;

/**
 * 语音播报解析箱子密码所用的实体
 *
 */
public class AnalyzeParterBean {

    /*备注*/
    private String Address;
    /*区ID*/
    private int AreaId;
    /*区名称*/
    private String AreaName;
    /*市ID*/
    private int CityId;
    /*市名称*/
    private String CityName;
    /*手机号码*/
    private String Mobile;
    /*姓名*/
    private String Name;
    /*省ID*/
    private int ProvinceId;
    /*省名称*/
    private String ProvinceName;

    public String getAddress() {
        return Address;
    }

    /**
     * Region IDs read 0 when never set, and the code here cannot tell that apart from a real ID of
     * 0.
     */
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

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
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
