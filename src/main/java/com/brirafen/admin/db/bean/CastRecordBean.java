/*
 * Holds one delivery record as shown in lists: company ID, name and logo URL, parcel source,
 * tracking number, pickup password, recipient mobile, a selection flag, SMS send status, station
 * ID, an optional daily total and the delivery time. The re-upload bean reads the tracking number,
 * mobile, company ID and station ID from it to build its entries.
 */
package com.brirafen.admin.db.bean;

/**
 * 数据库：投递记录实体
 *
 */
public class CastRecordBean {

    /*运营商ID*/
    private int ExpressCompanyId;
    /*运营商url */
    private String ExpressCompanyLogo;
    /* 运营商名字*/
    private String ExpressCompanyName;
    /*包裹来源*/
    private int ExpressInType;
    /* 快递单号*/
    private String ExpressNo;
    /* 密码*/
    private String Password;
    /* 短信发送失败：重新发送处用到:快件取件人手机号码*/
    private String ReceiverMobile;
    /* 1标识选中 0标识未选中*/
    private int Select;
    /*0 未启用 1 发送中 2 发送失败 3 发送成功*/
    private int SmsSendStatus;
    /*站点ID*/
    private String StationId;
    /*仅在勾选信任客户投递的时候改字段才会返回*/
    private String TodatTotalCount;
    /* 投递时间*/
    private String UpdateTime;

    /**
     * Kept as an int here; the re-upload bean turns it into a string when it builds its entries.
     */
    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressCompanyLogo() {
        return ExpressCompanyLogo;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public int getExpressInType() {
        return ExpressInType;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getPassword() {
        return Password;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    /**
     * Selection and SMS status are plain ints with no checks, so any value can be set, and an
     * unset bean reads 0 for both.
     */
    public int getSelect() {
        return Select;
    }

    public int getSmsSendStatus() {
        return SmsSendStatus;
    }

    public String getStationId() {
        return StationId;
    }

    /**
     * Null until set, so callers must check it before parsing it as a number.
     */
    public String getTodatTotalCount() {
        return TodatTotalCount;
    }

    /**
     * The delivery time is kept as a string and is not parsed here.
     */
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        ExpressCompanyLogo = expressCompanyLogo;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public void setExpressInType(int expressInType) {
        ExpressInType = expressInType;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setSelect(int select) {
        Select = select;
    }

    public void setSmsSendStatus(int smsSendStatus) {
        SmsSendStatus = smsSendStatus;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setTodatTotalCount(String todatTotalCount) {
        TodatTotalCount = todatTotalCount;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
