/*
 * Holds one withdrawal record through plain getters and setters that check nothing: the Alipay
 * account that receives the money, an income base, a per-withdrawal fee and an IsNormal value.
 */
package com.brirafen.admin.db.bean.withdraw;

public class WithdrawBean {
    private String AlipayNumber;//支付宝收款账号

    private float IncomeFunds;//收入基数

    /**
     * Kept as a String and stored exactly as given, with no parsing and no fixed set of allowed
     * values.
     */
    private String IsNormal;

    private float ServiceCharge; //单笔提现手续费

    public String getAlipayNumber() {
        return AlipayNumber;
    }

    public float getIncomeFunds() {
        return IncomeFunds;
    }

    public String getIsNormal() {
        return IsNormal;
    }

    public float getServiceCharge() {
        return ServiceCharge;
    }

    public void setAlipayNumber(String alipayNumber) {
        AlipayNumber = alipayNumber;
    }

    public void setIncomeFunds(float incomeFunds) {
        IncomeFunds = incomeFunds;
    }

    public void setIsNormal(String isNormal) {
        IsNormal = isNormal;
    }

    public void setServiceCharge(float serviceCharge) {
        ServiceCharge = serviceCharge;
    }
}
