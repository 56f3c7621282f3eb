/*
 * Describes one station record in full: account, activity and status codes, region names and ids,
 * company, limits, registration and cancel times, and separate ids for the record, the station and
 * the user. Every member is a plain field with a getter and setter, and none checks its input.
 */
package com.brirafen.admin.db.bean;

public class StationDetailBean {

    private String Account;
    /**
     * Active, StationType and Status are bare int codes. Nothing here limits their range, and an
     * unset one reads 0.
     */
    private int Active;
    /**
     * AllBox and AllPda are kept as strings, so any numeric use needs a parse first.
     */
    private String AllBox;
    private String AllPda;
    private String Area;
    /**
     * CancelTime and Regtime are plain ints that hold whatever whole number is supplied; both read
     * 0 until set.
     */
    private int CancelTime;
    private String City;
    /**
     * CityId and ProvinceId are strings here, though Station uses ints for its region ids. Moving
     * values between the two needs a conversion, and a non-numeric string would fail a parse to
     * int.
     */
    private String CityId;
    private String CompanyId;
    private String CompanyName;
    private String County;
    /**
     * DiandanLimit is a plain int with no bounds check in this class.
     */
    private int DiandanLimit;
    /**
     * Id, StationId and UserId are three separate strings; setting one never changes another.
     */
    private String Id;
    private String Province;
    private String ProvinceId;
    private int Regtime;
    private String StationId;
    private String StationName;
    private int StationType;
    private int Status;
    private String UserId;

    public String getAccount() {
        return Account;
    }

    public int getActive() {
        return Active;
    }

    public String getAllBox() {
        return AllBox;
    }

    public String getAllPda() {
        return AllPda;
    }

    public String getArea() {
        return Area;
    }

    public int getCancelTime() {
        return CancelTime;
    }

    public String getCity() {
        return City;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCounty() {
        return County;
    }

    public int getDiandanLimit() {
        return DiandanLimit;
    }

    public String getId() {
        return Id;
    }

    public String getProvince() {
        return Province;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public int getRegtime() {
        return Regtime;
    }

    public String getStationId() {
        return StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public int getStationType() {
        return StationType;
    }

    public int getStatus() {
        return Status;
    }

    public String getUserId() {
        return UserId;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setActive(int active) {
        Active = active;
    }

    public void setAllBox(String allBox) {
        AllBox = allBox;
    }

    public void setAllPda(String allPda) {
        AllPda = allPda;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setCancelTime(int cancelTime) {
        CancelTime = cancelTime;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCounty(String county) {
        County = county;
    }

    public void setDiandanLimit(int diandanLimit) {
        DiandanLimit = diandanLimit;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public void setRegtime(int regtime) {
        Regtime = regtime;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setStationType(int stationType) {
        StationType = stationType;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
