/*
 * Holds one account's profile, company and department links, funds figures, login token with its
 * expiry, tenant and station data as a plain mutable bean. It has a getter and setter per field
 * and no logic beyond one default value. Callers fill it either through the 25-argument
 * constructor, whose positional order must be matched exactly, or through the no-argument
 * constructor plus setters. SendOrderValidLevel and StationFirst are not constructor parameters,
 * so they start out null either way and can only be set through their setters.
 */
package com.brirafen.admin.db.entity;

public class UserInfo {
    private String AccountId;
    private String Email;
    private String Categoryview;
    private String MainUser;
    private String Gender;

    /**
     * Leaves every field at its Java default: null for the String, Integer and SiteInfo fields, 0
     * for the int ids and AccountType, and 0.0 for FundRate.
     */
    public UserInfo() {
    }

    /**
     * The column order of the old greenDAO USER_INFO table (UserInfoDao); Email, Categoryview,
     * MainUser and Gender are kept only there.
     */
    public UserInfo(String AccountId, String AccountMobile, String AccountName, String IDCardRealName, String AccountStatus, String password, String BelongCompanyName, int BelongCompanyId, String BelongDepartmentName, String Funds, double FundRate, String Email, String Categoryview, String MainUser, String Gender, String HeadImg, String AccountTypeName, int AccountType, String ExpressName, int ExpressId, String StationDetail, String Token, String TokenExpireTime, String TenantId, String OperatorAddress) {
        // Each argument is stored by position into the field of the same name. Many neighbouring
        // parameters share the type String, for example AccountMobile and AccountName. Swapping
        // two such arguments at a call site still compiles and silently stores the values in the
        // wrong fields.
        this.AccountId = AccountId;
        this.AccountMobile = AccountMobile;
        this.AccountName = AccountName;
        this.IDCardRealName = IDCardRealName;
        this.AccountStatus = AccountStatus;
        this.password = password;
        this.BelongCompanyName = BelongCompanyName;
        this.BelongCompanyId = BelongCompanyId;
        this.BelongDepartmentName = BelongDepartmentName;
        // Funds is kept as text while FundRate beside it is a double, so a caller must parse Funds
        // itself before doing any arithmetic with the two together.
        this.Funds = Funds;
        this.FundRate = FundRate;
        this.Email = Email;
        this.Categoryview = Categoryview;
        this.MainUser = MainUser;
        this.Gender = Gender;
        this.HeadImg = HeadImg;
        this.AccountTypeName = AccountTypeName;
        this.AccountType = AccountType;
        this.ExpressName = ExpressName;
        this.ExpressId = ExpressId;
        this.StationDetail = StationDetail;
        this.Token = Token;
        this.TokenExpireTime = TokenExpireTime;
        this.TenantId = TenantId;
        this.OperatorAddress = OperatorAddress;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getCategoryview() {
        return Categoryview;
    }

    public void setCategoryview(String categoryview) {
        this.Categoryview = categoryview;
    }

    public String getMainUser() {
        return MainUser;
    }

    public void setMainUser(String mainUser) {
        this.MainUser = mainUser;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }
    /**
     * Field declarations are spread through the class, some here and some next to their accessors
     * further down. None has an initialiser, so where a field is placed has no effect on
     * construction or defaults.
     */
    private String AccountMobile;
    private String AccountName;
    private String AccountStatus;
    private int AccountType;
    private String AccountTypeName;
    /**
     * BelongCompanyId, AccountType and ExpressId are primitive ints, so an unset value reads as 0
     * rather than null, unlike the String fields around them.
     */
    private int BelongCompanyId;
    private String BelongCompanyName;
    private String BelongDepartmentName;
    private int ExpressId;
    private String ExpressName;
    private double FundRate;
    private String Funds;
    private String HeadImg;
    private String IDCardRealName;
    private String OperatorAddress;
    private String password;
    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        this.AccountId = accountId;
    }

    public String getAccountMobile() {
        return AccountMobile;
    }

    public void setAccountMobile(String accountMobile) {
        this.AccountMobile = accountMobile;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        this.AccountName = accountName;
    }

    public String getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.AccountStatus = accountStatus;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        this.AccountType = accountType;
    }

    public String getAccountTypeName() {
        return AccountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.AccountTypeName = accountTypeName;
    }

    public int getBelongCompanyId() {
        return BelongCompanyId;
    }

    public void setBelongCompanyId(int belongCompanyId) {
        this.BelongCompanyId = belongCompanyId;
    }

    public String getBelongCompanyName() {
        return BelongCompanyName;
    }

    public void setBelongCompanyName(String belongCompanyName) {
        this.BelongCompanyName = belongCompanyName;
    }

    public String getBelongDepartmentName() {
        return BelongDepartmentName;
    }

    public void setBelongDepartmentName(String belongDepartmentName) {
        this.BelongDepartmentName = belongDepartmentName;
    }

    public int getExpressId() {
        return ExpressId;
    }

    public void setExpressId(int expressId) {
        this.ExpressId = expressId;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        this.ExpressName = expressName;
    }

    public double getFundRate() {
        return FundRate;
    }

    public void setFundRate(double fundRate) {
        this.FundRate = fundRate;
    }

    public String getFunds() {
        return Funds;
    }

    public void setFunds(String funds) {
        this.Funds = funds;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        this.HeadImg = headImg;
    }

    public String getIDCardRealName() {
        return IDCardRealName;
    }

    public void setIDCardRealName(String IDCardRealName) {
        this.IDCardRealName = IDCardRealName;
    }

    public String getOperatorAddress() {
        return OperatorAddress;
    }

    public void setOperatorAddress(String operatorAddress) {
        this.OperatorAddress = operatorAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Maps a null SendOrderValidLevel to 1, so a bean from either constructor reports 1 until a
     * value is stored. For example, new UserInfo().getSendOrderValidLevel() gives 1, and after
     * setSendOrderValidLevel(3) it gives 3. Passing null to the setter brings back the default of
     * 1.
     */
    public Integer getSendOrderValidLevel() {
        return SendOrderValidLevel == null ? 1 : SendOrderValidLevel;
    }

    public void setSendOrderValidLevel(Integer sendOrderValidLevel) {
        SendOrderValidLevel = sendOrderValidLevel;
    }

    /**
     * Boxed Integer rather than int, so "never set" stays null and distinct from any stored
     * number; only the getter turns that null into 1.
     */
    private Integer SendOrderValidLevel;

    public String getStationDetail() {
        return StationDetail;
    }

    public void setStationDetail(String stationDetail) {
        this.StationDetail = stationDetail;
    }

    private String StationDetail;

    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String tenantId) {
        this.TenantId = tenantId;
    }

    private String TenantId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    private String Token;

    public String getTokenExpireTime() {
        return TokenExpireTime;
    }

    public void setTokenExpireTime(String tokenExpireTime) {
        this.TokenExpireTime = tokenExpireTime;
    }

    /**
     * Kept as a String and never parsed or compared with Token here, so any expiry check is up to
     * whoever reads the two values.
     */
    private String TokenExpireTime;

    public SiteInfo getStationFirst() {
        return StationFirst;
    }

    public void setStationFirst(SiteInfo stationFirst) {
        this.StationFirst = stationFirst;
    }

    /**
     * The only field holding another bean. The getter returns the same SiteInfo reference the
     * setter received, so changes made through the returned object are visible through this bean
     * too.
     */
    private SiteInfo StationFirst;
}
