/*
 * Extends UserInfo with a main logo string, a step number and a tenant name, so one object carries
 * both the inherited user fields and these three extras.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.UserInfo;

public class UserLogo extends UserInfo{

    /**
     * 快递公司的Logo
     */
    private String MainLogo;
    /**
     * Defaults to 0 until set.
     */
    private int Step;

    public String getMainLogo() {
        return MainLogo;
    }

    public int getStep() {
        return Step;
    }

    public void setMainLogo(String MainLogo) {
        this.MainLogo = MainLogo;
    }

    public void setStep(int Step) {
        this.Step = Step;
    }

    private String TenantName;

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String TenantName) {
        this.TenantName = TenantName;
    }
}
