/*
 * Carries the fields for adding a waybill: a bill code, an express id and an outbound mobile, each
 * paired with an Integer type value. All are mapped to PascalCase JSON keys through Gson
 * @SerializedName.
 */
package com.brirafen.admin.db.bean.warehouse;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 添加运单
 */

public class OrderLog {

    @SerializedName("BillCode")
    private String billCode;
    /**
     * Each value has its own Type companion (BillCodeType, ExpressIdType, OutMobileType), whose
     * codes are not defined here; each pair is set separately, and nothing checks that a value and
     * its type agree.
     */
    @SerializedName("BillCodeType")
    private Integer billCodeType;
    /**
     * The numeric fields are Integer wrappers, so any left unset are null, and Gson by default
     * leaves null fields out when serializing.
     */
    @SerializedName("ExpressId")
    private Integer expressId;
    @SerializedName("ExpressIdType")
    private Integer expressIdType;
    @SerializedName("OutMobile")
    private String outMobile;
    @SerializedName("OutMobileType")
    private Integer outMobileType;


    public String getBillCode() {
        return billCode;
    }

    public Integer getBillCodeType() {
        return billCodeType;
    }

    public Integer getExpressId() {
        return expressId;
    }

    public Integer getExpressIdType() {
        return expressIdType;
    }

    public String getOutMobile() {
        return outMobile;
    }

    public Integer getOutMobileType() {
        return outMobileType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillCodeType(Integer billCodeType) {
        this.billCodeType = billCodeType;
    }

    public void setExpressId(Integer expressId) {
        this.expressId = expressId;
    }

    public void setExpressIdType(Integer expressIdType) {
        this.expressIdType = expressIdType;
    }

    public void setOutMobile(String outMobile) {
        this.outMobile = outMobile;
    }

    public void setOutMobileType(Integer outMobileType) {
        this.outMobileType = outMobileType;
    }

}
