/*
 * Holds one locker lease order: ids for the order, station, shard, tenant and account, a status,
 * times, the address, the total amount and, for each grid size, a count and a fee. Each accessor
 * only reads or writes its field, so the total is not derived from the counts and fees here.
 * Unlike JiJianOrder, it does not implement Serializable.
 */
package com.brirafen.courier.bean;

public class LeaseOrderBean {
    private String OrderId;
    /**
     * CreateTime, ExprieTime, LeaseTime and UpdateTime are strings with no format enforced, while
     * AppointmentTime and OrderOverTime are ints whose unit is not stated here.
     */
    private String CreateTime;
    /**
     * The field and its accessors spell the name ExprieTime; a mapper keyed by field name expects
     * exactly that spelling, so changing it changes the key.
     */
    private String ExprieTime;
    private int AppointmentTime;
    private int StationId;
    /**
     * ShardId and TenantId are ints, and 0 is what an unset one reads as.
     */
    private int ShardId;
    private String StationName;
    /**
     * OrderStatus is an int code whose values are not defined here, and setOrderStatus accepts any
     * int.
     */
    private int OrderStatus;
    private String DetailedAddress;
    /**
     * Amount and the grid fees are float, while other beans hold money as String or double, so
     * values moved between them need converting; a float keeps roughly seven significant digits.
     */
    private float Amount;
    private String LeaseTime;
    private int AccountId;
    private int LeaseMode;
    private int OrderOverTime;

    /**
     * The four grid sizes are oversize, large, medium and small. SmartBox names its counts big and
     * middle instead, so mapping between the two has to be done by hand, and nothing here checks
     * Amount against the counts and fees.
     */
    private int OversizeGridNumber;


    private int LargeGridNumber;


    private int MediumGridNumber;


    private int SmallGridNumber;


    private float OversizeGridFee;


    private float LargeGridFee;


    private float MediumGridFee;


    private float SmallGridFee;
    /**
     * DeviceGroupSN is a String, the same type as SmartBox.DeviceGroupSN.
     */
    private String DeviceGroupSN;
    private int TenantId;
    private String UpdateTime;

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }

    public int getShardId() {
        return ShardId;
    }

    public void setShardId(int shardId) {
        ShardId = shardId;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getExprieTime() {
        return ExprieTime;
    }

    public void setExprieTime(String exprieTime) {
        ExprieTime = exprieTime;
    }

    public int getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(int appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public int getStationId() {
        return StationId;
    }

    public void setStationId(int stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getDetailedAddress() {
        return DetailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        DetailedAddress = detailedAddress;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public int getAccountId() {
        return AccountId;
    }

    public void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getLeaseTime() {
        return LeaseTime;
    }

    public void setLeaseTime(String leaseTime) {
        LeaseTime = leaseTime;
    }

    public int getLeaseMode() {
        return LeaseMode;
    }

    public void setLeaseMode(int leaseMode) {
        LeaseMode = leaseMode;
    }

    public int getOversizeGridNumber() {
        return OversizeGridNumber;
    }

    public void setOversizeGridNumber(int oversizeGridNumber) {
        OversizeGridNumber = oversizeGridNumber;
    }

    public int getLargeGridNumber() {
        return LargeGridNumber;
    }

    public void setLargeGridNumber(int largeGridNumber) {
        LargeGridNumber = largeGridNumber;
    }

    public int getMediumGridNumber() {
        return MediumGridNumber;
    }

    public void setMediumGridNumber(int mediumGridNumber) {
        MediumGridNumber = mediumGridNumber;
    }

    public int getSmallGridNumber() {
        return SmallGridNumber;
    }

    public void setSmallGridNumber(int smallGridNumber) {
        SmallGridNumber = smallGridNumber;
    }

    public float getOversizeGridFee() {
        return OversizeGridFee;
    }

    public void setOversizeGridFee(float oversizeGridFee) {
        OversizeGridFee = oversizeGridFee;
    }

    public float getLargeGridFee() {
        return LargeGridFee;
    }

    public void setLargeGridFee(float largeGridFee) {
        LargeGridFee = largeGridFee;
    }

    public float getMediumGridFee() {
        return MediumGridFee;
    }

    public void setMediumGridFee(float mediumGridFee) {
        MediumGridFee = mediumGridFee;
    }

    public float getSmallGridFee() {
        return SmallGridFee;
    }

    public void setSmallGridFee(float smallGridFee) {
        SmallGridFee = smallGridFee;
    }

    public int getOrderOverTime() {
        return OrderOverTime;
    }

    public void setOrderOverTime(int orderOverTime) {
        OrderOverTime = orderOverTime;
    }

    public String getDeviceGroupSN() {
        return DeviceGroupSN;
    }

    public void setDeviceGroupSN(String deviceGroupSN) {
        DeviceGroupSN = deviceGroupSN;
    }
}
