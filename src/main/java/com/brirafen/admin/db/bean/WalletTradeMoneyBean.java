/*
 * Holds two float amounts, GetMoney and OutMoney. The getter getGetMoney repeats "get" because the
 * field itself is named GetMoney.
 */
package com.brirafen.admin.db.bean;

public class WalletTradeMoneyBean {

    private float GetMoney;
    private float OutMoney;

    public float getGetMoney() {
        return GetMoney;
    }

    public float getOutMoney() {
        return OutMoney;
    }

    public void setGetMoney(float getMoney) {
        GetMoney = getMoney;
    }

    public void setOutMoney(float outMoney) {
        OutMoney = outMoney;
    }
}
