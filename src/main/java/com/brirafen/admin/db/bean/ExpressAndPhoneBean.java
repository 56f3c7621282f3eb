/*
 * Carries the data for one express item together with receiver phone details, status flags and
 * message text, plus one derived check. Most members are plain accessors. isErrorJDNo is the one
 * method with logic: it tests ExpressNo against a pattern when the first entry of
 * ExpressCompanyIds is 10. isSuccess starts as true, and PhoneSource is filled from
 * OrderPhoneSource.getDefault() when the instance is created. Price has two setters, one taking
 * Double and one taking double, and both write the same field.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.bean.warehouse.OrderPhoneSource;

import java.util.List;

public class ExpressAndPhoneBean {

    private String EndOfMobileNumber;
    private String ExcuteMsg;
    /**
     * The setter stores the list reference as passed, so later changes the caller makes to that
     * list show up here; isErrorJDNo reads only its first element.
     */
    private List<Integer> ExpressCompanyIds;
    private int ExpressCompanyOrigin;
    private String ExpressNo;
    private int IsInterceptCode;
    private int IsJdReport;
    private int IsReport;
    private int jdPackageTotalCount;
    private String Msg;
    private List<OCRValidData> OCRValidDatas;
    private String OutName;
    private int PaymentType;
    /**
     * Price is a primitive double and so never null; getPrice boxes it into a Double on each call.
     */
    private double Price;
    private String ReceiverMobile;
    private long SendOrderId;
    private String ShelfNo;
    private int SmsType;
    /**
     * Unlike the other flags this starts as true, so a new bean reports success until
     * setSuccess(false) is called.
     */
    private boolean isSuccess = true;
    /**
     * The initializer runs once per new instance, so each bean starts with whatever
     * OrderPhoneSource.getDefault() returns at construction.
     */
    private String PhoneSource = OrderPhoneSource.getDefault();
    private boolean IsRepeatShelfNo = false;
    private boolean IsSecretWayBill;
    private boolean IsPushLogistics = false;  // 是否物流推送

    public String getEndOfMobileNumber() {
        return EndOfMobileNumber;
    }

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public List<Integer> getExpressCompanyIds() {
        return ExpressCompanyIds;
    }

    public int getExpressCompanyOrigin() {
        return ExpressCompanyOrigin;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public int getIsInterceptCode() {
        return IsInterceptCode;
    }

    public int getIsJdReport() {
        return IsJdReport;
    }

    public int getIsReport() {
        return IsReport;
    }

    public int getJdPackageTotalCount() {
        return jdPackageTotalCount;
    }

    public String getMsg() {
        return Msg;
    }

    public List<OCRValidData> getOCRValidDatas() {
        return OCRValidDatas;
    }

    public String getOutName() {
        return OutName;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public String getPhoneSource() {
        return PhoneSource;
    }
    public Double getPrice() {
        return Price;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public long getSendOrderId() {
        return SendOrderId;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public int getSmsType() {
        return SmsType;
    }

    /**
     * Returns true only when the first company id is 10 and ExpressNo fails the pattern. With a
     * null or empty id list, or any other first id, it returns false without looking at ExpressNo.
     * ExpressNo must be non-null in the checked case, because matches is called on it directly.
     */
    public boolean isErrorJDNo() {
        // company id 10 is checked against the expected waybill number pattern
        if (ExpressCompanyIds != null && !ExpressCompanyIds.isEmpty() && ExpressCompanyIds.get(0) == 10) {
            // matches needs the whole string to fit, so ExpressNo passes if it has at least three
            // hyphens, as in A-B-C-D, or the letters N, S and H in that order with anything around
            // them, as in xNySzH. A value such as 1234567890 fits neither, so the method returns
            // true.
            String regex = "^(.*-.*-.*-.*)|(.*N.*S.*H.*)$";
            return !ExpressNo.matches(regex);
        }
        return false;
    }

    /**
     * These boolean accessors drop the Is prefix of their fields, so by JavaBeans naming their
     * properties are pushLogistics, repeatShelfNo, secretWayBill and success.
     */
    public boolean isPushLogistics() {
        return IsPushLogistics;
    }

    public boolean isRepeatShelfNo() {
        return IsRepeatShelfNo;
    }

    public boolean isSecretWayBill() {
        return IsSecretWayBill;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setEndOfMobileNumber(String _EndOfMobileNumber) {
        this.EndOfMobileNumber = _EndOfMobileNumber;
    }

    public void setExcuteMsg(String _ExcuteMsg) {
        this.ExcuteMsg = _ExcuteMsg;
    }

    public void setExpressCompanyIds(List<Integer> _ExpressCompanyIds) {
        this.ExpressCompanyIds = _ExpressCompanyIds;
    }

    public void setExpressCompanyOrigin(int _ExpressCompanyOrigin) {
        this.ExpressCompanyOrigin = _ExpressCompanyOrigin;
    }

    public void setExpressNo(String _ExpressNo) {
        this.ExpressNo = _ExpressNo;
    }

    public void setIsInterceptCode(int _IsInterceptCode) {
        this.IsInterceptCode = _IsInterceptCode;
    }

    public void setIsJdReport(int _IsJdReport) {
        this.IsJdReport = _IsJdReport;
    }

    public void setIsReport(int _IsReport) {
        this.IsReport = _IsReport;
    }

    public void setJdPackageTotalCount(int jdPackageTotalCount) {
        this.jdPackageTotalCount = jdPackageTotalCount;
    }

    public void setMsg(String _Msg) {
        this.Msg = _Msg;
    }

    public void setOCRValidDatas(List<OCRValidData> _OCRValidDatas) {
        this.OCRValidDatas = _OCRValidDatas;
    }

    public void setOutName(String _OutName) {
        this.OutName = _OutName;
    }

    public void setPaymentType(int _PaymentType) {
        this.PaymentType = _PaymentType;
    }

    public void setPhoneSource(String phoneSource) {
        PhoneSource = phoneSource;
    }
    /**
     * The Double argument is unboxed on assignment, so passing null throws NullPointerException; a
     * plain double argument selects setPrice(double) instead.
     */
    public void setPrice(Double _Price) {
        this.Price = _Price;
    }
    public void setPushLogistics(boolean pushLogistics) {
        IsPushLogistics = pushLogistics;
    }

    public void setReceiverMobile(String _ReceiverMobile) {
        this.ReceiverMobile = _ReceiverMobile;
    }

    public void setRepeatShelfNo(boolean repeatShelfNo) {
        IsRepeatShelfNo = repeatShelfNo;
    }

    public void setSecretWayBill(boolean secretWayBill) {
        IsSecretWayBill = secretWayBill;
    }

    public void setSendOrderId(long _SendOrderId) {
        this.SendOrderId = _SendOrderId;
    }

    public void setShelfNo(String _ShelfNo) {
        this.ShelfNo = _ShelfNo;
    }

    public void setSmsType(int _SmsType) {
        this.SmsType = _SmsType;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * This overload for primitive values writes the same field as setPrice(Double), so whichever
     * setter is called last wins.
     */
    public void setPrice(double price) {
        this.Price = price;
    }
}
