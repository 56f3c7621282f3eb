/*
 * Holds withdrawal details: income funds and a service charge as floats, an Alipay account number
 * and an IsNormal flag kept as a String; no net amount is computed here.
 */
package com.brirafen.courier.bean;

public class WithdrawBean {
    private float IncomeFunds;
    private float ServiceCharge;
    private String AlipayNumber;
    /**
     * IsNormal is a String, not a boolean, so its accepted values are set by whoever fills it.
     */
    private String IsNormal;

    public float getIncomeFunds() {
        return IncomeFunds;
    }

    public void setIncomeFunds(float incomeFunds) {
        IncomeFunds = incomeFunds;
    }

    public float getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(float serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public String getAlipayNumber() {
        return AlipayNumber;
    }

    public void setAlipayNumber(String alipayNumber) {
        AlipayNumber = alipayNumber;
    }

    public String getIsNormal() {
        return IsNormal;
    }

    public void setIsNormal(String isNormal) {
        IsNormal = isNormal;
    }
}
