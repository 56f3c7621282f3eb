/*
 * Pairs an int BalanceType with a MessageTip string, which are 0 and null until their setters run.
 */
package com.brirafen.admin.db.bean;

public class VerificationBean {

    private int BalanceType;
    private String MessageTip;

    public int getBalanceType() {
        return BalanceType;
    }

    public String getMessageTip() {
        return MessageTip;
    }

    public void setBalanceType(int BalanceType) {
        this.BalanceType = BalanceType;
    }

    public void setMessageTip(String MessageTip) {
        this.MessageTip = MessageTip;
    }
}
