/*
 * Holds one order record as plain fields with getters and setters: courier company, tracking
 * number, inbound and outbound operators, times and type codes, cabinet cell and shelf, amounts,
 * receiver phone, pickup code, linger and message status. It also implements IOrderOutInfo, whose
 * getUpLoad* methods build an outbound report from the same object. The send order id and tracking
 * number come from the fields, the remark and type come from setRemark and setType, and the photo
 * URL, reason type, value and sub value are constants. No method validates or derives anything, so
 * each getter returns whatever was last set or the Java default.
 */
package com.elvaren.orderhandler.bean.reponse.self;

public class ExpressOrderBean implements IOrderOutInfo {
    /**
     * Defaults to false until setSelected is called, and it plays no part in the upload getters.
     */
    private boolean isSelected = false;
    private String expressCompanyId;
    private String expressCompanyLogo;
    private String expressCompanyName;
    private String expressNo;
    /** 到货支付费用*/
    private float arrivePayAmount;
    private String arriveStationOperator;
    private String arriveStationTime;
    private String cellSn;
    private String createTime;
    private String deviceCode;
    private String expressInOperator;
    private String expressInTime;
    /**
     * The numeric code and its text in expressInTypeCn are set separately, and nothing here keeps
     * the two consistent.
     */
    private int expressInType;
    private String expressInTypeCn;
    private String expressOutOperator;
    /**
     * The code, expressOutTypeCn and expressOutTypeName are three independent fields, and setting
     * one does not update the others.
     */
    private int expressOutType;
    private String expressOutTypeCn;
    private String expressOutTypeName;
    private int expressType;
    /**
     * Like arrivePayAmount, it stays 0.0 until setInsteadPayAmount is called.
     */
    private float insteadPayAmount;
    /** 收货码*/
    private String password;
    /** 取件照片*/
    private String photo;
    /** 收件人手机号*/
    private String receiverMobile;
    private String shelfNo;
    private String stationName;
    /**
     * getSendOrderId and getUpLoadSendOrderId both return this field, so setting it changes the
     * uploaded send order id too.
     */
    private String sendOrderId;
    /** 是否滞留件*/
    private boolean isLinger;
    /**
     * Stored as a string with no link to isLinger, so either can be set without the other.
     */
    private String lingerTime;
    private int parcelNumber;
    private String subsidiaryBoxCode;
    private String subsidiaryCode;
    /**
     * setPushOrder stores the given reference as is, so later changes to that OrderPushInfo show
     * through this getter.
     */
    private OrderPushInfo pushOrder;
    /** 是否已出柜*/
    private boolean isExpressOut;
    /**
     * msgStatus and smsSendStatus are ints that default to 0, and msgStatusCn holds separately set
     * text.
     */
    private int msgStatus;
    private String msgStatusCn;
    private int smsSendStatus;
    /**
     * Independent of isExpressOut: the class never derives one flag from the other.
     */
    private boolean isShowExpressOutButton;
    /**
     * Starts as an empty string, so getUpLoadRemark returns "" rather than null until setRemark is
     * called. Passing null to setRemark makes it return null.
     */
    private String remark="";
    /**
     * Reported by getUpLoadType, and stays 0 unless setType is called.
     */
    private int type = 0;



    public float getArrivePayAmount() {
        return arrivePayAmount;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public boolean isSelected() {
        return isSelected;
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

    public String getExpressCompanyId() {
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

    public String getExpressInTime() {
        return expressInTime;
    }

    public int getExpressInType() {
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

    /**
     * Reads expressOutTime, which is declared further down. Java allows a method body to use a
     * field declared later.
     */
    public String getExpressOutTime() {
        return expressOutTime;
    }

    public int getExpressOutType() {
        return expressOutType;
    }

    public String getExpressOutTypeCn() {
        return expressOutTypeCn;
    }

    public String getExpressOutTypeName() {
        return expressOutTypeName;
    }

    public int getExpressType() {
        return expressType;
    }

    public float getInsteadPayAmount() {
        return insteadPayAmount;
    }

    public String getPassword() {
        return password;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public String getStationName() {
        return stationName;
    }

    public String getSubsidiaryBoxCode() {
        return subsidiaryBoxCode;
    }


    /**
     * Declared after the getters that use it, and set only by setExpressOutTime.
     */
    private String expressOutTime;


    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public void setArrivePayAmount(float arrivePayAmount) {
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

    public void setExpressCompanyId(String expressCompanyId) {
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

    public void setExpressInTime(String expressInTime) {
        this.expressInTime = expressInTime;
    }

    public void setExpressInType(int expressInType) {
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

    public void setExpressOutType(int expressOutType) {
        this.expressOutType = expressOutType;
    }

    public void setExpressOutTypeCn(String expressOutTypeCn) {
        this.expressOutTypeCn = expressOutTypeCn;
    }

    public void setExpressOutTypeName(String expressOutTypeName) {
        this.expressOutTypeName = expressOutTypeName;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public void setInsteadPayAmount(float insteadPayAmount) {
        this.insteadPayAmount = insteadPayAmount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setSubsidiaryBoxCode(String subsidiaryBoxCode) {
        this.subsidiaryBoxCode = subsidiaryBoxCode;
    }

    /**
     * The parameter name differs from the field, so the plain assignment writes isSelected without
     * needing this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLingerTime() {
        return lingerTime;
    }


    public void setLingerTime(String lingerTime) {
        this.lingerTime = lingerTime;
    }

    public int getParcelNumber() {
        return parcelNumber;
    }

    public void setParcelNumber(int parcelNumber) {
        this.parcelNumber = parcelNumber;
    }


    public String getSubsidiaryCode() {
        return subsidiaryCode;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        this.subsidiaryCode = subsidiaryCode;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getSendOrderId() {
        return sendOrderId;
    }

    public void setSendOrderId(String sendOrderId) {
        this.sendOrderId = sendOrderId;
    }

    public boolean isExpressOut() {
        return isExpressOut;
    }

    public boolean isLinger() {
        return isLinger;
    }

    /**
     * The parameter is named flag, but it still writes isLinger directly.
     */
    public void setLinger(boolean flag) {
        this.isLinger = flag;
    }

    public void setExpressOut(boolean expressOut) {
        isExpressOut = expressOut;
    }

    public OrderPushInfo getPushOrder() {
        return pushOrder;
    }

    public void setPushOrder(OrderPushInfo pushOrder) {
        this.pushOrder = pushOrder;
    }

    public String getMsgStatusCn() {
        return msgStatusCn;
    }

    public void setMsgStatusCn(String msgStatusCn) {
        this.msgStatusCn = msgStatusCn;
    }

    public int getSmsSendStatus() {
        return smsSendStatus;
    }

    public void setSmsSendStatus(int smsSendStatus) {
        this.smsSendStatus = smsSendStatus;
    }

    public boolean isShowExpressOutButton() {
        return isShowExpressOutButton;
    }

    public void setShowExpressOutButton(boolean showExpressOutButton) {
        isShowExpressOutButton = showExpressOutButton;
    }

    @Override
    public String getUpLoadSendOrderId() {
        return sendOrderId;
    }


    @Override
    public String getUpLoadPhotoUrl() {
        return "";
    }

    @Override
    public String getUpLoadReasonType() {
        return "0";
    }

    @Override
    public int getUpLoadType() {
        return type;
    }

    @Override
    public String getUpLoadExpressNo() {
        return expressNo;
    }

    @Override
    public String getUpLoadRemark() {
        return remark;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public int getSubValue() {
        return 0;
    }

    /**
     * Feeds getUpLoadRemark.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Feeds getUpLoadType.
     */
    public void setType(int type) {
        this.type = type;
    }
}
