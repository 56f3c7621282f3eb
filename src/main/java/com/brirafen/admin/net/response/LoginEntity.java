/*
 * Holds the account profile, token and station data of a login as a bean of private fields with
 * getters and setters. Two station fields exist, but getStationDetail and setStationDetail both
 * act on StationFirst. StationDetail is written only by the long constructor, and no method of the
 * class reads it.
 */
package com.brirafen.admin.net.response;

import com.brirafen.admin.db.bean.StationDetailBean;

public class LoginEntity {


    /**
     * HeadImg : 头像
     * AccountName : 用户名
     * AccountId : 用户id
     * AccountMobile : 用户手机号码
     * BelongCompanyName : 所属公司
     * BelongDepartmentName : 所属部门
     * Qq : qq号码
     * Email : 邮箱
     * Gender : 性别
     * RoleName : 角色
     * TenantId : 系统代理ID
     * Fund : 押金
     * FundRate : 押金比例
     * Categoryview : 查看类型
     */

    private String AccountName;
    /**
     * AccountId is kept as a String, so compare ids with equals rather than ==.
     */
    private String AccountId;
    private String AccountMobile;
    private String BelongCompanyName;
    private String BelongDepartmentName;
    private String Qq;
    private String Email;
    private String Gender;
    private String RoleName;
    /**
     * TenantId is a primitive int, so it reads 0 when never set.
     */
    private int TenantId;
    /**
     * Fund and FundRate are floats that read 0.0 when never set, and they keep only about seven
     * significant digits.
     */
    private float Fund;
    private float FundRate;
    /**
     * Password is absent from the class comment and from the long constructor, and only
     * setPassword sets it.
     */
    private String Password;
    /**
     * Written only by the long constructor; getStationDetail does not return it.
     */
    private StationDetailBean StationDetail;
    private String HeadImg;
    private String Categoryview;
    /**
     * IsExamine is an int that reads 0 when never set; the class gives no meaning to its values.
     */
    private int IsExamine;

    /**
     * Token and TokenExpireTime are plain strings, and nothing here parses them or checks expiry.
     */
    private String Token;
    private String TokenExpireTime;

    /**
     * AccountType, AccountStatus and IDCardRealName are set only through setters, so the long
     * constructor leaves them null.
     */
    private String AccountType;
    private String AccountStatus;

    private String IDCardRealName;

    /**
     * StationFirst backs getStationFirst, getStationDetail and both station setters.
     */
    private StationDetailBean StationFirst;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getTokenExpireTime() {
        return TokenExpireTime;
    }

    public void setTokenExpireTime(String tokenExpireTime) {
        TokenExpireTime = tokenExpireTime;
    }

    /**
     * Leaves every object field null and every numeric field zero, for code that fills the bean
     * through setters.
     */
    public LoginEntity() {
    }

    /**
     * Takes token and tokenExpireTime after roleName. stationDetail goes into StationDetail, not
     * StationFirst, so getStationDetail on the new object returns null until a station setter
     * runs. Password, AccountType, AccountStatus, IDCardRealName and StationFirst stay unset.
     */
    public LoginEntity(String accountName, String accountId, String accountMobile, String belongCompanyName, String belongDepartmentName, String qq, String email, String gender, String roleName, String token, String tokenExpireTime, int tenantId, float fund, float fundRate, com.brirafen.admin.db.bean.StationDetailBean stationDetail, String headImg, String categoryview, int isExamine) {
        AccountName = accountName;
        AccountId = accountId;
        AccountMobile = accountMobile;
        BelongCompanyName = belongCompanyName;
        BelongDepartmentName = belongDepartmentName;
        Qq = qq;
        Email = email;
        Gender = gender;
        RoleName = roleName;
        Token = token;
        TokenExpireTime = tokenExpireTime;
        TenantId = tenantId;
        Fund = fund;
        FundRate = fundRate;
        StationDetail = stationDetail;
        HeadImg = headImg;
        Categoryview = categoryview;
        IsExamine = isExamine;
    }

    /**
     * Returns StationFirst rather than the StationDetail field, so it always matches
     * getStationFirst.
     */
    public StationDetailBean getStationDetail() {
        return StationFirst;
    }

    public StationDetailBean getStationFirst() {
        return StationFirst;
    }

    public void setStationFirst(StationDetailBean stationFirst) {
        StationFirst = stationFirst;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Writes StationFirst, so setStationDetail and setStationFirst overwrite each other.
     */
    public void setStationDetail(StationDetailBean stationDetail) {
        this.StationFirst = stationDetail;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getAccountMobile() {
        return AccountMobile;
    }

    public void setAccountMobile(String AccountMobile) {
        this.AccountMobile = AccountMobile;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getBelongCompanyName() {
        return BelongCompanyName;
    }

    public void setBelongCompanyName(String BelongCompanyName) {
        this.BelongCompanyName = BelongCompanyName;
    }

    public String getBelongDepartmentName() {
        return BelongDepartmentName;
    }

    public void setBelongDepartmentName(String BelongDepartmentName) {
        this.BelongDepartmentName = BelongDepartmentName;
    }

    public String getCategoryview() {
        return Categoryview;
    }

    public void setCategoryview(String Categoryview) {
        this.Categoryview = Categoryview;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public float getFund() {
        return Fund;
    }

    public void setFund(float Fund) {
        this.Fund = Fund;
    }

    public float getFundRate() {
        return FundRate;
    }

    public void setFundRate(float FundRate) {
        this.FundRate = FundRate;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public int getIsExamine() {
        return IsExamine;
    }

    public void setIsExamine(int isExamine) {
        IsExamine = isExamine;
    }

    public String getQq() {
        return Qq;
    }

    public void setQq(String Qq) {
        this.Qq = Qq;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int TenantId) {
        this.TenantId = TenantId;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public String getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        AccountStatus = accountStatus;
    }

    public String getIDCardRealName() {
        return IDCardRealName;
    }

    public void setIDCardRealName(String IDCardRealName) {
        this.IDCardRealName = IDCardRealName;
    }
}
