/*
 * Holds one parcel record as plain mutable state: id, express number, receiver mobile, carrier id,
 * name and logo, two float amounts, station, shelf, photo, SMS and in/out type strings, and
 * operator and time values. Data enters through the all-field constructor or the setters and
 * leaves through the getters. No method validates, converts or derives anything, and none reads a
 * field but its own, so fields can be set in any order and independently.
 */
package com.brirafen.admin.db.entity;

/**
 * Every field but id begins with a capital letter, while the accessors use getX/setX. java.beans
 * introspection names properties from the accessors, so getExpressNo gives property expressNo,
 * whereas reflection over fields reports ExpressNo. Code that maps by one route sees different
 * names than code that maps by the other.
 */
public class AsyncOrder {
    /**
     * ID
     */
    private String id;
    /**
     * 快递单号
     */
    private String        ExpressNo;
    /**
     * 手机号
     */
    private String        ReceiverMobile;
    /**
     * 快递公司ID
     */
    private int           ExpressCompanyId;
    /**
     * 快递公司名称
     */
    private String        ExpressCompanyName;
    /**
     * 快递公司LOGO
     */
    private String        ExpressCompanyLogo;
    /**
     * 到付金额
     */
    private float         ArrivePayAmount;
    /**
     * 取件服务费
     */
    private float InsteadPayAmount;
    /**
     * 网点名称
     */
    private String StationName;

    /**
     * 格口号
     */
    private String        ShelfNo;
    /**
     * 照片
     */
    private String        Photo;
    /**
     * 短信通知状态
     */
    private String        SmsSendStatus;

    /**
     * 入库方式
     */
    private String        ExpressInType;

    /**
     * 出库方式
     */
    private String        ExpressOutType;
    /**
     * 滞留时间
     */
    private String ArriveStationTime;
    /**
     * 入库操作员
     */
    private String ArriveStationOperator;
    /**
     * 入库时间
     */
    private String ExpressInTime;
    /**
     * 最后更新时间
     */
    private long UpdateIntTime;
    /**
     * 入库用户
     */
    private String ExpressInOperator;
    /**
     * 出库时间
     */
    private String ExpressOutTime;
    /**
     * 出库用户
     */
    private String ExpressOutOperator;
    /**
     * 最后更新时间
     */
    private String UpdateTime;

    /**
     * Stores its 22 arguments directly, in the order the fields are declared, with no checks, so
     * null strings and negative or NaN amounts are kept as given. Runs of same-typed parameters,
     * such as expressInOperator through updateTime, still compile when two are swapped.
     */
    public AsyncOrder(String id, String expressNo, String receiverMobile, int expressCompanyId, String expressCompanyName, String expressCompanyLogo, float arrivePayAmount, float insteadPayAmount, String stationName, String shelfNo, String photo, String smsSendStatus, String expressInType, String expressOutType, String arriveStationTime, String arriveStationOperator, String expressInTime, long updateIntTime, String expressInOperator, String expressOutTime, String expressOutOperator, String updateTime) {
        // Only id needs this., because its parameter has the identical name and would otherwise
        // assign to itself. Every other parameter differs from its field in the case of the first
        // letter, so the bare name on the left already means the field.
        this.id = id;
        ExpressNo = expressNo;
        ReceiverMobile = receiverMobile;
        ExpressCompanyId = expressCompanyId;
        ExpressCompanyName = expressCompanyName;
        ExpressCompanyLogo = expressCompanyLogo;
        // Both amounts are float, which keeps about seven significant decimal digits, so a value
        // such as 0.1 is held as the nearest binary fraction rather than exactly.
        ArrivePayAmount = arrivePayAmount;
        InsteadPayAmount = insteadPayAmount;
        StationName = stationName;
        ShelfNo = shelfNo;
        Photo = photo;
        SmsSendStatus = smsSendStatus;
        ExpressInType = expressInType;
        ExpressOutType = expressOutType;
        ArriveStationTime = arriveStationTime;
        ArriveStationOperator = arriveStationOperator;
        ExpressInTime = expressInTime;
        // UpdateIntTime is a long and UpdateTime is a String, stored separately. Nothing keeps
        // them in step, so setting one leaves the other as it was.
        UpdateIntTime = updateIntTime;
        ExpressInOperator = expressInOperator;
        ExpressOutTime = expressOutTime;
        ExpressOutOperator = expressOutOperator;
        UpdateTime = updateTime;
    }

    /**
     * Leaves every field at its Java default: the strings null, ExpressCompanyId 0, both amounts
     * 0.0f and UpdateIntTime 0L. A partly filled record returns these defaults from the getters it
     * never set.
     */
    public AsyncOrder() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public String getExpressCompanyLogo() {
        return ExpressCompanyLogo;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        ExpressCompanyLogo = expressCompanyLogo;
    }

    /**
     * A record never given this amount returns 0.0f, which cannot be told apart from an explicit
     * zero.
     */
    public float getArrivePayAmount() {
        return ArrivePayAmount;
    }

    public void setArrivePayAmount(float arrivePayAmount) {
        ArrivePayAmount = arrivePayAmount;
    }

    public float getInsteadPayAmount() {
        return InsteadPayAmount;
    }

    public void setInsteadPayAmount(float insteadPayAmount) {
        InsteadPayAmount = insteadPayAmount;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getSmsSendStatus() {
        return SmsSendStatus;
    }

    public void setSmsSendStatus(String smsSendStatus) {
        SmsSendStatus = smsSendStatus;
    }

    public String getExpressInType() {
        return ExpressInType;
    }

    public void setExpressInType(String expressInType) {
        ExpressInType = expressInType;
    }

    public String getExpressOutType() {
        return ExpressOutType;
    }

    public void setExpressOutType(String expressOutType) {
        ExpressOutType = expressOutType;
    }

    public String getArriveStationTime() {
        return ArriveStationTime;
    }

    public void setArriveStationTime(String arriveStationTime) {
        ArriveStationTime = arriveStationTime;
    }

    public String getArriveStationOperator() {
        return ArriveStationOperator;
    }

    public void setArriveStationOperator(String arriveStationOperator) {
        ArriveStationOperator = arriveStationOperator;
    }

    public String getExpressInTime() {
        return ExpressInTime;
    }

    public void setExpressInTime(String expressInTime) {
        ExpressInTime = expressInTime;
    }

    public String getExpressInOperator() {
        return ExpressInOperator;
    }

    public void setExpressInOperator(String expressInOperator) {
        ExpressInOperator = expressInOperator;
    }

    public String getExpressOutTime() {
        return ExpressOutTime;
    }

    public void setExpressOutTime(String expressOutTime) {
        ExpressOutTime = expressOutTime;
    }

    public String getExpressOutOperator() {
        return ExpressOutOperator;
    }

    public void setExpressOutOperator(String expressOutOperator) {
        ExpressOutOperator = expressOutOperator;
    }

    /**
     * Returns the String form; the long form comes from getUpdateIntTime, a separate field.
     */
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public long getUpdateIntTime() {
        return UpdateIntTime;
    }

    public void setUpdateIntTime(long updateIntTime) {
        UpdateIntTime = updateIntTime;
    }
}
