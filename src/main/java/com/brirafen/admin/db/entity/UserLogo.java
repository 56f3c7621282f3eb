/*
 * Adds two String values, MainLogo and TenantName, to what UserInfo provides; both start null and
 * are set through their setters.
 */
package com.brirafen.admin.db.entity;

public class UserLogo extends UserInfo {
    private String MainLogo;
    private String TenantName;

    public String getMainLogo() {
        return MainLogo;
    }

    public void setMainLogo(String mainLogo) {
        MainLogo = mainLogo;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }
}
