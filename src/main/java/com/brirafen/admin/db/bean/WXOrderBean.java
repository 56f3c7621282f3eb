/*
 * Holds seven strings, PrepayId, AppId, NonceStr, Package, PartnerId, Sign and TimeStamp, each
 * passed through a getter and setter without change.
 */
package com.brirafen.admin.db.bean;

public class WXOrderBean {

    private String PrepayId;
    private String AppId;
    private String NonceStr;
    /**
     * Capitalized because lowercase package is a reserved Java keyword and cannot name a field.
     */
    private String Package;
    private String PartnerId;
    private String Sign;
    /**
     * Kept as a String, so any digits are carried as text and no numeric range or overflow applies
     * here.
     */
    private String TimeStamp;

    public String getAppId() {
        return AppId;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public String getPackage() {
        return Package;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public String getSign() {
        return Sign;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setNonceStr(String NonceStr) {
        this.NonceStr = NonceStr;
    }

    public void setPackage(String Package) {
        this.Package = Package;
    }

    public void setPartnerId(String PartnerId) {
        this.PartnerId = PartnerId;
    }

    public void setPrepayId(String PrepayId) {
        this.PrepayId = PrepayId;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }
}
