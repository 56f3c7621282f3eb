/*
 * Holds one parcel-sending order as plain state: order identity and codes, sender and receiver
 * contacts and address parts, fees, status, timestamps, station and cell details, plus list
 * totals. Each member is a private field with a getter and setter that only read or write it.
 * There are no checks and no derived values, so the code that fills the object decides what each
 * value means. It implements Serializable so instances can go through Java object serialization,
 * and every field is a String, int or boolean, which serialize with no extra work.
 */
package com.brirafen.courier.bean;

import java.io.Serializable;

/**
 * Field names start with a capital letter while accessor names use the lower-case property form. A
 * mapper that reads fields directly, as Gson does by default, uses keys like PostOrderId, whereas
 * a bean-property mapper would see postOrderId. In the first case, renaming a field changes its
 * key.
 */
public class JiJianOrder implements Serializable {
    /**
     * Ids and codes are kept as String, so no numeric range or format is checked here, and null
     * means not set.
     */
    private String PostOrderId;
    /**
     * All times here (PutInTime, CancelTime, CreateTime, ServiceTime, StatusTime) are raw strings
     * with no parsing or format enforced, so comparing them needs the format agreed with whoever
     * fills them.
     */
    private String PutInTime;
    private String CancelTime;
    /**
     * CancelTime and CancelReason are independent of PostOrderStatus, and nothing here clears them
     * when the status changes.
     */
    private String CancelReason;
    private String ExpressNo;
    private String ExpressCompanyName;
    private String StationName;
    private String PostOrderCode;
    /**
     * PostOrderType, PostOrderStatus and CellType are int codes whose values are not defined here;
     * an unset one reads as 0, which cannot be told apart from a real code 0.
     */
    private int PostOrderType;
    private String SenderMobile;
    private String SenderName;
    /**
     * Each province, city and area is held twice, as an int id and as a name, and the setters
     * never keep the pair consistent; an id that is never set stays 0.
     */
    private int SenderProvinceId;
    private String SenderProvince;
    private int SenderCityId;
    private String SenderCity;
    private int SenderAreaId;
    private String SenderArea;
    private String SenderAddress;
    private String SenderIdCardNo;
    private String ReceiverMobile;
    private String ReceiverName;
    private int ReceiverProvinceId;
    private String ReceiverProvince;
    private int ReceiverCityId;
    private String ReceiverCity;
    private int ReceiverAreaId;
    private String ReceiverArea;
    private String ReceiverAddress;
    private String ProductName;
    /**
     * ChargeWeight and CellWeight are whole numbers whose unit is not stated here, and a
     * fractional weight cannot be stored.
     */
    private int ChargeWeight;
    /**
     * Its accessors are isRetrieve and setRetrieve, so bean tools see a property named retrieve
     * while the field itself is IsRetrieve; unset it is false.
     */
    private boolean IsRetrieve;
    /**
     * Money values (PostOrderAmount, PostFee, DiscountAmount, PackageFee, PremiumFee, TotalAmount,
     * CellAmount) are strings, so no sum or rounding happens here. Parse them, for example with
     * BigDecimal, before doing arithmetic, and expect null for any value that was never set.
     */
    private String PostOrderAmount;
    private int PostOrderStatus;
    private String PostFee;
    private String DiscountAmount;
    private String PackageFee;
    private String PremiumFee;
    private int ExpressCompanyId;
    /**
     * The full-address fields are stored separately from the province, city, area and street parts
     * and are not built from them, so updating a part leaves the full string unchanged.
     */
    private String ReceiverFullAddress;
    private String SenderFullAddress;
    private String CreateTime;
    /**
     * TotalCount and TotalAmount sit on each order object rather than on a list wrapper, and
     * nothing here computes them from other orders.
     */
    private int TotalCount;
    private String TotalAmount;
    private String StationAddress;
    private String ServiceTime;
    private String CellAmount;
    private int CellType;
    private int CellWeight;
    private String StatusTime;

    public String getPostOrderId() {
        return PostOrderId;
    }

    public void setPostOrderId(String postOrderId) {
        PostOrderId = postOrderId;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public int getPostOrderType() {
        return PostOrderType;
    }

    public void setPostOrderType(int postOrderType) {
        PostOrderType = postOrderType;
    }

    public String getPostOrderCode() {
        return PostOrderCode;
    }

    public void setPostOrderCode(String postOrderCode) {
        PostOrderCode = postOrderCode;
    }

    public boolean isRetrieve() {
        return IsRetrieve;
    }

    /**
     * Stores the flag as given; there is no separate unknown state, so false covers both never set
     * and set to false.
     */
    public void setRetrieve(boolean retrieve) {
        IsRetrieve = retrieve;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public int getSenderProvinceId() {
        return SenderProvinceId;
    }

    public void setSenderProvinceId(int senderProvinceId) {
        SenderProvinceId = senderProvinceId;
    }

    public String getSenderProvince() {
        return SenderProvince;
    }

    public void setSenderProvince(String senderProvince) {
        SenderProvince = senderProvince;
    }

    public int getSenderCityId() {
        return SenderCityId;
    }

    public void setSenderCityId(int senderCityId) {
        SenderCityId = senderCityId;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }

    public int getSenderAreaId() {
        return SenderAreaId;
    }

    public void setSenderAreaId(int senderAreaId) {
        SenderAreaId = senderAreaId;
    }

    public String getSenderArea() {
        return SenderArea;
    }

    public void setSenderArea(String senderArea) {
        SenderArea = senderArea;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public String getSenderFullAddress() {
        return SenderFullAddress;
    }

    public void setSenderFullAddress(String senderFullAddress) {
        SenderFullAddress = senderFullAddress;
    }

    public String getSenderIdCardNo() {
        return SenderIdCardNo;
    }

    public void setSenderIdCardNo(String senderIdCardNo) {
        SenderIdCardNo = senderIdCardNo;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public int getReceiverProvinceId() {
        return ReceiverProvinceId;
    }

    public void setReceiverProvinceId(int receiverProvinceId) {
        ReceiverProvinceId = receiverProvinceId;
    }

    public String getReceiverProvince() {
        return ReceiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        ReceiverProvince = receiverProvince;
    }

    public int getReceiverCityId() {
        return ReceiverCityId;
    }

    public void setReceiverCityId(int receiverCityId) {
        ReceiverCityId = receiverCityId;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    public int getReceiverAreaId() {
        return ReceiverAreaId;
    }

    public void setReceiverAreaId(int receiverAreaId) {
        ReceiverAreaId = receiverAreaId;
    }

    public String getReceiverArea() {
        return ReceiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        ReceiverArea = receiverArea;
    }

    public String getReceiverFullAddress() {
        return ReceiverFullAddress;
    }

    public void setReceiverFullAddress(String receiverFullAddress) {
        ReceiverFullAddress = receiverFullAddress;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getChargeWeight() {
        return ChargeWeight;
    }

    public void setChargeWeight(int chargeWeight) {
        ChargeWeight = chargeWeight;
    }

    public String getPostOrderAmount() {
        return PostOrderAmount;
    }

    public void setPostOrderAmount(String postOrderAmount) {
        PostOrderAmount = postOrderAmount;
    }

    public String getPostFee() {
        return PostFee;
    }

    public void setPostFee(String postFee) {
        PostFee = postFee;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getPackageFee() {
        return PackageFee;
    }

    public void setPackageFee(String packageFee) {
        PackageFee = packageFee;
    }

    public String getPremiumFee() {
        return PremiumFee;
    }

    public void setPremiumFee(String premiumFee) {
        PremiumFee = premiumFee;
    }

    public int getPostOrderStatus() {
        return PostOrderStatus;
    }

    /**
     * Accepts any int; no rule about which status may follow which is checked.
     */
    public void setPostOrderStatus(int postOrderStatus) {
        PostOrderStatus = postOrderStatus;
    }

    public String getPutInTime() {
        return PutInTime;
    }

    public void setPutInTime(String putInTime) {
        PutInTime = putInTime;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStationAddress() {
        return StationAddress;
    }

    public void setStationAddress(String stationAddress) {
        StationAddress = stationAddress;
    }

    public String getServiceTime() {
        return ServiceTime;
    }

    public void setServiceTime(String serviceTime) {
        ServiceTime = serviceTime;
    }

    public String getCellAmount() {
        return CellAmount;
    }

    public void setCellAmount(String cellAmount) {
        CellAmount = cellAmount;
    }

    public int getCellType() {
        return CellType;
    }

    public void setCellType(int cellType) {
        CellType = cellType;
    }

    public int getCellWeight() {
        return CellWeight;
    }

    public void setCellWeight(int cellWeight) {
        CellWeight = cellWeight;
    }

    public String getStatusTime() {
        return StatusTime;
    }

    public void setStatusTime(String statusTime) {
        StatusTime = statusTime;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
