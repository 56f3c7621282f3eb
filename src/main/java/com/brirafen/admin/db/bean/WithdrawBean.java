/*
 * Holds three float amounts, AccountWithdrawalAmount, IncomeFunds and ServiceCharge. No method
 * computes one from the others, so any relation among them is up to the caller.
 */
package com.brirafen.admin.db.bean;

public class WithdrawBean {

    /**
     * Float amounts are approximate in binary, e.g. 0.1f is not stored exactly.
     */
    private float AccountWithdrawalAmount;
    private float IncomeFunds;
    private float ServiceCharge;

    public float getAccountWithdrawalAmount() {
        return AccountWithdrawalAmount;
    }

    public float getIncomeFunds() {
        return IncomeFunds;
    }

    public float getServiceCharge() {
        return ServiceCharge;
    }

    public void setAccountWithdrawalAmount(float accountWithdrawalAmount) {
        AccountWithdrawalAmount = accountWithdrawalAmount;
    }

    public void setIncomeFunds(float incomeFunds) {
        IncomeFunds = incomeFunds;
    }

    public void setServiceCharge(float serviceCharge) {
        ServiceCharge = serviceCharge;
    }
}
