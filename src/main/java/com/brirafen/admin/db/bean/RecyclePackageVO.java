/*
 * Holds a phone string and a yundan string, filled by the two-argument constructor or by the
 * setters.
 */
package com.brirafen.admin.db.bean;

public class RecyclePackageVO {
    private String phone;
    private String yundan;
    public RecyclePackageVO(String phone, String yundan) {
        this.phone = phone;
        this.yundan = yundan;
    }
    /**
     * super() only runs Object's constructor, so both fields start null.
     */
    public RecyclePackageVO() {
        super();
    }

    public String getPhone() {
        return phone;
    }

    public String getYundan() {
        return yundan;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setYundan(String yundan) {
        this.yundan = yundan;
    }
}
