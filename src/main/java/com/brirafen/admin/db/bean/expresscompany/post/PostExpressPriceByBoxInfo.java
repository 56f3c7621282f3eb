/*
 * Holds one Gson-mapped, Serializable row of station postage priced by size tier, with four fees
 * named small, middle, big and huge, plus the express, a fee-config id and the provinces the row
 * covers. Gson matches each field to the capitalised JSON key in its @SerializedName, so renaming
 * a Java field is safe but changing an annotation string breaks parsing. Every getter and setter
 * reads or writes its field directly, with no checks, defaults or conversion. Each fee is a boxed
 * Double, so a key missing from the JSON stays null, and unboxing it into a double throws
 * NullPointerException.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PostExpressPriceByBoxInfo implements Serializable {

    /**
     * All four fees share this nullable Double type, so callers that add or compare tiers must
     * check each one for null first.
     */
    @SerializedName("BigPostFee")
    private Double bigPostFee;
    @SerializedName("ExpressId")
    private Integer expressId;
    @SerializedName("ExpressName")
    private String expressName;
    @SerializedName("HugePostFee")
    private Double hugePostFee;
    @SerializedName("MiddlePostFee")
    private Double middlePostFee;
    @SerializedName("PostfeeConfigId")
    private Integer postfeeConfigId;
    /**
     * Provinces appear twice: here as a list of integer ids under "ProvinceId", and below as a
     * single string under "ProvinceIds". Nothing in this class keeps the two in step.
     */
    @SerializedName("ProvinceId")
    private ArrayList<Integer> provinceId;
    @SerializedName("ProvinceIds")
    private String provinceIds;
    @SerializedName("ProvinceNames")
    private String provinceNames;
    @SerializedName("SmallPostFee")
    private Double smallPostFee;
    @SerializedName("StationId")
    private Integer stationId;
    /**
     * The Long type differs from the Integer used for the same key in StationPostSmartBoxFeeDTO.
     */
    @SerializedName("StationPostfeeExtendId")
    private Long stationPostfeeExtendId;

    public Double getBigPostFee() {
        return bigPostFee;
    }

    public Integer getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public Double getHugePostFee() {
        return hugePostFee;
    }

    public Double getMiddlePostFee() {
        return middlePostFee;
    }

    public Integer getPostfeeConfigId() {
        return postfeeConfigId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<Integer> getProvinceId() {
        return provinceId;
    }

    public String getProvinceIds() {
        return provinceIds;
    }

    public String getProvinceNames() {
        return provinceNames;
    }

    public Double getSmallPostFee() {
        return smallPostFee;
    }

    public Integer getStationId() {
        return stationId;
    }

    public Long getStationPostfeeExtendId() {
        return stationPostfeeExtendId;
    }

    public void setBigPostFee(Double bigPostFee) {
        this.bigPostFee = bigPostFee;
    }

    public void setExpressId(Integer expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setHugePostFee(Double hugePostFee) {
        this.hugePostFee = hugePostFee;
    }

    public void setMiddlePostFee(Double middlePostFee) {
        this.middlePostFee = middlePostFee;
    }

    public void setPostfeeConfigId(Integer postfeeConfigId) {
        this.postfeeConfigId = postfeeConfigId;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setProvinceId(ArrayList<Integer> provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceIds(String provinceIds) {
        this.provinceIds = provinceIds;
    }

    public void setProvinceNames(String provinceNames) {
        this.provinceNames = provinceNames;
    }

    public void setSmallPostFee(Double smallPostFee) {
        this.smallPostFee = smallPostFee;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public void setStationPostfeeExtendId(Long stationPostfeeExtendId) {
        this.stationPostfeeExtendId = stationPostfeeExtendId;
    }
}
