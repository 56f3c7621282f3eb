/*
 * Holds one shipping order as flat text fields: order and tracking numbers, receiver and sender
 * addresses, fees and sorting codes, with integer type and status, and the class can be
 * serialized. An instance is either built empty and filled through setters, or produced by
 * senderOrderBeanToJiJianOrderVO. That method reads a SenderOrderBean and passes its values,
 * mostly in order, to the 30-argument constructor. It maps the receiver data into the coll* fields
 * and the sender data into the send* fields, then sets or overrides a few values. Weight and fees
 * are kept as strings, so callers that need arithmetic must parse them back.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.bean.post.SenderOrderBean;
import com.brirafen.admin.utils.OrderValidator;

import java.io.Serializable;

public class JiJianOrderVO implements Serializable{
   private String orderNo;  	
   private String trackNo;     
   private String trackCompany;
   /**
    * Text form of a number. When built by the conversion method it is the source weight divided by
    * 1000 in float arithmetic, so a source weight of 1500 is stored as "1.5".
    */
   private String weight;
   private String payFee;
   /**
    * The conversion method first fills this from the source's station account, then replaces it
    * with a fixed string.
    */
   private String stationDevice;
   /**
    * type and status are copied as integers from the source bean. An instance made by the empty
    * constructor holds 0 in both until they are set.
    */
   private int type;
   private int status;
   
   private String createTime;    
   private String userRemark;   
   /**
    * The coll* group holds the receiver's name, phone, province, city, area and address, which the
    * conversion method maps from the source's receiver fields.
    */
   private String collPerson;    
   private String collPhone;     
   private String collProvince;   
   private String collCity;       
   private String collArea;      
   private String collAddr;  		 
   
   /**
    * Neither the full constructor nor the conversion method fills this, so it stays null unless
    * its setter is called.
    */
   private String collPayment;     
   /**
    * The send* group mirrors the coll* group for the sender's details, taken from the source's
    * sender fields.
    */
   private String sendPerson;    
   private String sendPhone;     
   private String sendProvince;   
   private String sendCity;        
   private String sendArea;      
   private String sendAddr; 						
   /**
    * id, operatorTime, trackNoCancel, sendComName, ElectronicSheet, templateNo, sign, toPayFee and
    * chargePerson are also left null by the conversion method.
    */
   private String id;         				
   /**
    * positionNo and destSortingCode come from the conversion method's own arguments, not from the
    * source bean.
    */
   private String positionNo;                   
   private String position;                 
   private String packageCode;              
   private String packageText;              
   private String productName;              
   private String destinatioCode;           
   private String operatorTime;            
   private String insuranceFee;             
   private String destSortingCode;          
   private String trackNoCancel;            
   private String sendNetworkName;          
 											
   private String sendComName;             
   private String ElectronicSheet;          
   private String templateNo;  	          
   private String sign;          				
   /**
    * appointmenttime, schoolFlyName and schoolFlyPhone are filled from the source's Xfx_time,
    * Xfx_name and Xfx_tel values.
    */
   private String appointmenttime;
   private String schoolFlyName;
   private String schoolFlyPhone;
   private String discountFee;
   private String packFee;
   private String jijianFee;
   private String toPayFee;
   private String chargePerson;
   private String payway;
	
	
	
	 
	
	

	
	public String getAppointmenttime() {
		return appointmenttime;
	}


	public String getChargePerson() {
		return chargePerson;
	}


	public String getCollAddr() {
		return collAddr;
	}


	public String getCollArea() {
		return collArea;
	}


	public String getCollCity() {
		return collCity;
	}


	public String getCollPayment() {
		return collPayment;
	}


	public String getCollPerson() {
		return collPerson;
	}


	public String getCollPhone() {
		return collPhone;
	}


	public String getCollProvince() {
		return collProvince;
	}


	public String getCreateTime() {
		return createTime;
	}


	public String getDestSortingCode() {
		return destSortingCode;
	}


	public String getDestinatioCode() {
		return destinatioCode;
	}


	public String getDiscountFee() {
		return discountFee;
	}


	public String getElectronicSheet() {
		return ElectronicSheet;
	}


	public String getId() {
		return id;
	}


	public String getInsuranceFee() {
		return insuranceFee;
	}


	public String getJijianFee() {
		return jijianFee;
	}


	public String getOperatorTime() {
		return operatorTime;
	}


	public String getOrderNo() {
		return orderNo;
	}


	public String getPackFee() {
		return packFee;
	}


	public String getPackageCode() {
		return packageCode;
	}


	public String getPackageText() {
		return packageText;
	}


	public String getPayFee() {
		return payFee;
	}


	public String getPayway() {
		return payway;
	}


	public String getPosition() {
		return position;
	}


	public String getPositionNo() {
		return positionNo;
	}


	public String getProductName() {
		return productName;
	}


	public String getSchoolFlyName() {
		return schoolFlyName;
	}


	public String getSchoolFlyPhone() {
		return schoolFlyPhone;
	}


	public String getSendAddr() {
		return sendAddr;
	}


	public String getSendArea() {
		return sendArea;
	}


	public String getSendCity() {
		return sendCity;
	}


	public String getSendComName() {
		return sendComName;
	}


	public String getSendNetworkName() {
		return sendNetworkName;
	}


	public String getSendPerson() {
		return sendPerson;
	}


	public String getSendPhone() {
		return sendPhone;
	}


	public String getSendProvince() {
		return sendProvince;
	}


	public String getSign() {
		return sign;
	}


	public String getStationDevice() {
		return stationDevice;
	}


	public int getStatus() {
		return status;
	}


	public String getTemplateNo() {
		return templateNo;
	}


	public String getToPayFee() {
		return toPayFee;
	}
	
	
	public String getTrackCompany() {
		return trackCompany;
	}


	public String getTrackNo() {
		return trackNo;
	}


	public String getTrackNoCancel() {
		return trackNoCancel;
	}


	public int getType() {
		return type;
	}


	public String getUserRemark() {
		return userRemark;
	}


	public String getWeight() {
		return weight;
	}


	/**
	 * Builds and returns a new instance from senderOrderBean. It never reads or changes the
	 * instance it is called on, so even an empty instance can serve as the receiver. Numeric
	 * source values such as the fees, payway and insurance fee become text by string
	 * concatenation, and the weight is divided by 1000 first. The two String arguments go straight
	 * into positionNo and destSortingCode.
	 */
	public JiJianOrderVO senderOrderBeanToJiJianOrderVO(SenderOrderBean senderOrderBean,String positionNo,String destSortingCode) {
		// Arguments are matched to the constructor by position, and the jijian fee sits between
		// the receiver's province and city. Moving one line here shifts every later value into the
		// wrong field.
		JiJianOrderVO jijianOrderVO = new JiJianOrderVO(senderOrderBean.getOrderNo(),
				senderOrderBean.getTrackNo(),
				senderOrderBean.getExpressThisName(),
				senderOrderBean.getWeight()/1000f+"",
				senderOrderBean.getPayFee()+"",
				senderOrderBean.getStationAccount(),
				senderOrderBean.getType(),
				senderOrderBean.getStatus(),
				senderOrderBean.getCreateTime(),
				senderOrderBean.getUserRemark(),
				senderOrderBean.getReceiverName(),
				senderOrderBean.getReceiverMobile(),
				senderOrderBean.getReceiverProvinceName(),
				senderOrderBean.getJjFee()+"",
				senderOrderBean.getReceiverCityName(),
				senderOrderBean.getReceiverExpAreaName(),
				senderOrderBean.getReceiverAddress(),
				senderOrderBean.getSenderName(),
				senderOrderBean.getSenderMobile(),
				senderOrderBean.getSenderProvinceName(),
				senderOrderBean.getSenderCityName(),
				senderOrderBean.getSenderExpAreaName(),
				senderOrderBean.getSenderAddress(),
				senderOrderBean.getXfx_time(),
				senderOrderBean.getXfx_name(),
				senderOrderBean.getXfx_tel(),
				senderOrderBean.getDiscountFee()+"",
				senderOrderBean.getPackFee()+"",
				senderOrderBean.getPayWay()+"",
				senderOrderBean.getDestinatioCode());
		// OrderValidator.isEmpty decides emptiness. If it reports empty, the company is filled
		// from getExpressThisName().
		if(OrderValidator.isEmpty(jijianOrderVO.getTrackCompany())){
			jijianOrderVO.setTrackCompany(senderOrderBean.getExpressThisName());
		}
		// The insurance fee is not a constructor parameter, so it is added here as text.
		jijianOrderVO.setInsuranceFee(senderOrderBean.getInsuranceFee()+"");
		// This assignment has no condition, so trackCompany always ends up equal to
		// getExpressThisName(), whatever the check above found.
		jijianOrderVO.setTrackCompany(senderOrderBean.getExpressThisName());
		// Overwrites the station account copied by the constructor with a fixed device string, so
		// every converted order carries the same stationDevice.
		jijianOrderVO.setStationDevice("200000000100");
		jijianOrderVO.setPosition(senderOrderBean.getPosition()); 
		// Falls back to the fixed text "上海" when OrderValidator.isEmpty reports the source package
		// text as empty. Otherwise the source text is kept.
		jijianOrderVO.setPackageText(OrderValidator.isEmpty(senderOrderBean.getPackageText())?"上海":senderOrderBean.getPackageText());
		jijianOrderVO.setProductName(senderOrderBean.getProductName());

		// Taken from the argument, not from the source bean.
		jijianOrderVO.setPositionNo(positionNo);       																					   
		// sendNetworkName is filled from the source's origin name.
		jijianOrderVO.setSendNetworkName(senderOrderBean.getOriginName());
		// Reads the same getter the constructor already received for destinatioCode.
		jijianOrderVO.setDestinatioCode(senderOrderBean.getDestinatioCode());
		jijianOrderVO.setPackageCode(senderOrderBean.getPackageCode());
		// The caller supplies this value, like positionNo above.
		jijianOrderVO.setDestSortingCode(destSortingCode);
		return jijianOrderVO;										   
	}
   
	
	
	
  public void setAppointmenttime(String appointmenttime) {
		this.appointmenttime = appointmenttime;
	}




	public void setChargePerson(String chargePerson) {
		this.chargePerson = chargePerson;
	}




	public void setCollAddr(String collAddr) {
		this.collAddr = collAddr;
	}




	public void setCollArea(String collArea) {
		this.collArea = collArea;
	}




	public void setCollCity(String collCity) {
		this.collCity = collCity;
	}




	public void setCollPayment(String collPayment) {
		this.collPayment = collPayment;
	}




	public void setCollPerson(String collPerson) {
		this.collPerson = collPerson;
	}




	public void setCollPhone(String collPhone) {
		this.collPhone = collPhone;
	}




	public void setCollProvince(String collProvince) {
		this.collProvince = collProvince;
	}




	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}




	public void setDestSortingCode(String destSortingCode) {
		this.destSortingCode = destSortingCode;
	}




	public void setDestinatioCode(String destinatioCode) {
		this.destinatioCode = destinatioCode;
	}




	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}




	public void setElectronicSheet(String electronicSheet) {
		ElectronicSheet = electronicSheet;
	}




	public void setId(String id) {
		this.id = id;
	}




	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}




	public void setJijianFee(String jijianFee) {
		this.jijianFee = jijianFee;
	}




	public void setOperatorTime(String operatorTime) {
		this.operatorTime = operatorTime;
	}




	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}




	public void setPackFee(String packFee) {
		this.packFee = packFee;
	}




	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}




	public void setPackageText(String packageText) {
		this.packageText = packageText;
	}




	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}




	public void setPayway(String payway) {
		this.payway = payway;
	}




	public void setPosition(String position) {
		this.position = position;
	}




	public void setPositionNo(String positionNo) {
		this.positionNo = positionNo;
	}




	public void setProductName(String productName) {
		this.productName = productName;
	}




	public void setSchoolFlyName(String schoolFlyName) {
		this.schoolFlyName = schoolFlyName;
	}




	public void setSchoolFlyPhone(String schoolFlyPhone) {
		this.schoolFlyPhone = schoolFlyPhone;
	}




	public void setSendAddr(String sendAddr) {
		this.sendAddr = sendAddr;
	}




	public void setSendArea(String sendArea) {
		this.sendArea = sendArea;
	}




	public void setSendCity(String sendCity) {
		this.sendCity = sendCity;
	}




	public void setSendComName(String sendComName) {
		this.sendComName = sendComName;
	}




	public void setSendNetworkName(String sendNetworkName) {
		this.sendNetworkName = sendNetworkName;
	}




	public void setSendPerson(String sendPerson) {
		this.sendPerson = sendPerson;
	}




	public void setSendPhone(String sendPhone) {
		this.sendPhone = sendPhone;
	}




	public void setSendProvince(String sendProvince) {
		this.sendProvince = sendProvince;
	}




	public void setSign(String sign) {
		this.sign = sign;
	}




	public void setStationDevice(String stationDevice) {
		this.stationDevice = stationDevice;
	}




	public void setStatus(int status) {
		this.status = status;
	}




	public void setTemplateNo(String templateNo) {
		this.templateNo = templateNo;
	}




	public void setToPayFee(String toPayFee) {
		this.toPayFee = toPayFee;
	}




	public void setTrackCompany(String trackCompany) {
		this.trackCompany = trackCompany;
	}




	public void setTrackNo(String trackNo) {
		this.trackNo = trackNo;
	}




	public void setTrackNoCancel(String trackNoCancel) {
		this.trackNoCancel = trackNoCancel;
	}




	public void setType(int type) {
		this.type = type;
	}




	public void setUserRemark(String userRemark) {
		this.userRemark = userRemark;
	}




	public void setWeight(String weight) {
		this.weight = weight;
	}




	/**
	 * Leaves every String field null and type and status at 0, for callers that fill an instance
	 * through setters.
	 */
	public JiJianOrderVO() {
		super();
	}
	
	
	
	
	/**
	 * Takes 30 values in a fixed order: jijianFee is the fourteenth, between collProvince and
	 * collCity, and destinatioCode is last. collPayment, the insurance fee, position fields,
	 * package fields and the signing fields are not parameters and stay null.
	 */
	public JiJianOrderVO(String orderNo, String trackNo, String trackCompany, String weight, String payFee,
			String stationDevice, int type, int status, String createTime, String userRemark, String collPerson,
			String collPhone, String collProvince,String jijianFee, String collCity, String collArea, String collAddr,
			String sendPerson, String sendPhone, String sendProvince, String sendCity, String sendArea,
			String sendAddr,String appointmenttime, String schoolFlyName, String schoolFlyPhone, String discountFee,
			String packFee, String payway,String destinatioCode) {
		super();
		this.orderNo = orderNo;
		this.trackNo = trackNo;
		// setTrackCompany, setType and the three appointment setters are called here instead of
		// assigning directly. Any logic later added to those setters will therefore also run
		// during construction.
		setTrackCompany(trackCompany);
		this.weight = weight;
		this.payFee = payFee;
		this.stationDevice = stationDevice;
		setType(type);
		this.status = status;
		this.createTime = createTime;
		this.userRemark = userRemark;
		this.collPerson = collPerson;
		this.collPhone = collPhone;
		this.collProvince = collProvince;
		this.collCity = collCity;
		this.collArea = collArea;
		this.collAddr = collAddr;
		this.sendPerson = sendPerson;
		this.sendPhone = sendPhone;
		this.sendProvince = sendProvince;
		this.sendCity = sendCity;
		this.sendArea = sendArea;
		this.sendAddr = sendAddr;
		setAppointmenttime(appointmenttime);
		setSchoolFlyName(schoolFlyName);
		setSchoolFlyPhone(schoolFlyPhone);
		this.discountFee = discountFee;
		this.packFee = packFee;
		this.payway = payway;
		// Assigned late even though it arrives as the fourteenth parameter. The order of these
		// assignments does not matter, since each touches a separate field.
		this.jijianFee=jijianFee;    
		this.destinatioCode = destinatioCode;

	}
   
	
	

}
