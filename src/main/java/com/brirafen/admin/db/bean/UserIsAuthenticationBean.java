/*
 * Carries an account status code with ID card, real name and remark strings, each read and written
 * through a plain getter and setter.
 */
package com.brirafen.admin.db.bean;

public class UserIsAuthenticationBean {

    /**
     * An int, so it reads 0 until setAccountStatus is called, and an explicit 0 cannot be told
     * apart from an unset value.
     */
    private int AccountStatus;
    private String IdCard;
    private String RealName;
    private String Remark;

    public int getAccountStatus() {
        return AccountStatus;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getRealName() {
        return RealName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAccountStatus(int AccountStatus) {
        this.AccountStatus = AccountStatus;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
