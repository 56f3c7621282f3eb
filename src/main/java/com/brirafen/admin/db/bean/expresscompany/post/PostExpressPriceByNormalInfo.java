/*
 * Holds one Gson-mapped, Serializable row of weight-based station postage: the first weight, its
 * price, the price beyond it, a post price and a renewed cost price, plus the express, station,
 * provinces and an update time. Every price and weight is a String, so any parsing or arithmetic
 * is left to the caller, and a malformed value passes through unchecked. Each accessor reads or
 * writes its field directly. Key names come from @SerializedName and match the capitalised JSON
 * keys.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 当前类：重量计数记价
 */
public class PostExpressPriceByNormalInfo implements Serializable {
    @SerializedName("ExpressId")
    private Integer expressId;
    @SerializedName("ExpressName")
    private String expressName;
    /**
     * Kept as text; no unit or number format is checked here.
     */
    @SerializedName("FirstWeight")
    private String firstWeight;
    @SerializedName("FirstWeightPrice")
    private String firstWeightPrice;
    @SerializedName("OverFirstWeightPrice")
    private String overFirstWeightPrice;
    @SerializedName("PostPrice")
    private String postPrice;
    /**
     * Integer ids under the singular key "ProvinceId", while ProvinceNames holds their names as
     * one string, with nothing linking the two.
     */
    @SerializedName("ProvinceId")
    private ArrayList<Integer> provinceId;
    @SerializedName("ProvinceNames")
    private String provinceNames;
    @SerializedName("RenewedCostPrice")
    private String renewedCostPrice;
    @SerializedName("StationId")
    private Integer stationId;
    /**
     * A primitive long, so a JSON row without this key leaves it at 0, whereas the boxed Integer
     * ids stay null.
     */
    @SerializedName("StationPostFeeID")
    private long stationPostFeeID;
    /**
     * Stored as the raw string from the JSON and never parsed in this class.
     */
    @SerializedName("UpdateTime")
    private String updateTime;

    public Integer getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getFirstWeight() {
        return firstWeight;
    }

    public String getFirstWeightPrice() {
        return firstWeightPrice;
    }

    public String getOverFirstWeightPrice() {
        return overFirstWeightPrice;
    }

    public String getPostPrice() {
        return postPrice;
    }

    public ArrayList<Integer> getProvinceId() {
        return provinceId;
    }

    public String getProvinceNames() {
        return provinceNames;
    }

    public String getRenewedCostPrice() {
        return renewedCostPrice;
    }

    public Integer getStationId() {
        return stationId;
    }

    public long getStationPostFeeID() {
        return stationPostFeeID;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setExpressId(Integer expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setFirstWeight(String firstWeight) {
        this.firstWeight = firstWeight;
    }

    public void setFirstWeightPrice(String firstWeightPrice) {
        this.firstWeightPrice = firstWeightPrice;
    }

    public void setOverFirstWeightPrice(String overFirstWeightPrice) {
        this.overFirstWeightPrice = overFirstWeightPrice;
    }

    public void setPostPrice(String postPrice) {
        this.postPrice = postPrice;
    }

    public void setProvinceId(ArrayList<Integer> provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceNames(String provinceNames) {
        this.provinceNames = provinceNames;
    }

    public void setRenewedCostPrice(String renewedCostPrice) {
        this.renewedCostPrice = renewedCostPrice;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    /**
     * Takes a primitive, so a null id cannot be stored here.
     */
    public void setStationPostFeeID(long stationPostFeeID) {
        this.stationPostFeeID = stationPostFeeID;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
