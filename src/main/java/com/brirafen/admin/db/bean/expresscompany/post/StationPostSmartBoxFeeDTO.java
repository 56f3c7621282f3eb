/*
 * Holds a Gson-mapped payload of size-tier station postage that mirrors PostExpressPriceByBoxInfo,
 * with a few type differences. The fees and the express id are Strings rather than Double and
 * Integer, the provinces arrive as an integer list under "ProvinceIds", and a Boolean marks
 * whether the provinces changed. Accessors simply read and write fields. Copying between this type
 * and the Box bean needs explicit conversions for each differing field.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationPostSmartBoxFeeDTO {

    /**
     * Fees are text here, so turning a Double into one of these values, or back, is the caller's
     * job.
     */
    @SerializedName("BigPostFee")
    private String bigPostFee;
    @SerializedName("ExpressId")
    private String expressId;
    @SerializedName("ExpressName")
    private String expressName;
    @SerializedName("HugePostFee")
    private String hugePostFee;
    /**
     * Nullable, so a payload that omits the key gives null rather than false.
     */
    @SerializedName("IsChangeProvinceIds")
    private Boolean isChangeProvinceIds;
    @SerializedName("MiddlePostFee")
    private String middlePostFee;
    @SerializedName("PostfeeConfigId")
    private Integer postfeeConfigId;
    /**
     * The same JSON key "ProvinceIds" is a plain String in PostExpressPriceByBoxInfo, so one JSON
     * document cannot be parsed into both types without a type mismatch on this key.
     */
    @SerializedName("ProvinceIds")
    private List<Integer> provinceIds;
    @SerializedName("ProvinceNames")
    private String provinceNames;
    @SerializedName("SmallPostFee")
    private String smallPostFee;
    @SerializedName("StationId")
    private Integer stationId;
    /**
     * An Integer here against a Long in PostExpressPriceByBoxInfo, so an id above 2147483647
     * cannot be carried in this field.
     */
    @SerializedName("StationPostfeeExtendId")
    private Integer stationPostfeeExtendId;

    public String getBigPostFee() {
        return bigPostFee;
    }

    public String getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getHugePostFee() {
        return hugePostFee;
    }

    public Boolean getIsChangeProvinceIds() {
        return isChangeProvinceIds;
    }

    public String getMiddlePostFee() {
        return middlePostFee;
    }

    public Integer getPostfeeConfigId() {
        return postfeeConfigId;
    }

    public List<Integer> getProvinceIds() {
        return provinceIds;
    }

    public String getProvinceNames() {
        return provinceNames;
    }

    public String getSmallPostFee() {
        return smallPostFee;
    }

    public Integer getStationId() {
        return stationId;
    }

    public Integer getStationPostfeeExtendId() {
        return stationPostfeeExtendId;
    }

    public void setBigPostFee(String bigPostFee) {
        this.bigPostFee = bigPostFee;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setHugePostFee(String hugePostFee) {
        this.hugePostFee = hugePostFee;
    }

    public void setIsChangeProvinceIds(Boolean isChangeProvinceIds) {
        this.isChangeProvinceIds = isChangeProvinceIds;
    }

    public void setMiddlePostFee(String middlePostFee) {
        this.middlePostFee = middlePostFee;
    }

    public void setPostfeeConfigId(Integer postfeeConfigId) {
        this.postfeeConfigId = postfeeConfigId;
    }

    /**
     * Stores the caller's list reference without copying.
     */
    public void setProvinceIds(List<Integer> provinceIds) {
        this.provinceIds = provinceIds;
    }

    public void setProvinceNames(String provinceNames) {
        this.provinceNames = provinceNames;
    }

    public void setSmallPostFee(String smallPostFee) {
        this.smallPostFee = smallPostFee;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public void setStationPostfeeExtendId(Integer stationPostfeeExtendId) {
        this.stationPostfeeExtendId = stationPostfeeExtendId;
    }
}
