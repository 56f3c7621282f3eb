/*
 * A mutable holder with no constructor and no checks: every field has a plain getter and setter.
 * Strings start null, numbers zero and flags false until a caller sets them, and nothing keeps the
 * cell fields consistent with one another.
 */
package com.brirafen.admin.db.bean;

/**
 * A parcel being put into a locker cell: waybill number (nubmer), phone and company, and the cell it went to (main board parentBoxNo, sub-cabinet childBoxNo, cell location, boxNo, cellId).
 */
public class OpenBoxModel {

    /**
     * The field and its accessors are spelled nubmer. Renaming them changes the property name that
     * any field-based or accessor-based mapping sees.
     */
    private String nubmer;
    private String phone;
    private String company;
    /**
     * boxNo and cellId are separate ints with no relation enforced here, so a caller that reads
     * both must set both.
     */
    private int boxNo;
    private int boxType;
    private int cellId;
    /**
     * parentBoxNo and childBoxNo are strings, unlike the int boxNo, so any numeric comparison
     * needs a parse first.
     */
    private String parentBoxNo;
    private String customerSN;
    private String childBoxNo;
    private String location;
    private String ipAddress;
    /**
     * time is a string and createTime a long; nothing here converts one to the other, so each must
     * be set on its own.
     */
    private String time;
    private long createTime;
    private int smsType;
    /**
     * The boolean isForce has accessors isForce and setForce, so bean-style tools see a property
     * named force while the field is named isForce. isCancel follows the same pattern.
     */
    private boolean isForce;
    private String phoneSource;
    private String outName;
    private String signPicUrl;
    private boolean isCancel;

    public String getNubmer() {
        return nubmer;
    }

    public void setNubmer(String nubmer) {
        this.nubmer = nubmer;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(int boxNo) {
        this.boxNo = boxNo;
    }

    public int getBoxType() {
        return boxType;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public int getCellId() {
        return cellId;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public String getParentBoxNo() {
        return parentBoxNo;
    }

    public void setParentBoxNo(String parentBoxNo) {
        this.parentBoxNo = parentBoxNo;
    }

    public String getCustomerSN() {
        return customerSN;
    }

    public void setCustomerSN(String customerSN) {
        this.customerSN = customerSN;
    }

    public String getChildBoxNo() {
        return childBoxNo;
    }

    public void setChildBoxNo(String childBoxNo) {
        this.childBoxNo = childBoxNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSmsType() {
        return smsType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean isForce) {
        this.isForce = isForce;
    }

    public String getPhoneSource() {
        return phoneSource;
    }

    public void setPhoneSource(String phoneSource) {
        this.phoneSource = phoneSource;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public String getSignPicUrl() {
        return signPicUrl;
    }

    public void setSignPicUrl(String signPicUrl) {
        this.signPicUrl = signPicUrl;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }
}
