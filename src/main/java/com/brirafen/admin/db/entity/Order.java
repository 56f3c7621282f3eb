/*
 * Order record for an express parcel: it carries the tracking number, company, receiver phone,
 * amounts, sign data, upload status and customer details, and it implements UploadItem, whose
 * getUpLoad, getValue and getSubValue methods hand these fields to the upload path. Two of those
 * methods adjust values on the way out: the photo URL is passed only when it contains "http", and
 * an empty sign remark becomes "1". The full constructor and the customer name and phone source
 * accessors write trace logs under the tag "outname".
 */
package com.brirafen.admin.db.entity;

import com.brirafen.admin.control.repository.UploadItem;
import com.brirafen.admin.db.bean.CustomerBean;
import com.brirafen.admin.db.bean.LabelBean;
import com.brirafen.admin.utils.LogUtils2;
import com.brirafen.admin.utils.OrderValidator;

import java.util.List;

/**
 * 订单表
 */
public class Order implements UploadItem {


    /**
     * ID
     */
    private Long id;

    /**
     * 快递单号
     */
    private String ExpressNo;

    /**
     * 快递公司ID
     */
    private String ExpressCompanyId;

    /**
     * 快递公司名称
     */
    private String ExpressCompanyName;

    /**
     * 快递公司Logo路径
     */
    private String ExpressCompanyLogo;

    /**
     * 收件人电话
     */
    private String ReceiverMobile;

    /**
     * 快递名称
     */
    private String ExpressName;

    /**
     * 送件人单号
     */
    private String SendOrderId;

    /**
     * 是否被选中
     */
    private boolean isCheck;

    /**
     * 快递单类型
     */
    private int Type;


    /**
     * Amounts are held as strings exactly as given, so no numeric formatting or rounding happens
     * here.
     */
    private String ArrivePayAmount;

    private String InsteadPayAmount;

    /**
     * huoHao is set by the full constructor and kept as given.
     */
    private String huoHao;

    /**
     * Time is a primitive long, so it reads 0 rather than null when unset.
     */
    private long Time;

    /**
     * Upload status as an int, set by the full constructor or by setUpStatus.
     */
    private int upStatus;

    private String operateUser;

    /**
     * Failure count kept as set; this class never increments it.
     */
    private int upFailCount;

    private String upFailMsg;

    /**
     * 支付类型
     */
    private int PaymentType;

    /**
     * 拒收原因
     */
    private String ReasonType;

    /**
     * Read status of an upload failure, 0 until set.
     */
    private int uploadFailReadStatus;

    /**
     * Value and SubValue back the UploadItem getValue and getSubValue overrides; the full
     * constructor sets neither, so both are 0 until their setters run.
     */
    private int Value;

    /**
     * Coding and delivery address fields are filled only through their setters and stay null
     * otherwise.
     */
    private String fixedCoding;

    private String naturalCoding;

    private String codeType;

    private String deliveryAddressName;

    private String deliveryAddressCode;

    /**
     * String order id, separate from the Long id field; the full constructor leaves it null.
     */
    private String orderId;


    //签收备注
    private String signDirection;
    //签名图片
    private String signPicUrl;
    //派送员
    private String deliveryUser;

    private String customerName;

    /**
     * Special-order flag, false until setSpecialOrder is called; the full constructor does not
     * take it.
     */
    private boolean SpecialOrder;
    /**
     * Read by isForce: 0 and 4 count as not forced, every other value as forced.
     */
    private int interceptCode;
    private String phoneSource;
    /**
     * The label list and customer object are stored by reference as given, and stay null until
     * set.
     */
    private List<LabelBean> customerLabels;
    private CustomerBean customerInfo;
    private String Photo;
    private int ExpressOutType;
    private String ExpressOutRemark;
    /**
     * Extra parameters held as a single string, null until set.
     */
    private String extraParams;
    private int SubValue;

    public Order(Long id, String expressNo, String expressCompanyId, String expressCompanyLogo, String expressCompanyName, String expressName, String receiverMobile, String arrivePayAmount, String insteadPayAmount, String huoHao, long time, String operateUser, int type, int expressOutType, int upStatus, String signDirection, String signPicUrl, String deliveryUser, String expressOutRemark, String reasonType, int paymentType, String upFailMsg) {
        // Fills 22 fields in this parameter order, which differs from the field order; fields it
        // does not take, such as SendOrderId, interceptCode, customerName, Value, SubValue and
        // smsType, keep their defaults. It ends by writing a trace log line, so each construction
        // through it is logged.
        this.id = id;
        ExpressNo = expressNo;
        ExpressCompanyId = expressCompanyId;
        ExpressCompanyLogo = expressCompanyLogo;
        ExpressCompanyName = expressCompanyName;
        ExpressName = expressName;
        ReceiverMobile = receiverMobile;
        ArrivePayAmount = arrivePayAmount;
        InsteadPayAmount = insteadPayAmount;
        this.huoHao = huoHao;
        Time = time;
        this.operateUser = operateUser;
        Type = type;
        ExpressOutType = expressOutType;
        this.upStatus = upStatus;
        this.signDirection = signDirection;
        this.signPicUrl = signPicUrl;
        this.deliveryUser = deliveryUser;
        ExpressOutRemark = expressOutRemark;
        ReasonType = reasonType;
        PaymentType = paymentType;
        this.upFailMsg = upFailMsg;
        LogUtils2.logTraceWithMessage("outname", "初始化订单信息:");
    }

    public String getArrivePayAmount() {
        return ArrivePayAmount;
    }

    public String getCodeType() {
        return codeType;
    }

    public CustomerBean getCustomerInfo() {
        return customerInfo;
    }

    public List<LabelBean> getCustomerLabels() {
        return customerLabels;
    }

    public String getCustomerName() {
        // Logs the current name, which may be null, on every read before returning it.
        LogUtils2.logTraceWithMessage("outname", "读取name: " + customerName);
        return customerName;
    }

    public String getDeliveryAddressCode() {
        return deliveryAddressCode;
    }

    public String getDeliveryAddressName() {
        return deliveryAddressName;
    }

    public String getDeliveryUser() {
        return deliveryUser;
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

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getExpressOutRemark() {
        return ExpressOutRemark;
    }

    public int getExpressOutType() {
        return ExpressOutType;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public String getFixedCoding() {
        return fixedCoding;
    }

    public String getHuoHao() {
        return huoHao;
    }

    /**
     * Boxed Long id, null when built with the no-argument constructor.
     */
    public Long getId() {
        return id;
    }

    public String getInsteadPayAmount() {
        return InsteadPayAmount;
    }

    public int getInterceptCode() {
        return interceptCode;
    }

    public String getNaturalCoding() {
        return naturalCoding;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public String getPhoneSource() {
        return phoneSource;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getReasonType() {
        return ReasonType;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getSendOrderId() {
        return SendOrderId;
    }

    public String getSignDirection() {
        return signDirection;
    }

    public String getSignPicUrl() {
        return signPicUrl;
    }

    public int getSmsType() {
        // smsType is declared near the end of the class and defaults to 0.
        return smsType;
    }

    @Override
    public int getSubValue() {
        return SubValue;
    }

    public long getTime() {
        return Time;
    }

    public int getType() {
        return Type;
    }

    public int getUpFailCount() {
        return upFailCount;
    }

    public String getUpFailMsg() {
        // Failure message set by the full constructor or setUpFailMsg; the failure count is
        // tracked separately and not updated here.
        return upFailMsg;
    }

    @Override
    public String getUpLoadExpressNo() {
        // Same value as getExpressNo, exposed for the upload interface.
        return ExpressNo;
    }

    @Override
    public String getUpLoadPhotoUrl() {
        // Returns the sign picture URL only when OrderValidator does not report it empty and it
        // contains "http"; a local file path gives an empty string instead. The check is a
        // substring test, so the text may appear anywhere in the value.
        if (!OrderValidator.isEmpty(getSignPicUrl()) && getSignPicUrl().contains("http")) {
            return getSignPicUrl();
        } else {
            return "";
        }
    }

    @Override
    public String getUpLoadReasonType() {
        return ReasonType;
    }

    @Override
    public String getUpLoadRemark() {
        // An empty sign direction, as judged by OrderValidator.isEmpty, is sent as "1"; any other
        // text is sent unchanged.
        if (OrderValidator.isEmpty(getSignDirection())) {
            return "1";
        } else {
            return getSignDirection();
        }
    }

    @Override
    public String getUpLoadSendOrderId() {
        // SendOrderId is not set by the full constructor, so this returns null until
        // setSendOrderId is called.
        return SendOrderId;
    }

    @Override
    public int getUpLoadType() {
        // The upload type is the order's Type field itself.
        return Type;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public int getUploadFailReadStatus() {
        return uploadFailReadStatus;
    }

    @Override
    public int getValue() {
        return Value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isForce() {
        // Example: interceptCode 0 or 4 gives false; 1, 2, 3, 5 or a negative code gives true.
        if (interceptCode == 0 || interceptCode == 4) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isSpecialOrder() {
        return SpecialOrder;
    }

    public void setArrivePayAmount(String arrivePayAmount) {
        ArrivePayAmount = arrivePayAmount;
    }

    public void setCheck(boolean check) {
        // Selection flag; starts false and changes only through setCheck.
        isCheck = check;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setCustomerInfo(CustomerBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setCustomerLabels(List<LabelBean> customerLabels) {
        this.customerLabels = customerLabels;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        // Assigns first, then logs the new name under the same trace tag.
        LogUtils2.logTraceWithMessage("outname", "设置name: " + customerName);
    }

    public void setDeliveryAddressCode(String deliveryAddressCode) {
        this.deliveryAddressCode = deliveryAddressCode;
    }

    public void setDeliveryAddressName(String deliveryAddressName) {
        this.deliveryAddressName = deliveryAddressName;
    }

    public void setDeliveryUser(String deliveryUser) {
        this.deliveryUser = deliveryUser;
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

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setExpressOutRemark(String expressOutRemark) {
        ExpressOutRemark = expressOutRemark;
    }

    public void setExpressOutType(int expressOutType) {
        ExpressOutType = expressOutType;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setFixedCoding(String fixedCoding) {
        this.fixedCoding = fixedCoding;
    }

    public void setHuoHao(String huoHao) {
        this.huoHao = huoHao;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInsteadPayAmount(String insteadPayAmount) {
        InsteadPayAmount = insteadPayAmount;
    }

    public void setInterceptCode(int interceptCode) {
        this.interceptCode = interceptCode;
    }

    public void setNaturalCoding(String naturalCoding) {
        this.naturalCoding = naturalCoding;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public void setPhoneSource(String phoneSource) {
        this.phoneSource = phoneSource;
        // Assigns first, then logs the phone source under the trace tag.
        LogUtils2.logTraceWithMessage("outname", "设置手机号来源: " + phoneSource);
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setReasonType(String reasonType) {
        ReasonType = reasonType;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setSendOrderId(String sendOrderId) {
        SendOrderId = sendOrderId;
    }

    public void setSignDirection(String signDirection) {
        this.signDirection = signDirection;
    }

    public void setSignPicUrl(String signPicUrl) {
        this.signPicUrl = signPicUrl;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setSpecialOrder(boolean specialOrder) {
        SpecialOrder = specialOrder;
    }

    public void setSubValue(int subValue) {
        SubValue = subValue;
    }

    public void setTime(long time) {
        Time = time;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUpFailCount(int upFailCount) {
        this.upFailCount = upFailCount;
    }

    public void setUpFailMsg(String upFailMsg) {
        this.upFailMsg = upFailMsg;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

    public void setUploadFailReadStatus(int uploadFailReadStatus) {
        this.uploadFailReadStatus = uploadFailReadStatus;
    }

    public void setValue(int value) {
        Value = value;
    }

    /**
     * Declared here at the end; it defaults to 0 and only setSmsType changes it.
     */
    private int smsType;

    /**
     * Unlike the full constructor, this one writes no trace log and leaves every field at its
     * default.
     */
    public Order() {
    }

}
