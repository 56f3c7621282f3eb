/*
 * Holds one station's electronic account detail for an express company: ids, names, creation time,
 * enabled code, status label, an auth flag and a list of configuration codes. The codes reuse
 * ElectronicConfigBean.CodesBean, so the same key, name, hint and current value entries appear in
 * both classes. Gson maps each field from the capitalised key in its SerializedName.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectronicAccountDetailInfo {
    /**
     * Codes : []
     * CreateTime : 2018-01-04 23:27
     * ExpressId : 22
     * ExpressName : FedEx联邦
     * ExpressNoType : 0
     * IsEnabled : 1
     * OverNumber : null
     * StationExpressId : 37
     * StationId : 13
     * StationName : ***
     * StatusName : 启用
     * IsAuthed : true
     */

    @SerializedName("CreateTime")
    private String createTime;
    /**
     * ExpressId is an Integer here, while PostExpressCompanyInfo.Data reads ExpressId as a String.
     */
    @SerializedName("ExpressId")
    private Integer expressId;
    @SerializedName("ExpressName")
    private String expressName;
    /**
     * ExpressNoType is a primitive int, so a missing key reads 0, unlike the boxed ExpressId.
     */
    @SerializedName("ExpressNoType")
    private int expressNoType;
    /**
     * IsEnabled is an Integer code, not a Boolean; the sample pairs 1 with the status label in
     * StatusName.
     */
    @SerializedName("IsEnabled")
    private Integer isEnabled;
    /**
     * OverNumber is null in the sample, so getOverNumber() must not be unboxed without a null
     * check.
     */
    @SerializedName("OverNumber")
    private Integer overNumber;
    @SerializedName("StationExpressId")
    private Integer stationExpressId;
    @SerializedName("StationId")
    private Integer stationId;
    @SerializedName("StationName")
    private String stationName;
    @SerializedName("StatusName")
    private String statusName;
    /**
     * Primitive, so an absent key reads false; the accessors are isAuthed() and setAuthed(), not
     * getIsAuthed.
     */
    @SerializedName("IsAuthed")
    private boolean isAuthed;
    /**
     * Codes is an empty list in the sample and is null when the key is missing.
     */
    @SerializedName("Codes")
    private List<ElectronicConfigBean.CodesBean> codes;

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<ElectronicConfigBean.CodesBean> getCodes() {
        return codes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public int getExpressNoType() {
        return expressNoType;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public Integer getOverNumber() {
        return overNumber;
    }

    public Integer getStationExpressId() {
        return stationExpressId;
    }

    public Integer getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStatusName() {
        return statusName;
    }

    public boolean isAuthed() {
        return isAuthed;
    }

    public void setAuthed(boolean authed) {
        isAuthed = authed;
    }

    public void setCodes(List<ElectronicConfigBean.CodesBean> codes) {
        this.codes = codes;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpressId(Integer expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressNoType(int expressNoType) {
        this.expressNoType = expressNoType;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setOverNumber(Integer overNumber) {
        this.overNumber = overNumber;
    }

    public void setStationExpressId(Integer stationExpressId) {
        this.stationExpressId = stationExpressId;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
