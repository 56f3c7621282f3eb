/*
 * Holds one order record as plain fields: ids and codes, sender and receiver contact and address
 * parts, fees, int status codes and timestamps kept as text. Every member is a getter or setter
 * that reads or writes one field with no checks, conversions or derived values, so each value
 * means only what the code that fills it puts in. Field names start with a capital, and each
 * setter assigns to its field through a parameter whose name starts lower case.
 */
package com.brirafen.admin.db.bean.post;

/**
 * 类说明：共享快递出件订单实体类
 */

public class SenderOrderBean {

    /**
     * A primitive long, so an order built without setId reads 0 rather than null.
     */
    private long Id;
    /**
     * The code fields are free text, and nothing here checks their format or uniqueness.
     */
    private String PackageCode;
    private String DestinatioCode;
    private String SortingCode;
    /**
     * Type and the other int code fields default to 0 when not set, and this class accepts any int
     * for each of them, negatives included.
     */
    private int Type;
    /**
     * OrderNo and TrackNo are independent strings, so setting one does not fill or clear the
     * other.
     */
    private String OrderNo;
    /**
     * TemplateNo is an int, so a number written as 007 is stored and returned as 7.
     */
    private int TemplateNo;
    private String UserRemark;
    private String TrackNo;
    private String ExpressName;
    /**
     * The sender address is split into province, city, ExpAreaName, street address and company
     * name. No field is built from the others, so a caller that needs a full address must join the
     * parts itself.
     */
    private String SenderName;
    private String SenderMobile;
    private String SenderProvinceName;
    private String SenderCityName;
    private String SenderExpAreaName;
    private String SenderAddress;
    private String SenderComName;
    /**
     * The receiver fields mirror the sender ones, but there is no company name.
     */
    private String ReceiverName;
    private String ReceiverMobile;
    private String ReceiverProvinceName;
    private String ReceiverCityName;
    private String ReceiverExpAreaName;
    private String ReceiverAddress;
    /**
     * Weight is a whole int, so a fractional value must be scaled or rounded before setWeight; for
     * example, 1.5 cannot be stored as is.
     */
    private int Weight;
    /**
     * CreateTime and OperatorTime are text, so sorting or comparing them follows string order, not
     * time order, unless every value uses one fixed-width format.
     */
    private String CreateTime;
    private int Status;
    private int TrackNoCancel;
    /**
     * CostPrice and the fee fields below are ints and hold no fraction; for example, 12.50 cannot
     * be stored unless it is scaled first.
     */
    private int CostPrice;
    private int PayWay;
    private String PackageText;
    private String ProductName;
    private String Position;
    private String StationName;
    private String StationAccount;
    private String IdCode;
    private String IdName;
    private int ElectronicSheet;
    private String OriginName;
    private String ExpressThisName;
    private String OperatorTime;
    private String JijianUser;
    private String ChargePerson;
    /**
     * The Xfx_ fields keep their underscore names in both field and accessor, and Xfx_time is text
     * like the other times.
     */
    private String Xfx_name;
    private String Xfx_tel;
    private String Xfx_time;
    private int DiscountFee;
    private int InsuranceFee;
    private int JjFee;
    /**
     * PayFee is stored as set, and this class never sums it from DiscountFee, InsuranceFee, JjFee
     * or PackFee, so changing one of those leaves PayFee as it was.
     */
    private int PayFee;
    private int PackFee;
    private int HuiKuanStatus;
    private int CollPayment;
    /**
     * ToPayFee and CollPayment are separate ints, and no link between them and PayWay is enforced
     * here.
     */
    private int ToPayFee;

    /**
     * Getters return the stored value as is, so a String getter yields null for any field never
     * set.
     */
    public String getChargePerson() {
        return ChargePerson;
    }

    public int getCollPayment() {
        return CollPayment;
    }

    public int getCostPrice() {
        return CostPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDestinatioCode() {
        return DestinatioCode;
    }

    public int getDiscountFee() {
        return DiscountFee;
    }

    public int getElectronicSheet() {
        return ElectronicSheet;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressThisName() {
        return ExpressThisName;
    }

    public int getHuiKuanStatus() {
        return HuiKuanStatus;
    }

    public long getId() {
        return Id;
    }

    public String getIdCode() {
        return IdCode;
    }

    public String getIdName() {
        return IdName;
    }

    public int getInsuranceFee() {
        return InsuranceFee;
    }

    public String getJijianUser() {
        return JijianUser;
    }

    public int getJjFee() {
        return JjFee;
    }

    public String getOperatorTime() {
        return OperatorTime;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getOriginName() {
        return OriginName;
    }

    public int getPackFee() {
        return PackFee;
    }

    public String getPackageCode() {
        return PackageCode;
    }

    public String getPackageText() {
        return PackageText;
    }

    public int getPayFee() {
        return PayFee;
    }

    public int getPayWay() {
        return PayWay;
    }

    public String getPosition() {
        return Position;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public String getReceiverCityName() {
        return ReceiverCityName;
    }

    public String getReceiverExpAreaName() {
        return ReceiverExpAreaName;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public String getReceiverProvinceName() {
        return ReceiverProvinceName;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public String getSenderCityName() {
        return SenderCityName;
    }

    public String getSenderComName() {
        return SenderComName;
    }

    public String getSenderExpAreaName() {
        return SenderExpAreaName;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getSenderProvinceName() {
        return SenderProvinceName;
    }

    public String getSortingCode() {
        return SortingCode;
    }

    public String getStationAccount() {
        return StationAccount;
    }

    public String getStationName() {
        return StationName;
    }

    public int getStatus() {
        return Status;
    }

    public int getTemplateNo() {
        return TemplateNo;
    }

    public int getToPayFee() {
        return ToPayFee;
    }

    public String getTrackNo() {
        return TrackNo;
    }

    /**
     * TrackNoCancel is a plain int, and setting it does not clear or alter TrackNo.
     */
    public int getTrackNoCancel() {
        return TrackNoCancel;
    }

    public int getType() {
        return Type;
    }

    public String getUserRemark() {
        return UserRemark;
    }

    public int getWeight() {
        return Weight;
    }

    public String getXfx_name() {
        return Xfx_name;
    }

    public String getXfx_tel() {
        return Xfx_tel;
    }

    public String getXfx_time() {
        return Xfx_time;
    }

    /**
     * Each setter assigns to the capitalised field without using this, because the parameter name
     * differs in case. If a parameter were renamed to match its field, the line would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setChargePerson(String chargePerson) {
        ChargePerson = chargePerson;
    }

    public void setCollPayment(int collPayment) {
        CollPayment = collPayment;
    }

    public void setCostPrice(int costPrice) {
        CostPrice = costPrice;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDestinatioCode(String destinatioCode) {
        DestinatioCode = destinatioCode;
    }

    public void setDiscountFee(int discountFee) {
        DiscountFee = discountFee;
    }

    public void setElectronicSheet(int electronicSheet) {
        ElectronicSheet = electronicSheet;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setExpressThisName(String expressThisName) {
        ExpressThisName = expressThisName;
    }

    public void setHuiKuanStatus(int huiKuanStatus) {
        HuiKuanStatus = huiKuanStatus;
    }

    /**
     * Takes a primitive long, so a null Long passed in by a caller throws NullPointerException on
     * unboxing.
     */
    public void setId(long id) {
        Id = id;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public void setIdName(String idName) {
        IdName = idName;
    }

    public void setInsuranceFee(int insuranceFee) {
        InsuranceFee = insuranceFee;
    }

    public void setJijianUser(String jijianUser) {
        JijianUser = jijianUser;
    }

    public void setJjFee(int jjFee) {
        JjFee = jjFee;
    }

    public void setOperatorTime(String operatorTime) {
        OperatorTime = operatorTime;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOriginName(String originName) {
        OriginName = originName;
    }

    public void setPackFee(int packFee) {
        PackFee = packFee;
    }

    public void setPackageCode(String packageCode) {
        PackageCode = packageCode;
    }

    public void setPackageText(String packageText) {
        PackageText = packageText;
    }

    public void setPayFee(int payFee) {
        PayFee = payFee;
    }

    public void setPayWay(int payWay) {
        PayWay = payWay;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public void setReceiverCityName(String receiverCityName) {
        ReceiverCityName = receiverCityName;
    }

    public void setReceiverExpAreaName(String receiverExpAreaName) {
        ReceiverExpAreaName = receiverExpAreaName;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public void setReceiverProvinceName(String receiverProvinceName) {
        ReceiverProvinceName = receiverProvinceName;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public void setSenderCityName(String senderCityName) {
        SenderCityName = senderCityName;
    }

    public void setSenderComName(String senderComName) {
        SenderComName = senderComName;
    }

    public void setSenderExpAreaName(String senderExpAreaName) {
        SenderExpAreaName = senderExpAreaName;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public void setSenderProvinceName(String senderProvinceName) {
        SenderProvinceName = senderProvinceName;
    }

    public void setSortingCode(String sortingCode) {
        SortingCode = sortingCode;
    }

    public void setStationAccount(String stationAccount) {
        StationAccount = stationAccount;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    /**
     * Accepts any int, with no check against a set of known states.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public void setTemplateNo(int templateNo) {
        TemplateNo = templateNo;
    }

    public void setToPayFee(int toPayFee) {
        ToPayFee = toPayFee;
    }

    public void setTrackNo(String trackNo) {
        TrackNo = trackNo;
    }

    public void setTrackNoCancel(int trackNoCancel) {
        TrackNoCancel = trackNoCancel;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserRemark(String userRemark) {
        UserRemark = userRemark;
    }

    /**
     * No unit conversion happens here, and the value is stored exactly as passed.
     */
    public void setWeight(int weight) {
        Weight = weight;
    }

    /**
     * Setter names keep the underscore of their fields, as setXfx_name does for Xfx_name.
     */
    public void setXfx_name(String xfxName) {
        Xfx_name = xfxName;
    }

    public void setXfx_tel(String xfxTel) {
        Xfx_tel = xfxTel;
    }

    public void setXfx_time(String xfxTime) {
        Xfx_time = xfxTime;
    }
}
