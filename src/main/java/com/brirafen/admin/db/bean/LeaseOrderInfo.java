/*
 * Extends ResponseBooleanBean with an amount, an order id, an integer transaction type and a list
 * of BoxOrderList entries under Data. The list is stored and returned as the same reference,
 * without copying.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class LeaseOrderInfo extends ResponseBooleanBean{
private float Amount;
private String OrderId;
private List<BoxOrderList> Data;
private int TranType;
public float getAmount() {
	return Amount;
}
public List<BoxOrderList> getData() {
	return Data;
}
public String getOrderId() {
	return OrderId;
}
public int getTranType() {
	return TranType;
}
public void setAmount(float amount) {
	Amount = amount;
}
public void setData(List<BoxOrderList> data) {
	Data = data;
}
public void setOrderId(String orderId) {
	OrderId = orderId;
}
public void setTranType(int tranType) {
	TranType = tranType;
}

}
