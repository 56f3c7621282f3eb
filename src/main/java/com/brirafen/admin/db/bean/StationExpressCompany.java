/*
 * Holds one express company's data for a station: name, code, logo link, background colour,
 * category, dispatch fee and two flags. It has no logic beyond accessors.
 */
package com.brirafen.admin.db.bean;

public class StationExpressCompany {
    private String BackgroudColor;
    private int Category;
    private String Code;
    /**
     * DispatchFee is a binary float, so decimal amounts such as 0.1 are not stored exactly and
     * sums can drift by small fractions.
     */
    private float DispatchFee;
    /**
     * The accessors drop the Is prefix (isDocked/setDocked, isHasBillAccount/setHasBillAccount)
     * while the fields keep it, so field-based and property-based access see different names. Both
     * flags read false until set.
     */
    private boolean IsDocked;
    private boolean IsHasBillAccount;
    private String LogoUrl;
    private String Name;


    public String getBackgroudColor() {
        return BackgroudColor;
    }

    public int getCategory() {
        return Category;
    }

    public String getCode() {
        return Code;
    }

    public float getDispatchFee() {
        return DispatchFee;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getName() {
        return Name;
    }

    public boolean isDocked() {
        return IsDocked;
    }

    public boolean isHasBillAccount() {
        return IsHasBillAccount;
    }

    public void setBackgroudColor(String backgroudColor) {
        BackgroudColor = backgroudColor;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDispatchFee(float dispatchFee) {
        DispatchFee = dispatchFee;
    }

    public void setDocked(boolean docked) {
        IsDocked = docked;
    }

    public void setHasBillAccount(boolean hasBillAccount) {
        IsHasBillAccount = hasBillAccount;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setName(String name) {
        Name = name;
    }
}
