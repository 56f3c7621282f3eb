/*
 * Holds a float Amount, int MoneyType and Type codes, and Name, PicUrl and Time strings, all with
 * plain accessors.
 */
package com.brirafen.admin.db.bean;

public class WalletTradeHistoryBean {

    /**
     * A binary float, so decimals are approximate, e.g. 0.1f is held as about 0.1000000015. Format
     * it to the needed decimals before showing it.
     */
    private float Amount;
    private int MoneyType;
    private String Name;
    private String PicUrl;
    private String Time;
    private int Type;

    public float getAmount() {
        return Amount;
    }

    public int getMoneyType() {
        return MoneyType;
    }

    public String getName() {
        return Name;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getTime() {
        return Time;
    }

    public int getType() {
        return Type;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public void setMoneyType(int moneyType) {
        MoneyType = moneyType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setType(int type) {
        Type = type;
    }
}
