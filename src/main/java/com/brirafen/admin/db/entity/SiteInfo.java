/*
 * Station record holding its ids, name, address, hours, contact, status and a province, city, area
 * and township location, each given as an id plus a name. Location ids and status are ints while
 * station and account ids are strings, and hours are plain strings.
 */
package com.brirafen.admin.db.entity;

public class SiteInfo {
    /**
     * Boxed Long, null until set or passed to the full constructor.
     */
    private Long id;
    private String StationId;
    private String AccountId;
    private String StationName;
    private String Address;
    /**
     * Opening and closing times are kept as strings; nothing here parses or compares them.
     */
    private String OpenTime;
    private String CloseTime;
    private String ContactName;
    private String ContactPhone;
    /**
     * Status as an int, 0 when unset.
     */
    private int StationStatus;
    private int ProvinceId;
    private String ProvinceName;
    private int CityId;
    private String CityName;
    private int AreaId;
    private String AreaName;
    /**
     * Township id and name are set only through their setters; the full constructor leaves them at
     * 0 and null.
     */
    private int TownshipId;
    private String TownshipName;

    /**
     * Leaves every field null or 0, including the township pair.
     */
    public SiteInfo() {
    }

    /**
     * The column order of the old greenDAO SITE_INFO table (SiteInfoDao).
     */
    public SiteInfo(Long id, String ContactName, String ContactPhone, int ProvinceId, String ProvinceName, int CityId, String CityName, int AreaId, String AreaName, String Address, String OpenTime, String CloseTime, int StationStatus, String StationName, String AccountId, String StationId) {
        // Parameters follow the table's column order, not the field order: contact details and
        // location come first and StationId last, so swapping two String or two int arguments
        // compiles without error and stores them in the wrong fields.
        this.id = id;
        this.ContactName = ContactName;
        this.ContactPhone = ContactPhone;
        this.ProvinceId = ProvinceId;
        this.ProvinceName = ProvinceName;
        this.CityId = CityId;
        this.CityName = CityName;
        this.AreaId = AreaId;
        this.AreaName = AreaName;
        this.Address = Address;
        this.OpenTime = OpenTime;
        this.CloseTime = CloseTime;
        this.StationStatus = StationStatus;
        this.StationName = StationName;
        this.AccountId = AccountId;
        this.StationId = StationId;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    /**
     * Free-text address kept as given; the structured location lives in the id and name pairs.
     */
    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getAreaId() {
        return AreaId;
    }

    public void setAreaId(int areaId) {
        AreaId = areaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public int getCityId() {
        // City id is an int, so an unset city reads as 0 rather than null.
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public int getProvinceId() {
        // Province id as an int, set by the full constructor along with its name.
        return ProvinceId;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getStationId() {
        // Station id is a string, unlike the int location ids.
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public int getStationStatus() {
        return StationStatus;
    }

    public void setStationStatus(int stationStatus) {
        // Any int is accepted; no range is checked.
        StationStatus = stationStatus;
    }

    public int getTownshipId() {
        return TownshipId;
    }

    public void setTownshipId(int townshipId) {
        TownshipId = townshipId;
    }

    public String getTownshipName() {
        return TownshipName;
    }

    public void setTownshipName(String townshipName) {
        TownshipName = townshipName;
    }
}
