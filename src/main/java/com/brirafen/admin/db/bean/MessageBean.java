/*
 * Holds one parcel notification message: express company, express number, pickup code, receiver
 * phone, station and SMS values, plus a selection flag. It extends Selectbean, and changing the
 * selection calls the inherited notifyPropertyChanged. Two getters build display text from stored
 * fields: getMsgStatusStr turns status codes into labels, and getShowPhone joins OutName with the
 * receiver phone.
 */
package com.brirafen.admin.db.bean;

public class MessageBean extends Selectbean{

	private String ExpressCompanyId; 
	private String ExpressCompanyLogo; 
	private String ExpressCompanyName; 
	private int ExpressInType;
	private  String ExpressNo; 
	/**
	 * Read by getMsgStatusStr, which knows only the codes 1 to 7.
	 */
	private int MsgStatus; 
	private String OutName;  
	private String PickupCode;  
	private String  Position;  
	private String  ReceiverMobile;  
	private String  SendOrderId;  
	private String  StationId;  
	private int SmsSendStatus;  
	private String Time;  
	private int TotalCount;  
	private boolean isSelected = false;				//判断bean是否被选择的字段
	public String getExpressCompanyId() {
		return ExpressCompanyId;
	}
	public String getExpressCompanyLogo() {
		return ExpressCompanyLogo;
	}
	public String getExpressCompanyName() {
		return ExpressCompanyName;
	}
	public int getExpressInType() {
		return ExpressInType;
	}
	public String getExpressNo() {
		return ExpressNo;
	}
	public int getMsgStatus() {
		return MsgStatus;
	}
	/**
	 * Maps codes 1 to 7 to fixed labels, so a status of 3 gives "成功". Any other code, including
	 * the default 0, breaks out of the switch and yields the empty string rather than null.
	 */
	public String getMsgStatusStr() {
		
		switch (getMsgStatus()) {
		case 1:
			return "未发送";
		case 2:
			return "发送中";
		case 3:
			return "成功";
		case 4:
			return "失败";
		case 5:
			return "重新发送中";
		case 6:
			return "重发成功";
		case 7:
			return "重发失败";
		default:
			break;
		}
		return "";
	}
	public String getOutName() {
		return OutName;
	}
	public String getPickupCode() {
		return PickupCode;
	}
	public String getPosition() {
		return Position;
	}
	public String getReceiverMobile() {
		return ReceiverMobile;
	}
	public String getSendOrderId() {
		return SendOrderId;
	}
	/**
	 * When OutName is not null, the result is OutName, four spaces, then the phone, so "front" and
	 * "123" give "front    123". A null phone then shows as the text "null". An empty OutName
	 * still adds the four spaces, because only null is tested.
	 */
	public String getShowPhone() {
		if(OutName!=null){
			return OutName+"    "+ getReceiverMobile();
		}
		return getReceiverMobile();
	}
	public int getSmsSendStatus() {
		return SmsSendStatus;
	}
	public String getStationId() {
		return StationId;
	}
	public String getTime() {
		return Time;
	}
	public int getTotalCount() {
		return TotalCount;
	}
	public boolean isSelected() {
		return isSelected;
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
	public void setExpressInType(int expressInType) {
		ExpressInType = expressInType;
	}
	public void setExpressNo(String expressNo) {
		ExpressNo = expressNo;
	}
	public void setMsgStatus(int msgStatus) {
		MsgStatus = msgStatus;
	}
	public void setOutName(String outName) {
		OutName = outName;
	}
	public void setPickupCode(String pickupCode) {
		PickupCode = pickupCode;
	}
	public void setPosition(String position) {
		Position = position;
	}
	public void setReceiverMobile(String receiverMobile) {
		ReceiverMobile = receiverMobile;
	}
	/**
	 * Stores the flag, then calls the inherited notifyPropertyChanged with 33. No other setter
	 * here makes such a call, so only selection changes are announced.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		// Runs after the assignment, so anything reacting to the call sees the new value.
		notifyPropertyChanged(33);
	}
	public void setSendOrderId(String sendOrderId) {
		SendOrderId = sendOrderId;
	}
	public void setSmsSendStatus(int smsSendStatus) {
		SmsSendStatus = smsSendStatus;
	}
	public void setStationId(String stationId) {
		StationId = stationId;
	}
	public void setTime(String time) {
		Time = time;
	}
	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}
	
	
}
