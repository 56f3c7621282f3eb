/*
 * Holds a preparation address split into province, city, area and street, each as a code and a
 * name. It also has a free-text address and a mobile number. The fields only store and return what
 * was set.
 */
package com.brirafen.admin.db.bean.expresscompany;

public class PreparationInfoBean {
    /**
     * Address : **
     * AreaCode : 16
     * AreaName : 西城区
     * CityCode : 2
     * CityName : 北京市
     * Mobile : ****
     * ProvinceCode : 1
     * ProvinceName : 北京
     * StreetCode : 1020
     * StreetName : 车公庄街道
     */

    private String Address;
    /**
     * Every code is a String even though the sample values are digits, so compare codes with
     * equals, not as numbers.
     */
    private String AreaCode;
    /**
     * Each name sits next to its code, and nothing here checks that a code and its name match.
     */
    private String AreaName;
    private String CityCode;
    private String CityName;
    /**
     * Mobile is kept as plain text with no format check.
     */
    private String Mobile;
    private String ProvinceCode;
    private String ProvinceName;
    private String StreetCode;
    private String StreetName;

    /**
     * Each getter returns null for a key that was never set.
     */
    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getStreetCode() {
        return StreetCode;
    }

    public void setStreetCode(String StreetCode) {
        this.StreetCode = StreetCode;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String StreetName) {
        this.StreetName = StreetName;
    }
}
