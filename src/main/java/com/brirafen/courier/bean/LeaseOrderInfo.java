/*
 * Extends ResponseBooleanBean with the result of a lease order: its id, a transaction type code,
 * an amount and a list of BoxOrderList rows.
 */
package com.brirafen.courier.bean;

import com.brirafen.admin.db.bean.BoxOrderList;
import com.brirafen.admin.db.bean.ResponseBooleanBean;

import java.util.List;

public class LeaseOrderInfo extends ResponseBooleanBean{

    private String OrderId;
    private int TranType;

    private float Amount;
    /**
     * Data is null until set, and setData keeps the given list reference rather than a copy.
     */
    private List<BoxOrderList> Data;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public int getTranType() {
        return TranType;
    }

    public void setTranType(int tranType) {
        TranType = tranType;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public List<BoxOrderList> getData() {
        return Data;
    }

    public void setData(List<BoxOrderList> data) {
        Data = data;
    }
}
