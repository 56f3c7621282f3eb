/*
 * Models the answer to a waybill lookup for inbound and outbound handling: an existence flag, a
 * message and a nested OrderInfoBean with the parcel's details. Gson's @SerializedName annotations
 * bind each PascalCase JSON key to a camelCase field, so Java field names can change freely while
 * the annotation strings must match the JSON exactly. Every field is a wrapper type, so a key
 * missing from the JSON leaves its field null instead of 0 or false. Gson fills fields by
 * reflection rather than through the setters, so logic added to a setter does not run during
 * deserialization.
 */
package com.brirafen.admin.db.bean.warehouse;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 出入库获取运单信息
 */
public class OrderInfo {

    /**
     * This is a Boolean, not a boolean, so getIsExist() can return null; unboxing it directly in a
     * condition would throw NullPointerException, so callers need a null check first.
     */
    @SerializedName("IsExist")
    private Boolean isExist;
    @SerializedName("Msg")
    private String msg;
    /**
     * Holds the nested detail object, which stays null when the JSON has no OrderInfo key, so
     * callers of getOrderInfo() must handle null before reading any detail.
     */
    @SerializedName("OrderInfo")
    private OrderInfoBean orderInfo;


    /**
     * Because the field is a Boolean wrapper, the getter uses the get prefix, and JavaBeans
     * introspection reports the property as isExist.
     */
    public Boolean getIsExist() {
        return isExist;
    }

    public String getMsg() {
        return msg;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setIsExist(Boolean isExist) {
        this.isExist = isExist;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Declared static, so instances can be created without an enclosing OrderInfo. It is a plain
     * holder with one annotated field per JSON key and a getter and setter for each, with no
     * conversion between related fields.
     */
    public static class OrderInfoBean {

        /**
         * Pay amounts are Integers with no unit or scale defined here; a value missing from the
         * JSON is null, not 0, so any arithmetic on them needs a null check.
         */
        @SerializedName("ArrivePayAmount")
        private Integer arrivePayAmount;
        @SerializedName("ArriveStationOperator")
        private String arriveStationOperator;
        /**
         * Every time in this bean (arrive, create, in, out, linger) is a String copied from the
         * JSON; this class does no parsing, time zone handling or format checking.
         */
        @SerializedName("ArriveStationTime")
        private String arriveStationTime;
        /**
         * CellSn and DeviceCode are separate strings alongside ShelfNo, and nothing in this class
         * links a cell or device to a shelf.
         */
        @SerializedName("CellSn")
        private String cellSn;
        @SerializedName("CreateTime")
        private String createTime;
        @SerializedName("DeviceCode")
        private String deviceCode;
        /**
         * ExpressCompanyId is an Integer here, while OrderMoveBean carries an express id as a
         * String, so moving values between the two needs an explicit conversion.
         */
        @SerializedName("ExpressCompanyId")
        private Integer expressCompanyId;
        @SerializedName("ExpressCompanyLogo")
        private String expressCompanyLogo;
        @SerializedName("ExpressCompanyName")
        private String expressCompanyName;
        @SerializedName("ExpressInOperator")
        private String expressInOperator;
        /**
         * ExpressInOperatorId is numeric, but the inbound operator, the arrive-station operator
         * and the outbound operator are kept only as name Strings.
         */
        @SerializedName("ExpressInOperatorId")
        private Integer expressInOperatorId;
        @SerializedName("ExpressInTime")
        private String expressInTime;
        /**
         * Each coded field sits beside a text field (ExpressInType and ExpressInTypeCn,
         * ExpressOutType with ExpressOutTypeCn and ExpressOutTypeName, MsgStatus and MsgStatusCn).
         * The code and its text are set separately, and nothing keeps them in agreement.
         */
        @SerializedName("ExpressInType")
        private Integer expressInType;
        @SerializedName("ExpressInTypeCn")
        private String expressInTypeCn;
        @SerializedName("ExpressNo")
        private String expressNo;
        @SerializedName("ExpressOutOperator")
        private String expressOutOperator;
        @SerializedName("ExpressOutTime")
        private String expressOutTime;
        @SerializedName("ExpressOutType")
        private Integer expressOutType;
        @SerializedName("ExpressOutTypeCn")
        private String expressOutTypeCn;
        @SerializedName("ExpressOutTypeName")
        private String expressOutTypeName;
        /**
         * ExpressType, SubStatus and the message status codes are Integers whose values are not
         * defined in this class.
         */
        @SerializedName("ExpressType")
        private Integer expressType;
        @SerializedName("InsteadPayAmount")
        private Integer insteadPayAmount;
        /**
         * The flags are Boolean wrappers, so each can be true, false or null, and unboxing a null
         * one in a condition throws NullPointerException.
         */
        @SerializedName("IsArrive")
        private Boolean isArrive;
        @SerializedName("IsExpressOut")
        private Boolean isExpressOut;
        /**
         * IsLinger, LingerDays and LingerTime come from separate keys, and nothing here derives
         * one from another, so a true flag alongside a null day count is possible.
         */
        @SerializedName("IsLinger")
        private Boolean isLinger;
        /**
         * IsShowExpressOutButton arrives as data in the JSON rather than being worked out from
         * IsExpressOut or any other field here.
         */
        @SerializedName("IsShowExpressOutButton")
        private Boolean isShowExpressOutButton;
        @SerializedName("LingerDays")
        private Integer lingerDays;
        @SerializedName("LingerTime")
        private String lingerTime;
        /**
         * MsgStatus, SmsSendStatus and WxMsgSendStatus are three independent Integers; a change to
         * one does not update the others.
         */
        @SerializedName("MsgStatus")
        private Integer msgStatus;
        @SerializedName("MsgStatusCn")
        private String msgStatusCn;
        /**
         * ParcelNumber is an Integer, so a missing key yields null rather than a count of 0.
         */
        @SerializedName("ParcelNumber")
        private Integer parcelNumber;
        @SerializedName("Password")
        private String password;
        /**
         * Photo is a String, and no decoding or loading happens here.
         */
        @SerializedName("Photo")
        private String photo;
        /**
         * ReceiverMobile, SendOrderId and ShelfNo share key names with fields in the shelfbox
         * beans, but this bean shares no type with them.
         */
        @SerializedName("ReceiverMobile")
        private String receiverMobile;
        @SerializedName("SendOrderId")
        private String sendOrderId;
        @SerializedName("ShelfNo")
        private String shelfNo;
        @SerializedName("SmsSendStatus")
        private Integer smsSendStatus;
        /**
         * StationName is only text; this bean carries no station id.
         */
        @SerializedName("StationName")
        private String stationName;
        @SerializedName("SubStatus")
        private Integer subStatus;
        @SerializedName("WxMsgSendStatus")
        private Integer wxMsgSendStatus;

        /**
         * Getters return the stored value directly, including null for any key the JSON lacked;
         * none of them supplies a default.
         */
        public Integer getArrivePayAmount() {
            return arrivePayAmount;
        }

        public String getArriveStationOperator() {
            return arriveStationOperator;
        }

        public String getArriveStationTime() {
            return arriveStationTime;
        }

        public String getCellSn() {
            return cellSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public Integer getExpressCompanyId() {
            return expressCompanyId;
        }

        public String getExpressCompanyLogo() {
            return expressCompanyLogo;
        }

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public String getExpressInOperator() {
            return expressInOperator;
        }

        public Integer getExpressInOperatorId() {
            return expressInOperatorId;
        }

        public String getExpressInTime() {
            return expressInTime;
        }

        public Integer getExpressInType() {
            return expressInType;
        }

        public String getExpressInTypeCn() {
            return expressInTypeCn;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressOutOperator() {
            return expressOutOperator;
        }

        public String getExpressOutTime() {
            return expressOutTime;
        }

        public Integer getExpressOutType() {
            return expressOutType;
        }

        public String getExpressOutTypeCn() {
            return expressOutTypeCn;
        }

        public String getExpressOutTypeName() {
            return expressOutTypeName;
        }

        public Integer getExpressType() {
            return expressType;
        }

        public Integer getInsteadPayAmount() {
            return insteadPayAmount;
        }

        public Boolean getIsArrive() {
            return isArrive;
        }

        public Boolean getIsExpressOut() {
            return isExpressOut;
        }

        public Boolean getIsLinger() {
            return isLinger;
        }

        public Boolean getIsShowExpressOutButton() {
            return isShowExpressOutButton;
        }

        public Integer getLingerDays() {
            return lingerDays;
        }

        public String getLingerTime() {
            return lingerTime;
        }

        public Integer getMsgStatus() {
            return msgStatus;
        }

        public String getMsgStatusCn() {
            return msgStatusCn;
        }

        public Integer getParcelNumber() {
            return parcelNumber;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoto() {
            return photo;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getSendOrderId() {
            return sendOrderId;
        }

        public String getShelfNo() {
            return shelfNo;
        }

        public Integer getSmsSendStatus() {
            return smsSendStatus;
        }

        public String getStationName() {
            return stationName;
        }

        public Integer getSubStatus() {
            return subStatus;
        }

        public Integer getWxMsgSendStatus() {
            return wxMsgSendStatus;
        }

        /**
         * Setters store the argument as given, accepting null. Gson does not call them when
         * filling the bean, so they matter only for code that builds or edits an OrderInfoBean
         * directly.
         */
        public void setArrivePayAmount(Integer arrivePayAmount) {
            this.arrivePayAmount = arrivePayAmount;
        }

        public void setArriveStationOperator(String arriveStationOperator) {
            this.arriveStationOperator = arriveStationOperator;
        }

        public void setArriveStationTime(String arriveStationTime) {
            this.arriveStationTime = arriveStationTime;
        }

        public void setCellSn(String cellSn) {
            this.cellSn = cellSn;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setExpressCompanyId(Integer expressCompanyId) {
            this.expressCompanyId = expressCompanyId;
        }

        public void setExpressCompanyLogo(String expressCompanyLogo) {
            this.expressCompanyLogo = expressCompanyLogo;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public void setExpressInOperator(String expressInOperator) {
            this.expressInOperator = expressInOperator;
        }

        public void setExpressInOperatorId(Integer expressInOperatorId) {
            this.expressInOperatorId = expressInOperatorId;
        }

        public void setExpressInTime(String expressInTime) {
            this.expressInTime = expressInTime;
        }

        public void setExpressInType(Integer expressInType) {
            this.expressInType = expressInType;
        }

        public void setExpressInTypeCn(String expressInTypeCn) {
            this.expressInTypeCn = expressInTypeCn;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setExpressOutOperator(String expressOutOperator) {
            this.expressOutOperator = expressOutOperator;
        }

        public void setExpressOutTime(String expressOutTime) {
            this.expressOutTime = expressOutTime;
        }

        public void setExpressOutType(Integer expressOutType) {
            this.expressOutType = expressOutType;
        }

        public void setExpressOutTypeCn(String expressOutTypeCn) {
            this.expressOutTypeCn = expressOutTypeCn;
        }

        public void setExpressOutTypeName(String expressOutTypeName) {
            this.expressOutTypeName = expressOutTypeName;
        }

        public void setExpressType(Integer expressType) {
            this.expressType = expressType;
        }

        public void setInsteadPayAmount(Integer insteadPayAmount) {
            this.insteadPayAmount = insteadPayAmount;
        }

        public void setIsArrive(Boolean isArrive) {
            this.isArrive = isArrive;
        }

        public void setIsExpressOut(Boolean isExpressOut) {
            this.isExpressOut = isExpressOut;
        }

        public void setIsLinger(Boolean isLinger) {
            this.isLinger = isLinger;
        }

        public void setIsShowExpressOutButton(Boolean isShowExpressOutButton) {
            this.isShowExpressOutButton = isShowExpressOutButton;
        }

        public void setLingerDays(Integer lingerDays) {
            this.lingerDays = lingerDays;
        }

        public void setLingerTime(String lingerTime) {
            this.lingerTime = lingerTime;
        }

        public void setMsgStatus(Integer msgStatus) {
            this.msgStatus = msgStatus;
        }

        public void setMsgStatusCn(String msgStatusCn) {
            this.msgStatusCn = msgStatusCn;
        }

        public void setParcelNumber(Integer parcelNumber) {
            this.parcelNumber = parcelNumber;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public void setSendOrderId(String sendOrderId) {
            this.sendOrderId = sendOrderId;
        }

        public void setShelfNo(String shelfNo) {
            this.shelfNo = shelfNo;
        }

        public void setSmsSendStatus(Integer smsSendStatus) {
            this.smsSendStatus = smsSendStatus;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setSubStatus(Integer subStatus) {
            this.subStatus = subStatus;
        }

        public void setWxMsgSendStatus(Integer wxMsgSendStatus) {
            this.wxMsgSendStatus = wxMsgSendStatus;
        }
    }
}
