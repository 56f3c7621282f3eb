/*
 * A mutable record of one parcel held at a station, with tracking number, courier, receiver, fees,
 * storage cell, SMS state and in/out history, each kept as plain values set and read through
 * accessors. It also implements UploadItem, so the same object can be passed wherever an upload
 * entry is expected. The upload getters mix live fields (tracking number, order id, remark, type)
 * with fixed answers (0, "0" and an empty photo URL). Nothing here checks values or keeps related
 * fields in step.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.control.repository.UploadItem;

public class ExpressOrderBean implements UploadItem {
    /**
     * Amounts are float, while Information holds the same kind of value as a double, so moving a
     * value between the two beans needs a cast.
     */
    private float ArrivePayAmount;/*到付金额*/
    private String ArriveStationOperator;/*到达驿站操作员*/
    private String ArriveStationTime;/*到达驿站时间*/
    private String CellSn;/*格口号*/
    private String CreateTime;/*创建时间*/
    /**
     * CustomerSN and ShelfNo carry no comment, and no code here reads or derives them; they are
     * only stored and returned.
     */
    private String CustomerSN;
    private String DeviceCode;/*设备编码*/
    private String ExpressCompanyId;/*快递公司ID*/
    private String ExpressCompanyLogo;/*快递公司Logo*/
    private String ExpressCompanyName;/*快递公司名称*/
    private String ExpressInOperator;/*包裹入库操作员*/
    private String ExpressInTime;/*包裹入库时间*/
    /**
     * ExpressInType is an int code and ExpressInTypeCn its text form; each has its own setter and
     * nothing keeps the two in agreement.
     */
    private int ExpressInType;/*入库包裹方式*/
    private String ExpressInTypeCn;
    private String ExpressNo;/*快递单号*/
    private String ExpressOutOperator;/*包裹出库操作员*/
    private String ExpressOutTime;/*包裹出库时间*/
    /**
     * The out-type has three separate fields (int code, Cn text, Name text); setting one leaves
     * the others unchanged.
     */
    private int ExpressOutType;
    private String ExpressOutTypeCn;
    private String ExpressOutTypeName;
    private int ExpressType;/*包裹类型*/
    private float InsteadPayAmount;/*代付金额*/
    /**
     * The boolean fields start with "Is", but their accessors drop it, for example isExpressOut()
     * and setExpressOut() for IsExpressOut.
     */
    private boolean IsExpressOut;/*是否已出库*/
    private boolean IsLinger;/*是否滞留件*/
    private boolean IsShowExpressOutButton;/*是否显示出库按钮*/
    /**
     * LingerTime is a String, so any day count arrives already formatted and is never computed
     * here.
     */
    private String LingerTime;/*滞留天数*/
    private int MsgStatus;/*短信状态*/
    private String MsgStatusCn;/*短信状态*/
    private String OutName;/*出库类型名称*/
    private int ParcelNumber;/*同驿站下同单号数量*/
    private String Password;/*自提码*/
    private String Photo;/*照片地址*/
    private String ReceiverMobile;/*收件人手机*/
    private String SendOrderId;/*网店订单号*/
    private String ShelfNo;
    private int SmsSendStatus;/*短信发送状态*/
    private String StationName;/*驿站名*/
    private String SubsidiaryBoxCode;/*附属箱一体式格口设备编码*/
    private String SubsidiaryCode;/*附属箱格口号*/
    /**
     * Defaults to false, so a new bean starts unselected until setSelected(true) is called.
     */
    private boolean isSelected = false;
    /**
     * Defaults to "", so getUpLoadRemark returns an empty string rather than null unless
     * setRemark(null) is called.
     */
    private String remark = "";
    /**
     * Defaults to 301, which getUpLoadType reports until setType changes it.
     */
    private int type = 301;

    public float getArrivePayAmount() {
        return ArrivePayAmount;
    }

    public String getArriveStationOperator() {
        return ArriveStationOperator;
    }

    public String getArriveStationTime() {
        return ArriveStationTime;
    }

    public String getCellSn() {
        return CellSn;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCustomerSN() {
        return CustomerSN;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressCompanyLogo() {
        return ExpressCompanyLogo;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public String getExpressInOperator() {
        return ExpressInOperator;
    }

    public String getExpressInTime() {
        return ExpressInTime;
    }

    public int getExpressInType() {
        return ExpressInType;
    }

    public String getExpressInTypeCn() {
        return ExpressInTypeCn;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getExpressOutOperator() {
        return ExpressOutOperator;
    }

    public String getExpressOutTime() {
        return ExpressOutTime;
    }

    public int getExpressOutType() {
        return ExpressOutType;
    }

    public String getExpressOutTypeCn() {
        return ExpressOutTypeCn;
    }

    public String getExpressOutTypeName() {
        return ExpressOutTypeName;
    }

    public int getExpressType() {
        return ExpressType;
    }

    public float getInsteadPayAmount() {
        return InsteadPayAmount;
    }

    public String getLingerTime() {
        return LingerTime;
    }

    public int getMsgStatus() {
        return MsgStatus;
    }

    public String getMsgStatusCn() {
        return MsgStatusCn;
    }

    public String getOutName() {
        return OutName;
    }

    public int getParcelNumber() {
        return ParcelNumber;
    }

    public String getPassword() {
        return Password;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getSendOrderId() {
        return SendOrderId;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public int getSmsSendStatus() {
        return SmsSendStatus;
    }

    public String getStationName() {
        return StationName;
    }

    public String getSubsidiaryBoxCode() {
        return SubsidiaryBoxCode;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public boolean isExpressOut() {
        return IsExpressOut;
    }

    public boolean isLinger() {
        return IsLinger;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowExpressOutButton() {
        return IsShowExpressOutButton;
    }

    public void setArrivePayAmount(float arrivePayAmount) {
        ArrivePayAmount = arrivePayAmount;
    }

    public void setArriveStationOperator(String arriveStationOperator) {
        ArriveStationOperator = arriveStationOperator;
    }

    public void setArriveStationTime(String arriveStationTime) {
        ArriveStationTime = arriveStationTime;
    }

    public void setCellSn(String cellSn) {
        CellSn = cellSn;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCustomerSN(String customerSN) {
        CustomerSN = customerSN;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        ExpressCompanyLogo = expressCompanyLogo;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public void setExpressInOperator(String expressInOperator) {
        ExpressInOperator = expressInOperator;
    }

    public void setExpressInTime(String expressInTime) {
        ExpressInTime = expressInTime;
    }

    public void setExpressInType(int expressInType) {
        ExpressInType = expressInType;
    }

    public void setExpressInTypeCn(String expressInTypeCn) {
        ExpressInTypeCn = expressInTypeCn;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setExpressOut(boolean expressOut) {
        IsExpressOut = expressOut;
    }

    public void setExpressOutOperator(String expressOutOperator) {
        ExpressOutOperator = expressOutOperator;
    }

    public void setExpressOutTime(String expressOutTime) {
        ExpressOutTime = expressOutTime;
    }

    public void setExpressOutType(int expressOutType) {
        ExpressOutType = expressOutType;
    }

    public void setExpressOutTypeCn(String expressOutTypeCn) {
        ExpressOutTypeCn = expressOutTypeCn;
    }

    public void setExpressOutTypeName(String expressOutTypeName) {
        ExpressOutTypeName = expressOutTypeName;
    }

    public void setExpressType(int expressType) {
        ExpressType = expressType;
    }

    public void setInsteadPayAmount(float insteadPayAmount) {
        InsteadPayAmount = insteadPayAmount;
    }

    public void setLinger(boolean linger) {
        IsLinger = linger;
    }

    public void setLingerTime(String lingerTime) {
        LingerTime = lingerTime;
    }

    public void setMsgStatus(int msgStatus) {
        MsgStatus = msgStatus;
    }

    public void setMsgStatusCn(String msgStatusCn) {
        MsgStatusCn = msgStatusCn;
    }

    public void setOutName(String outName) {
        OutName = outName;
    }

    public void setParcelNumber(int parcelNumber) {
        ParcelNumber = parcelNumber;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    /**
     * The only way to read remark back is getUpLoadRemark; the class has no plain getter for it.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSendOrderId(String sendOrderId) {
        SendOrderId = sendOrderId;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public void setShowExpressOutButton(boolean showExpressOutButton) {
        IsShowExpressOutButton = showExpressOutButton;
    }

    public void setSmsSendStatus(int smsSendStatus) {
        SmsSendStatus = smsSendStatus;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setSubsidiaryBoxCode(String subsidiaryBoxCode) {
        SubsidiaryBoxCode = subsidiaryBoxCode;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }

    /**
     * type has no plain getter; getUpLoadType is how it is read back.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Always returns 0, whatever the bean holds.
     */
    @Override
    public int getValue() {
        return 0;
    }

    /**
     * Also a constant 0, independent of any field.
     */
    @Override
    public int getSubValue() {
        return 0;
    }

    /**
     * Returns the same field as getExpressNo, so both report one tracking number.
     */
    @Override
    public String getUpLoadExpressNo() {
        return ExpressNo;
    }

    @Override
    public String getUpLoadRemark() {
        return remark;
    }

    /**
     * Always returns an empty string, even when Photo is set.
     */
    @Override
    public String getUpLoadPhotoUrl() {
        return "";
    }

    /**
     * Fixed to the string "0" for every instance.
     */
    @Override
    public String getUpLoadReasonType() {
        return "0";
    }

    /**
     * Example: a fresh bean returns 301, and after setType(5) it returns 5.
     */
    @Override
    public int getUpLoadType() {
        return type;
    }

    /**
     * Passes SendOrderId through unchanged, so it is null when that field was never set.
     */
    @Override
    public String getUpLoadSendOrderId() {
        return SendOrderId;
    }
}
