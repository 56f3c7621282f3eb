/*
 * Carries one shipment order as mutable state: order and tracking numbers, carrier names, weight,
 * several integer fee amounts, payment and status codes, receiver and sender contact and address
 * parts, template, sorting and package details, and identity fields. Values arrive through the
 * 53-argument constructor or the setters and are read back through the getters. None of the
 * methods checks, converts or combines values, so all totals, status meanings and cross-field
 * rules live in the callers. Fields keep their Java defaults until assigned.
 */
package com.brirafen.admin.db.entity;

/**
 * Field names start with a capital letter, but java.beans introspection names properties from the
 * accessors. So getTrackNo maps to trackNo and getXfx_name to xfx_name, whereas field reflection
 * reports TrackNo and Xfx_name. A mapping by field name and a mapping by property name therefore
 * see different spellings.
 */
public class SenderOrderBean {
    /**
     * Id is the only long field; every other numeric field in the class is an int.
     */
    private long Id;
    private String OrderNo;
    private String TrackNo;
    private String ExpressName;
    private String ExpressThisName;
    /**
     * Weight is an int, so only whole values fit. A caller passing (int) 1.7 stores 1, because the
     * cast truncates toward zero before the setter sees it.
     */
    private int Weight;
    private int PayWay;
    /**
     * No method adds or subtracts the fee fields; each is stored and returned on its own. Any
     * total a caller forms, such as PayFee + PackFee - DiscountFee, uses int arithmetic and wraps
     * past 2147483647 without an error.
     */
    private int PayFee;
    private int PackFee;
    private int JjFee;
    private int DiscountFee;
    private int CollPayment;
    private int ToPayFee;
    private int InsuranceFee;
    private String StationAccount;
    /**
     * Status, like the other int codes here, has no range check. Any int, negatives included, is
     * stored and returned unchanged, and 0 is also what an unassigned field reads as.
     */
    private int Status;

    /**
     * Assigns each of its 53 parameters to the field of the same name, in the order the fields are
     * declared, without checks. The nine int parameters from weight to insuranceFee sit side by
     * side, so a call that swaps two of them still compiles and stores each value in the wrong
     * field.
     */
    public SenderOrderBean(long id, String orderNo, String trackNo, String expressName, String expressThisName, int weight, int payWay, int payFee, int packFee, int jjFee, int discountFee, int collPayment, int toPayFee, int insuranceFee, String stationAccount, int status, int electronicSheet, String chargePerson, String createTime, String operatorTime, String userRemark, String receiverName, String receiverMobile, String receiverProvinceName, String receiverCityName, String receiverExpAreaName, String receiverAddress, String senderName, String senderMobile, String senderProvinceName, String senderCityName, String senderExpAreaName, String senderAddress, String senderComName, String productName, String position, String sortingCode, String originName, int templateNo, String packageText, String packageCode, String xfx_name, String xfx_tel, String xfx_time, int type, int huiKuanStatus, String jijianUser, int costPrice, String idName, String idCode, int trackNoCancel, String destinatioCode,String stationName) {
        // No this. prefix is needed: each parameter differs from its field only in the case of the
        // first letter. So the left-hand name refers to the field and the right-hand name to the
        // parameter.
        Id = id;
        OrderNo = orderNo;
        TrackNo = trackNo;
        ExpressName = expressName;
        ExpressThisName = expressThisName;
        Weight = weight;
        PayWay = payWay;
        PayFee = payFee;
        PackFee = packFee;
        JjFee = jjFee;
        DiscountFee = discountFee;
        CollPayment = collPayment;
        ToPayFee = toPayFee;
        InsuranceFee = insuranceFee;
        StationAccount = stationAccount;
        Status = status;
        // ElectronicSheet and the fields after it are declared below this constructor. Java
        // resolves field names across the whole class body, so these assignments reach them, and
        // all fields already hold defaults before the body runs.
        ElectronicSheet = electronicSheet;
        ChargePerson = chargePerson;
        CreateTime = createTime;
        OperatorTime = operatorTime;
        UserRemark = userRemark;
        // Receiver and sender details are split into name, mobile, province, city, area and
        // address parts. Each is stored separately with no joining or formatting, so any full
        // address string is assembled by callers.
        ReceiverName = receiverName;
        ReceiverMobile = receiverMobile;
        ReceiverProvinceName = receiverProvinceName;
        ReceiverCityName = receiverCityName;
        ReceiverExpAreaName = receiverExpAreaName;
        ReceiverAddress = receiverAddress;
        SenderName = senderName;
        SenderMobile = senderMobile;
        SenderProvinceName = senderProvinceName;
        SenderCityName = senderCityName;
        SenderExpAreaName = senderExpAreaName;
        SenderAddress = senderAddress;
        SenderComName = senderComName;
        ProductName = productName;
        Position = position;
        SortingCode = sortingCode;
        OriginName = originName;
        TemplateNo = templateNo;
        PackageText = packageText;
        PackageCode = packageCode;
        // xfx_name and Xfx_name differ only in the case of their first letter, which is enough for
        // Java to keep the parameter and the field distinct.
        Xfx_name = xfx_name;
        Xfx_tel = xfx_tel;
        Xfx_time = xfx_time;
        Type = type;
        HuiKuanStatus = huiKuanStatus;
        JijianUser = jijianUser;
        CostPrice = costPrice;
        IdName = idName;
        IdCode = idCode;
        TrackNoCancel = trackNoCancel;
        DestinatioCode = destinatioCode;
        // StationName is declared at the end of the class, after all other accessors; its position
        // has no effect on this assignment.
        StationName = stationName;
    }

    private int        ElectronicSheet;

    private String     ChargePerson;

    private String     CreateTime;

    private String     OperatorTime;

    private String     UserRemark;

    private String     ReceiverName;

    private String     ReceiverMobile;

    private String     ReceiverProvinceName;

    private String     ReceiverCityName;

    private String     ReceiverExpAreaName;

    private String     ReceiverAddress;

    private String     SenderName;

    private String     SenderMobile;

    private String     SenderProvinceName;

    private String     SenderCityName;

    private String     SenderExpAreaName;

    private String     SenderAddress;

    private String     SenderComName;

    private String     ProductName;

    private String     Position;

    private String     SortingCode;

    private String     OriginName;

    private int        TemplateNo;

    private String     PackageText;

    private String     PackageCode;

    private String     Xfx_name;

    private String     Xfx_tel;

    private String     Xfx_time;

    /**
     * 快递单类型
     */
    private int        Type;

    /**
     * 是否已回款
     */
    private int        HuiKuanStatus;

    /**
     * 寄件人
     */
    private String     JijianUser;

    /**
     * 成本价格
     */
    private int        CostPrice;

    private String     IdName;

    private String     IdCode;

    /**
     * TrackNoCancel is an int rather than a boolean, so values other than 0 and 1 are accepted and
     * stored as given.
     */
    private int        TrackNoCancel;

    private String     DestinatioCode;

    /**
     * Leaves every field at its Java default: Id 0L, each int 0 and each String null. A record
     * built this way and only partly filled returns 0 from getPayFee or getStatus, which cannot be
     * told apart from an explicit zero.
     */
    public SenderOrderBean() {
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getTrackNo() {
        return TrackNo;
    }

    public void setTrackNo(String trackNo) {
        TrackNo = trackNo;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getPayWay() {
        return PayWay;
    }

    public void setPayWay(int payWay) {
        PayWay = payWay;
    }

    public int getPayFee() {
        return PayFee;
    }

    public void setPayFee(int payFee) {
        PayFee = payFee;
    }

    public int getPackFee() {
        return PackFee;
    }

    public void setPackFee(int packFee) {
        PackFee = packFee;
    }

    public int getJjFee() {
        return JjFee;
    }

    public void setJjFee(int jjFee) {
        JjFee = jjFee;
    }

    public int getDiscountFee() {
        return DiscountFee;
    }

    public void setDiscountFee(int discountFee) {
        DiscountFee = discountFee;
    }

    public int getCollPayment() {
        return CollPayment;
    }

    public void setCollPayment(int collPayment) {
        CollPayment = collPayment;
    }

    public int getToPayFee() {
        return ToPayFee;
    }

    public void setToPayFee(int toPayFee) {
        ToPayFee = toPayFee;
    }

    public int getInsuranceFee() {
        return InsuranceFee;
    }

    public void setInsuranceFee(int insuranceFee) {
        InsuranceFee = insuranceFee;
    }

    /**
     * StationAccount and StationName are independent String fields; setting one leaves the other
     * unchanged.
     */
    public String getStationAccount() {
        return StationAccount;
    }

    public void setStationAccount(String stationAccount) {
        StationAccount = stationAccount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getElectronicSheet() {
        return ElectronicSheet;
    }

    public void setElectronicSheet(int electronicSheet) {
        ElectronicSheet = electronicSheet;
    }

    public String getChargePerson() {
        return ChargePerson;
    }

    public void setChargePerson(String chargePerson) {
        ChargePerson = chargePerson;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOperatorTime() {
        return OperatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        OperatorTime = operatorTime;
    }

    public String getUserRemark() {
        return UserRemark;
    }

    public void setUserRemark(String userRemark) {
        UserRemark = userRemark;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public String getReceiverProvinceName() {
        return ReceiverProvinceName;
    }

    public void setReceiverProvinceName(String receiverProvinceName) {
        ReceiverProvinceName = receiverProvinceName;
    }

    public String getReceiverCityName() {
        return ReceiverCityName;
    }

    public void setReceiverCityName(String receiverCityName) {
        ReceiverCityName = receiverCityName;
    }

    public String getReceiverExpAreaName() {
        return ReceiverExpAreaName;
    }

    public void setReceiverExpAreaName(String receiverExpAreaName) {
        ReceiverExpAreaName = receiverExpAreaName;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public String getSenderProvinceName() {
        return SenderProvinceName;
    }

    public void setSenderProvinceName(String senderProvinceName) {
        SenderProvinceName = senderProvinceName;
    }

    public String getSenderCityName() {
        return SenderCityName;
    }

    public void setSenderCityName(String senderCityName) {
        SenderCityName = senderCityName;
    }

    public String getSenderExpAreaName() {
        return SenderExpAreaName;
    }

    public void setSenderExpAreaName(String senderExpAreaName) {
        SenderExpAreaName = senderExpAreaName;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public String getSenderComName() {
        return SenderComName;
    }

    public void setSenderComName(String senderComName) {
        SenderComName = senderComName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getSortingCode() {
        return SortingCode;
    }

    public void setSortingCode(String sortingCode) {
        SortingCode = sortingCode;
    }

    public String getOriginName() {
        return OriginName;
    }

    public void setOriginName(String originName) {
        OriginName = originName;
    }

    public int getTemplateNo() {
        return TemplateNo;
    }

    public void setTemplateNo(int templateNo) {
        TemplateNo = templateNo;
    }

    public String getPackageText() {
        return PackageText;
    }

    public void setPackageText(String packageText) {
        PackageText = packageText;
    }

    public String getPackageCode() {
        return PackageCode;
    }

    public void setPackageCode(String packageCode) {
        PackageCode = packageCode;
    }

    public String getXfx_name() {
        return Xfx_name;
    }

    public void setXfx_name(String xfx_name) {
        Xfx_name = xfx_name;
    }

    public String getXfx_tel() {
        return Xfx_tel;
    }

    public void setXfx_tel(String xfx_tel) {
        Xfx_tel = xfx_tel;
    }

    public String getXfx_time() {
        return Xfx_time;
    }

    public void setXfx_time(String xfx_time) {
        Xfx_time = xfx_time;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getHuiKuanStatus() {
        return HuiKuanStatus;
    }

    public void setHuiKuanStatus(int huiKuanStatus) {
        HuiKuanStatus = huiKuanStatus;
    }

    public String getJijianUser() {
        return JijianUser;
    }

    public void setJijianUser(String jijianUser) {
        JijianUser = jijianUser;
    }

    public int getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(int costPrice) {
        CostPrice = costPrice;
    }

    public String getIdName() {
        return IdName;
    }

    public void setIdName(String idName) {
        IdName = idName;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public int getTrackNoCancel() {
        return TrackNoCancel;
    }

    public void setTrackNoCancel(int trackNoCancel) {
        TrackNoCancel = trackNoCancel;
    }

    public String getDestinatioCode() {
        return DestinatioCode;
    }

    public void setDestinatioCode(String destinatioCode) {
        DestinatioCode = destinatioCode;
    }

    /**
     * ExpressThisName is a separate field from ExpressName, and neither setter touches the other,
     * so the two can hold different values.
     */
    public String getExpressThisName() {
        return ExpressThisName;
    }

    public void setExpressThisName(String expressThisName) {
        ExpressThisName = expressThisName;
    }

    /**
     * Declared last, yet set by the full constructor like the rest. With the no-argument
     * constructor it stays null until setStationName is called.
     */
    private String StationName;

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }
}
