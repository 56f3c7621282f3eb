/*
 * Carries the fields for saving a weight-based station fee, with field names capitalised like the
 * JSON keys of the sibling beans and no @SerializedName annotations. Accessors are plain reads and
 * writes with no checks. Several types differ from PostExpressPriceByNormalInfo: ExpressId is a
 * String here, and provinces arrive as a List of ids rather than an ArrayList under another key.
 * Callers must convert between the two when copying a loaded row into this object.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import java.util.List;

public class SaveStationPostFeeDTO {

    /**
     * A boxed Integer with no set of allowed values defined here; it stays null unless set.
     */
    private Integer BizType;
    /**
     * A String here, while PostExpressPriceByNormalInfo holds the same id as an Integer, so
     * copying between them needs a conversion.
     */
    private String ExpressId;
    private String ExpressName;
    private String FirstWeight;
    private String FirstWeightPrice;
    /**
     * A boxed Boolean, so it can be true, false or null, and unboxing null throws
     * NullPointerException.
     */
    private Boolean IsChangeProvinceIds;
    private String OverFirstWeightPrice;
    /**
     * Stored by reference through the setter, so later changes to the caller's list also change
     * this object.
     */
    private List<Integer> ProvinceIds;
    private String ProvinceNames;
    private String RenewedCostPrice;
    /**
     * A primitive long that defaults to 0 until set, so "not set" cannot be told apart from an id
     * of 0.
     */
    private long StationPostFeeID;

    public Integer getBizType() {
        return BizType;
    }

    public String getExpressId() {
        return ExpressId;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getFirstWeight() {
        return FirstWeight;
    }

    public String getFirstWeightPrice() {
        return FirstWeightPrice;
    }

    public Boolean getIsChangeProvinceIds() {
        return IsChangeProvinceIds;
    }

    public String getOverFirstWeightPrice() {
        return OverFirstWeightPrice;
    }

    public List<Integer> getProvinceIds() {
        return ProvinceIds;
    }

    public String getProvinceNames() {
        return ProvinceNames;
    }

    public String getRenewedCostPrice() {
        return RenewedCostPrice;
    }

    public long getStationPostFeeID() {
        return StationPostFeeID;
    }

    public void setBizType(Integer bizType) {
        BizType = bizType;
    }

    public void setExpressId(String expressId) {
        ExpressId = expressId;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setFirstWeight(String firstWeight) {
        FirstWeight = firstWeight;
    }

    public void setFirstWeightPrice(String firstWeightPrice) {
        FirstWeightPrice = firstWeightPrice;
    }

    public void setIsChangeProvinceIds(Boolean isChangeProvinceIds) {
        IsChangeProvinceIds = isChangeProvinceIds;
    }

    public void setOverFirstWeightPrice(String overFirstWeightPrice) {
        OverFirstWeightPrice = overFirstWeightPrice;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setProvinceIds(List<Integer> provinceIds) {
        ProvinceIds = provinceIds;
    }

    public void setProvinceNames(String provinceNames) {
        ProvinceNames = provinceNames;
    }

    public void setRenewedCostPrice(String renewedCostPrice) {
        RenewedCostPrice = renewedCostPrice;
    }

    public void setStationPostFeeID(long stationPostFeeID) {
        StationPostFeeID = stationPostFeeID;
    }
}
