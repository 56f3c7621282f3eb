/*
 * Holds one shipment order as a plain mutable record: sender and receiver contacts, each address
 * split into province, city and area as an int id plus text, money amounts, routing and sorting
 * codes, and status and time values kept as strings. Data enters either through the no-argument
 * constructor followed by setters, or through the long constructor. The long constructor fills
 * only the core order fields and leaves the rest to setters. No method computes, checks or
 * converts anything, so each getter returns exactly the last value stored, or the Java default if
 * nothing was stored.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization. Every field is
 * non-transient, so the stream carries all of them, including the sender's id card number and both
 * mobile numbers. Every field type used here (String, int, double, Boolean, boolean) is itself
 * serializable, so serialization does not fail on a field.
 */
public class JiJianBean implements Serializable {
    /**
     * Stays null until set by setPostOrderId or the long constructor; nothing in this class checks
     * that it is present or unique.
     */
    private String PostOrderId;
    private String ExpressNo;
    private String ExpressCompanyName;
    private String SenderName;
    private String SenderMobile;
    /**
     * Each address level is stored twice, as an int id and as text, and nothing here keeps the
     * pair in step. An id that was never set reads as 0, which a caller cannot tell apart from a
     * real id of 0.
     */
    private int SenderProvinceId;
    private String SenderProvince;
    private int SenderCityId;
    private String SenderCity;
    private int SenderAreaId;
    private String SenderArea;
    private String SenderAddress;
    /**
     * Kept apart from the province, city, area and street fields and never rebuilt from them, so
     * calling setSenderCity alone leaves this value unchanged; the same holds for
     * ReceiverFullAddress.
     */
    private String SenderFullAddress;
    private String ReceiverName;
    private String ReceiverMobile;
    private int ReceiverProvinceId;
    private String ReceiverProvince;
    private int ReceiverCityId;
    private String ReceiverCity;
    private int ReceiverAreaId;
    private String ReceiverArea;
    private String ReceiverAddress;
    private String ReceiverFullAddress;
    /**
     * Amounts are primitive doubles that default to 0.0. The class neither sums them nor derives
     * one from another, so PostOrderAmount is whatever the caller stored, not PostFee plus
     * PackageFee plus PremiumFee minus DiscountAmount.
     */
    private double PostOrderAmount;
    private double PostFee;
    private double DiscountAmount;
    private double PackageFee;
    private double PremiumFee;
    private String ProductName;
    /**
     * A whole-number int, so a fractional weight must be rounded or truncated by the caller before
     * it is stored; the unit is not fixed by this class.
     */
    private int ChargeWeight;
    private String MarkDestination;
    private String OriginCode;
    private String OriginName;
    private String DestinationCode;
    /**
     * The getter and setter use this exact spelling, so bean-based mapping sees a property named
     * destinatioName; renaming the field alone keeps that name, but renaming the accessors changes
     * it.
     */
    private String DestinatioName;
    private String PackageCode;
    private String PackageText;
    private String OrgSortingCode;
    private String OrgSortingName;
    private String DestSortingCode;
    private String DestSortingName;
    private String OrgExtra;
    private String DestExtra;
    /**
     * This field and every field declared after it are not parameters of the long constructor, so
     * an object built that way holds null, 0 or false here until the matching setter runs.
     */
    private String CmdContent;
    private String ExpressCompanyId;

    /**
     * A plain int with no range check; an unset value reads as 0.
     */
    private int ExpressNoType;

    private String PaymentStatus;

    private int PaymentType;//支付方式
    /**
     * Times here are plain strings with no parsing or format check, so sorting or comparing them
     * as text only gives time order if every caller writes the same fixed-width format.
     */
    private String PutInTime;//入库时间

    private String SubmitServerTime;//运单提交到服务器的时间
    /**
     * A Boolean wrapper, so it has three states: null when never set, true and false. Unboxing
     * getRealName() into a primitive boolean while it is null throws NullPointerException.
     */
    private Boolean IsRealName;//是否实名
    private String DoorStratTime;//上门开始时间
    private String DoorEndTime;//上门结束时间
    private String TakeTimeFormat;//取件时间格式化之后的显示
    /**
     * Stored as given, with no length or format check, and included in serialization like every
     * other field.
     */
    private String SenderIdCardNo;


    private String ReceiveCode;//取件码

    private int WayBillType;
    private String StationName;
    private int PostOrderStatus;
    private String StatusTime;
    private String OperatorName;
    private String UpdateTime;//更新时间

    /**
     * Primitive boolean, so it is false until setRetry(true) is called; unlike IsRealName it can
     * never be null.
     */
    private boolean retry;

    private String CreateTime;//创建时间

    private int PostOrderType;

    /**
     * Each getter returns the field as stored, so String results may be null and numeric ones 0 or
     * 0.0 when the value was never set.
     */
    public int getChargeWeight() {
        return ChargeWeight;
    }

    public String getCmdContent() {
        return CmdContent;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDestExtra() {
        return DestExtra;
    }

    public String getDestSortingCode() {
        return DestSortingCode;
    }

    public String getDestSortingName() {
        return DestSortingName;
    }

    public String getDestinatioName() {
        return DestinatioName;
    }

    public String getDestinationCode() {
        return DestinationCode;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public String getDoorEndTime() {
        return DoorEndTime;
    }

    public String getDoorStratTime() {
        return DoorStratTime;
    }

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public int getExpressNoType() {
        return ExpressNoType;
    }

    public String getMarkDestination() {
        return MarkDestination;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getOrgExtra() {
        return OrgExtra;
    }

    public String getOrgSortingCode() {
        return OrgSortingCode;
    }

    public String getOrgSortingName() {
        return OrgSortingName;
    }

    public String getOriginCode() {
        return OriginCode;
    }

    public String getOriginName() {
        return OriginName;
    }

    public String getPackageCode() {
        return PackageCode;
    }

    public double getPackageFee() {
        return PackageFee;
    }

    public String getPackageText() {
        return PackageText;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public double getPostFee() {
        return PostFee;
    }

    public double getPostOrderAmount() {
        return PostOrderAmount;
    }

    public String getPostOrderId() {
        return PostOrderId;
    }

    public int getPostOrderStatus() {
        return PostOrderStatus;
    }

    public int getPostOrderType() {
        return PostOrderType;
    }

    public double getPremiumFee() {
        return PremiumFee;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getPutInTime() {
        return PutInTime;
    }

    /**
     * Named getRealName rather than getIsRealName, so JavaBeans introspection reports the property
     * as realName, not isRealName. It returns the wrapper and may return null.
     */
    public Boolean getRealName() {
        return IsRealName;
    }

    public String getReceiveCode() {
        return ReceiveCode;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public String getReceiverArea() {
        return ReceiverArea;
    }

    public int getReceiverAreaId() {
        return ReceiverAreaId;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public int getReceiverCityId() {
        return ReceiverCityId;
    }

    public String getReceiverFullAddress() {
        return ReceiverFullAddress;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public String getReceiverProvince() {
        return ReceiverProvince;
    }

    public int getReceiverProvinceId() {
        return ReceiverProvinceId;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public String getSenderArea() {
        return SenderArea;
    }

    public int getSenderAreaId() {
        return SenderAreaId;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public int getSenderCityId() {
        return SenderCityId;
    }

    public String getSenderFullAddress() {
        return SenderFullAddress;
    }

    public String getSenderIdCardNo() {
        return SenderIdCardNo;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getSenderProvince() {
        return SenderProvince;
    }

    public int getSenderProvinceId() {
        return SenderProvinceId;
    }

    public String getStationName() {
        return StationName;
    }

    public String getStatusTime() {
        return StatusTime;
    }

    public String getSubmitServerTime() {
        return SubmitServerTime;
    }

    public String getTakeTimeFormat() {
        return TakeTimeFormat;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public int getWayBillType() {
        return WayBillType;
    }

    /**
     * The is prefix is valid here only because the field is a primitive boolean; JavaBeans
     * introspection then reports a read method for the property retry.
     */
    public boolean isRetry() {
        return retry;
    }

    /**
     * Setters assign the argument unchanged, with no null, range or format check. The capitalised
     * field names differ from the lower-case parameters, so these assignments need no this prefix.
     */
    public void setChargeWeight(int chargeWeight) {
        ChargeWeight = chargeWeight;
    }

    public void setCmdContent(String cmdContent) {
        CmdContent = cmdContent;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDestExtra(String destExtra) {
        DestExtra = destExtra;
    }

    public void setDestSortingCode(String destSortingCode) {
        DestSortingCode = destSortingCode;
    }

    public void setDestSortingName(String destSortingName) {
        DestSortingName = destSortingName;
    }

    public void setDestinatioName(String destinatioName) {
        DestinatioName = destinatioName;
    }

    public void setDestinationCode(String destinationCode) {
        DestinationCode = destinationCode;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public void setDoorEndTime(String doorEndTime) {
        DoorEndTime = doorEndTime;
    }

    public void setDoorStratTime(String doorStratTime) {
        DoorStratTime = doorStratTime;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setExpressNoType(int expressNoType) {
        ExpressNoType = expressNoType;
    }

    public void setMarkDestination(String markDestination) {
        MarkDestination = markDestination;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public void setOrgExtra(String orgExtra) {
        OrgExtra = orgExtra;
    }

    public void setOrgSortingCode(String orgSortingCode) {
        OrgSortingCode = orgSortingCode;
    }

    public void setOrgSortingName(String orgSortingName) {
        OrgSortingName = orgSortingName;
    }

    public void setOriginCode(String originCode) {
        OriginCode = originCode;
    }

    public void setOriginName(String originName) {
        OriginName = originName;
    }

    public void setPackageCode(String packageCode) {
        PackageCode = packageCode;
    }

    public void setPackageFee(double packageFee) {
        PackageFee = packageFee;
    }

    public void setPackageText(String packageText) {
        PackageText = packageText;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public void setPostFee(double postFee) {
        PostFee = postFee;
    }

    public void setPostOrderAmount(double postOrderAmount) {
        PostOrderAmount = postOrderAmount;
    }

    public void setPostOrderId(String postOrderId) {
        PostOrderId = postOrderId;
    }

    public void setPostOrderStatus(int postOrderStatus) {
        PostOrderStatus = postOrderStatus;
    }

    public void setPostOrderType(int postOrderType) {
        PostOrderType = postOrderType;
    }

    public void setPremiumFee(double premiumFee) {
        PremiumFee = premiumFee;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setPutInTime(String putInTime) {
        PutInTime = putInTime;
    }

    /**
     * Accepts null, which puts the value back into the not-set state, distinct from false.
     */
    public void setRealName(Boolean realName) {
        IsRealName = realName;
    }

    public void setReceiveCode(String receiveCode) {
        ReceiveCode = receiveCode;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public void setReceiverArea(String receiverArea) {
        ReceiverArea = receiverArea;
    }

    public void setReceiverAreaId(int receiverAreaId) {
        ReceiverAreaId = receiverAreaId;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    public void setReceiverCityId(int receiverCityId) {
        ReceiverCityId = receiverCityId;
    }

    public void setReceiverFullAddress(String receiverFullAddress) {
        ReceiverFullAddress = receiverFullAddress;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public void setReceiverProvince(String receiverProvince) {
        ReceiverProvince = receiverProvince;
    }

    public void setReceiverProvinceId(int receiverProvinceId) {
        ReceiverProvinceId = receiverProvinceId;
    }

    /**
     * Uses this because the parameter has the same name as the field. Without the prefix the
     * argument would be assigned to itself, and the field would stay false.
     */
    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public void setSenderArea(String senderArea) {
        SenderArea = senderArea;
    }

    public void setSenderAreaId(int senderAreaId) {
        SenderAreaId = senderAreaId;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }

    public void setSenderCityId(int senderCityId) {
        SenderCityId = senderCityId;
    }

    public void setSenderFullAddress(String senderFullAddress) {
        SenderFullAddress = senderFullAddress;
    }

    public void setSenderIdCardNo(String senderIdCardNo) {
        SenderIdCardNo = senderIdCardNo;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public void setSenderProvince(String senderProvince) {
        SenderProvince = senderProvince;
    }

    public void setSenderProvinceId(int senderProvinceId) {
        SenderProvinceId = senderProvinceId;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setStatusTime(String statusTime) {
        StatusTime = statusTime;
    }

    public void setSubmitServerTime(String submitServerTime) {
        SubmitServerTime = submitServerTime;
    }

    public void setTakeTimeFormat(String takeTimeFormat) {
        TakeTimeFormat = takeTimeFormat;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setWayBillType(int wayBillType) {
        WayBillType = wayBillType;
    }

    /**
     * Declared explicitly because the long constructor would otherwise remove the implicit
     * no-argument one. It leaves every field at its Java default: null for String and Boolean, 0
     * for int, 0.0 for double, false for retry.
     */
    public JiJianBean() {
    }

    /**
     * Arguments are positional and many neighbours share a type. Swapping senderProvince and
     * senderCity, or postFee and discountAmount, therefore compiles cleanly and silently stores
     * the values in the wrong fields. Fields such as CreateTime, PostOrderStatus, PaymentType and
     * retry are not parameters and keep their defaults.
     */
    public JiJianBean(String postOrderId, String expressNo, String expressCompanyName, String senderName,
                      String senderMobile, int senderProvinceId, String senderProvince, int senderCityId,
                      String senderCity, int senderAreaId, String senderArea, String senderAddress,
                      String senderFullAddress, String receiverName, String receiverMobile, int receiverProvinceId,
                      String receiverProvince, int receiverCityId, String receiverCity, int receiverAreaId,
                      String receiverArea, String receiverAddress, String receiverFullAddress, double postOrderAmount,
                      double postFee, double discountAmount, double packageFee, double premiumFee, String productName,
                      int chargeWeight, String markDestination, String originCode, String originName, String
                                  destinationCode,
                      String destinatioName, String packageCode, String packageText, String orgSortingCode, String
                                  orgSortingName,
                      String destSortingCode, String destSortingName, String orgExtra, String destExtra) {
        // Each argument is stored as given with no validation. A null String stays null, and an id
        // passed as 0 is indistinguishable from one never supplied.
        PostOrderId = postOrderId;
        ExpressNo = expressNo;
        ExpressCompanyName = expressCompanyName;
        SenderName = senderName;
        SenderMobile = senderMobile;
        SenderProvinceId = senderProvinceId;
        SenderProvince = senderProvince;
        SenderCityId = senderCityId;
        SenderCity = senderCity;
        SenderAreaId = senderAreaId;
        SenderArea = senderArea;
        SenderAddress = senderAddress;
        SenderFullAddress = senderFullAddress;
        ReceiverName = receiverName;
        ReceiverMobile = receiverMobile;
        ReceiverProvinceId = receiverProvinceId;
        ReceiverProvince = receiverProvince;
        ReceiverCityId = receiverCityId;
        ReceiverCity = receiverCity;
        ReceiverAreaId = receiverAreaId;
        ReceiverArea = receiverArea;
        ReceiverAddress = receiverAddress;
        ReceiverFullAddress = receiverFullAddress;
        // The five amounts are copied independently in this order. None is recomputed from the
        // others, so the caller must pass a consistent set; for example, a discountAmount of 2.0
        // does not lower postOrderAmount.
        PostOrderAmount = postOrderAmount;
        PostFee = postFee;
        DiscountAmount = discountAmount;
        PackageFee = packageFee;
        PremiumFee = premiumFee;
        ProductName = productName;
        ChargeWeight = chargeWeight;
        // MarkDestination is stored separately from DestinationCode and DestinatioName. Nothing
        // here derives one from the others or checks that they agree.
        MarkDestination = markDestination;
        OriginCode = originCode;
        OriginName = originName;
        DestinationCode = destinationCode;
        DestinatioName = destinatioName;
        PackageCode = packageCode;
        PackageText = packageText;
        // Origin and destination sorting code and name pairs, like the address pairs, are stored
        // exactly as passed. A matching code and name depend entirely on the caller.
        OrgSortingCode = orgSortingCode;
        OrgSortingName = orgSortingName;
        DestSortingCode = destSortingCode;
        DestSortingName = destSortingName;
        // OrgExtra and DestExtra close the parameter list. Everything declared after DestExtra in
        // the field list is left at its default until a setter is called.
        OrgExtra = orgExtra;
        DestExtra = destExtra;
    }
}
