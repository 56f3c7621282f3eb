/*
 * Holds one lease order record for a station. It stores per-size grid counts and fees for large,
 * medium, small and oversize grids, a total amount, status, lease mode and timing values, and
 * tenant, account, station and shard identifiers. Every field is a plain value behind a getter and
 * setter, with no validation or derived values. Amount is stored on its own and is not computed
 * here from the counts and fees.
 */
package com.brirafen.admin.db.bean;

public class LeaseOrderBean {

	private String CreateTime;
	private String StationName;
	/**
	 * Grid counts are ints that start at 0. No method here checks their range.
	 */
	private int LargeGridNumber; 
	private int MediumGridNumber; 
	private int SmallGridNumber; 
	private int OversizeGridNumber;
	/**
	 * Per-size fees are floats, so money values are held in binary floating point; for example,
	 * 0.1f is not stored exactly.
	 */
	private float LargeGridFee;
	private float MediumGridFee;
	private float SmallGridFee;
	private float OversizeGridFee;
	/**
	 * Set directly by callers. No method here keeps it in step with the grid counts and fees.
	 */
	private float Amount;
	private int OrderStatus; 
	/**
	 * ExprieTime, LeaseTime, CreateTime and UpdateTime are kept as unparsed text, so no date
	 * format is checked.
	 */
	private String ExprieTime;
	private int LeaseMode;
	private String LeaseTime;
	/**
	 * Unlike the text time fields, OrderOverTime and AppointmentTime are ints that default to 0.
	 */
	private int OrderOverTime;
	private String DetailedAddress;
	/**
	 * TenantId, AccountId, StationId and ShardId are ints defaulting to 0, while OrderId and
	 * DeviceGroupSN are strings defaulting to null.
	 */
	private int TenantId; 
	private int AccountId; 
	private int StationId; 
	private String OrderId; 
	private int AppointmentTime; 
	private String DeviceGroupSN; 
	private String UpdateTime; 
	private int ShardId; 
	
	public int getAccountId() {
		return AccountId;
	}
	public float getAmount() {
		return Amount;
	}
	public int getAppointmentTime() {
		return AppointmentTime;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public String getDetailedAddress() {
		return DetailedAddress;
	}
	public String getDeviceGroupSN() {
		return DeviceGroupSN;
	}
	public String getExprieTime() {
		return ExprieTime;
	}
	public float getLargeGridFee() {
		return LargeGridFee;
	}
	public int getLargeGridNumber() {
		return LargeGridNumber;
	}
	public int getLeaseMode() {
		return LeaseMode;
	}
	public String getLeaseTime() {
		return LeaseTime;
	}
	public float getMediumGridFee() {
		return MediumGridFee;
	}
	public int getMediumGridNumber() {
		return MediumGridNumber;
	}
	public String getOrderId() {
		return OrderId;
	}
	public int getOrderOverTime() {
		return OrderOverTime;
	}
	public int getOrderStatus() {
		return OrderStatus;
	}
	public float getOversizeGridFee() {
		return OversizeGridFee;
	}
	public int getOversizeGridNumber() {
		return OversizeGridNumber;
	}
	public int getShardId() {
		return ShardId;
	}
	public float getSmallGridFee() {
		return SmallGridFee;
	}
	public int getSmallGridNumber() {
		return SmallGridNumber;
	}
	public int getStationId() {
		return StationId;
	}
	public String getStationName() {
		return StationName;
	}
	public int getTenantId() {
		return TenantId;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public void setAccountId(int accountId) {
		// No this. prefix is needed because the capitalised field name differs from the lower-case
		// parameter name.
		AccountId = accountId;
	}
	public void setAmount(float amount) {
		Amount = amount;
	}
	public void setAppointmentTime(int appointmentTime) {
		AppointmentTime = appointmentTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public void setDetailedAddress(String detailedAddress) {
		DetailedAddress = detailedAddress;
	}
	public void setDeviceGroupSN(String deviceGroupSN) {
		DeviceGroupSN = deviceGroupSN;
	}
	public void setExprieTime(String exprieTime) {
		ExprieTime = exprieTime;
	}
	public void setLargeGridFee(float largeGridFee) {
		LargeGridFee = largeGridFee;
	}
	public void setLargeGridNumber(int largeGridNumber) {
		LargeGridNumber = largeGridNumber;
	}
	public void setLeaseMode(int leaseMode) {
		LeaseMode = leaseMode;
	}
	public void setLeaseTime(String leaseTime) {
		LeaseTime = leaseTime;
	}
	public void setMediumGridFee(float mediumGridFee) {
		MediumGridFee = mediumGridFee;
	}
	public void setMediumGridNumber(int mediumGridNumber) {
		MediumGridNumber = mediumGridNumber;
	}
	public void setOrderId(String orderId) {
		OrderId = orderId;
	}
	public void setOrderOverTime(int orderOverTime) {
		OrderOverTime = orderOverTime;
	}
	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}
	public void setOversizeGridFee(float oversizeGridFee) {
		OversizeGridFee = oversizeGridFee;
	}
	public void setOversizeGridNumber(int oversizeGridNumber) {
		OversizeGridNumber = oversizeGridNumber;
	}
	public void setShardId(int shardId) {
		ShardId = shardId;
	}
	public void setSmallGridFee(float smallGridFee) {
		SmallGridFee = smallGridFee;
	}
	public void setSmallGridNumber(int smallGridNumber) {
		SmallGridNumber = smallGridNumber;
	}
	public void setStationId(int stationId) {
		StationId = stationId;
	}
	public void setStationName(String stationName) {
		StationName = stationName;
	}
	public void setTenantId(int tenantId) {
		TenantId = tenantId;
	}
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}
	
	
}
