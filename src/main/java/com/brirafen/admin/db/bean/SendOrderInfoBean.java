/*
 * Carries one order as plain fields: a label, a tracking number and carrier, fee and amount
 * figures, a weight, an order type and status, sender and receiver address parts, and extra
 * waybill codes and names. Every getter returns its field and every setter stores its argument as
 * given, with no checks and no derived values. Totals, full addresses and the status code are
 * therefore only as consistent as the code that fills the bean. Unset text fields are null and
 * unset numbers are 0.
 */
package com.brirafen.admin.db.bean;

public class SendOrderInfoBean {
    /**
     * Free text. No set of allowed labels is checked here.
     */
    private String Label;//面单标识（特殊件、重点件）
    private String ExpressNo;
    private String ExpressCompanyName;
    /**
     * Stored apart from ExpressCompanyName, so setting one does not update the other.
     */
    private int ExpressCompanyId;
    /**
     * Like the other money fields, this is a double, so a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004 rather than exactly 0.3.
     */
    private double DiscountAmount;//折扣
    private double PremiumFee;//保费
    /**
     * Not computed from PostFee, PackageFee, PremiumFee or DiscountAmount. It holds whatever
     * setPostOrderAmount last received.
     */
    private double PostOrderAmount;
    private double PostFee;
    private String PackageText;
    /**
     * The code and the text of the package option are separate strings, set independently.
     */
    private String PackageCode;
    private double PackageFee;
    /**
     * An int, so a fractional weight cannot be held here and is lost if a caller casts it in.
     */
    private int ChargeWeight;
    /**
     * Raw int with no range check. An unset value reads as 0.
     */
    private int PostOrderType;
    private String ProductName;
    /**
     * Because an int starts at 0, a new bean reads as status 0 even before setPostOrderStatus is
     * called.
     */
    private int PostOrderStatus;//统一下单模板使用，  0：待下单，1：已经下单，
    /**
     * Null until set. Filling it does not change the status field.
     */
    private String PostOrderId;//统一下单模板使用，由快递公司生成返回，为之后的运单打印做参数。
    //发件人
    private String SenderName;
    /**
     * The mobile is text, so leading zeros and symbols are kept as given.
     */
    private String SenderMobile;
    /**
     * Each place has an id string and a name string. They are set separately, and nothing checks
     * that they match.
     */
    private String SenderProvinceId;
    private String SenderProvince;
    private String SenderCityId;
    private String SenderCity;
    private String SenderAreaId;
    private String SenderArea;
    private String SenderAddress;
    /**
     * Not assembled from the province, city, area and address fields. It keeps the exact string
     * last passed to its setter.
     */
    private String SenderFullAddress;
    private String SenderIdCardNo;//发件人证件号码
    //收件人
    private String ReceiverName;
    /**
     * Same shape as the sender block: a text mobile, a paired id and name for each place level,
     * and a separate full address.
     */
    private String ReceiverMobile;
    private String ReceiverProvinceId;
    private String ReceiverProvince;
    private String ReceiverCityId;
    private String ReceiverCity;
    private String ReceiverAreaId;
    private String ReceiverArea;
    private String ReceiverAddress;
    /**
     * Also stored as given, so changing ReceiverAddress later leaves this value as it was.
     */
    private String ReceiverFullAddress;
    //为运单上扩展字段
    private String OriginCode;//起运代码
    private String OriginName;//起运名称
    private String DestinationCode;//目的地代码
    private String DestinatioName;//目的地名称
    private String ReceiveCode;//收件人邮编
    private String DestExtra;//目的地扩展字段
    private String OrgExtra;//始发地扩展字段
    private String MarkDestination;//书签名称
    private String OrgSortingCode;//始发地分拣代码
    private String DestSortingCode;//目的地分拣代码
    private String OrgSortingName;//始发地分拣名称
    private String DestSortingName;//目的地分拣名称
    public String getLabel() {
        return Label;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public double getPremiumFee() {
        return PremiumFee;
    }

    public double getPostOrderAmount() {
        return PostOrderAmount;
    }

    public double getPostFee() {
        return PostFee;
    }

    public String getPackageText() {
        return PackageText;
    }

    public String getPackageCode() {
        return PackageCode;
    }

    public double getPackageFee() {
        return PackageFee;
    }

    public int getChargeWeight() {
        return ChargeWeight;
    }

    public int getPostOrderType() {
        return PostOrderType;
    }

    public String getProductName() {
        return ProductName;
    }

    /**
     * Returns 0 for a bean that was never given a status, the same value the field comment gives a
     * pending order.
     */
    public int getPostOrderStatus() {
        return PostOrderStatus;
    }

    public String getPostOrderId() {
        return PostOrderId;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public String getSenderProvinceId() {
        return SenderProvinceId;
    }

    public String getSenderProvince() {
        return SenderProvince;
    }

    public String getSenderCityId() {
        return SenderCityId;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public String getSenderAreaId() {
        return SenderAreaId;
    }

    public String getSenderArea() {
        return SenderArea;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public String getSenderFullAddress() {
        return SenderFullAddress;
    }

    public String getSenderIdCardNo() {
        return SenderIdCardNo;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getReceiverProvinceId() {
        return ReceiverProvinceId;
    }

    public String getReceiverProvince() {
        return ReceiverProvince;
    }

    public String getReceiverCityId() {
        return ReceiverCityId;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public String getReceiverAreaId() {
        return ReceiverAreaId;
    }

    public String getReceiverArea() {
        return ReceiverArea;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public String getReceiverFullAddress() {
        return ReceiverFullAddress;
    }

    public String getOriginCode() {
        return OriginCode;
    }

    public String getOriginName() {
        return OriginName;
    }

    public String getDestinationCode() {
        return DestinationCode;
    }

    public String getDestinatioName() {
        return DestinatioName;
    }

    public String getReceiveCode() {
        return ReceiveCode;
    }

    public String getDestExtra() {
        return DestExtra;
    }

    public String getOrgExtra() {
        return OrgExtra;
    }

    public String getMarkDestination() {
        return MarkDestination;
    }

    public String getOrgSortingCode() {
        return OrgSortingCode;
    }

    public String getDestSortingCode() {
        return DestSortingCode;
    }

    public String getOrgSortingName() {
        return OrgSortingName;
    }

    public String getDestSortingName() {
        return DestSortingName;
    }

    public void setLabel(String label) {
        Label = label;
    }

    /**
     * Stores the tracking text as given, without checking it against ExpressCompanyId.
     */
    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public void setPremiumFee(double premiumFee) {
        PremiumFee = premiumFee;
    }

    /**
     * Overwrites only this field; the fee fields stay as they were.
     */
    public void setPostOrderAmount(double postOrderAmount) {
        PostOrderAmount = postOrderAmount;
    }

    public void setPostFee(double postFee) {
        PostFee = postFee;
    }

    public void setPackageText(String packageText) {
        PackageText = packageText;
    }

    public void setPackageCode(String packageCode) {
        PackageCode = packageCode;
    }

    public void setPackageFee(double packageFee) {
        PackageFee = packageFee;
    }

    /**
     * Accepts any int, including 0 or negative values.
     */
    public void setChargeWeight(int chargeWeight) {
        ChargeWeight = chargeWeight;
    }

    public void setPostOrderType(int postOrderType) {
        PostOrderType = postOrderType;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * Accepts any int. No check limits it to the 0 and 1 that the field comment lists.
     */
    public void setPostOrderStatus(int postOrderStatus) {
        PostOrderStatus = postOrderStatus;
    }

    /**
     * Stores the id as given, null included. It does not set PostOrderStatus.
     */
    public void setPostOrderId(String postOrderId) {
        PostOrderId = postOrderId;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public void setSenderProvinceId(String senderProvinceId) {
        SenderProvinceId = senderProvinceId;
    }

    public void setSenderProvince(String senderProvince) {
        SenderProvince = senderProvince;
    }

    public void setSenderCityId(String senderCityId) {
        SenderCityId = senderCityId;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }

    public void setSenderAreaId(String senderAreaId) {
        SenderAreaId = senderAreaId;
    }

    public void setSenderArea(String senderArea) {
        SenderArea = senderArea;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    /**
     * Stores the string as given. Calling the part setters afterwards does not rebuild it.
     */
    public void setSenderFullAddress(String senderFullAddress) {
        SenderFullAddress = senderFullAddress;
    }

    public void setSenderIdCardNo(String senderIdCardNo) {
        SenderIdCardNo = senderIdCardNo;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setReceiverProvinceId(String receiverProvinceId) {
        ReceiverProvinceId = receiverProvinceId;
    }

    public void setReceiverProvince(String receiverProvince) {
        ReceiverProvince = receiverProvince;
    }

    public void setReceiverCityId(String receiverCityId) {
        ReceiverCityId = receiverCityId;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    public void setReceiverAreaId(String receiverAreaId) {
        ReceiverAreaId = receiverAreaId;
    }

    public void setReceiverArea(String receiverArea) {
        ReceiverArea = receiverArea;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    /**
     * Same rule as for the sender: the part setters never rebuild this value.
     */
    public void setReceiverFullAddress(String receiverFullAddress) {
        ReceiverFullAddress = receiverFullAddress;
    }

    public void setOriginCode(String originCode) {
        OriginCode = originCode;
    }

    public void setOriginName(String originName) {
        OriginName = originName;
    }

    public void setDestinationCode(String destinationCode) {
        DestinationCode = destinationCode;
    }

    public void setDestinatioName(String destinatioName) {
        DestinatioName = destinatioName;
    }

    public void setReceiveCode(String receiveCode) {
        ReceiveCode = receiveCode;
    }

    public void setDestExtra(String destExtra) {
        DestExtra = destExtra;
    }

    public void setOrgExtra(String orgExtra) {
        OrgExtra = orgExtra;
    }

    public void setMarkDestination(String markDestination) {
        MarkDestination = markDestination;
    }

    public void setOrgSortingCode(String orgSortingCode) {
        OrgSortingCode = orgSortingCode;
    }

    public void setDestSortingCode(String destSortingCode) {
        DestSortingCode = destSortingCode;
    }

    public void setOrgSortingName(String orgSortingName) {
        OrgSortingName = orgSortingName;
    }

    public void setDestSortingName(String destSortingName) {
        DestSortingName = destSortingName;
    }
}
