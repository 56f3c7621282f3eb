/*
 * Holds AccountMoney as a String alongside four float amounts and prices, all returned exactly as
 * set.
 */
package com.brirafen.admin.db.bean;

public class WalletTradeInfoBean {

    /**
     * A String while the other amounts are float, so any arithmetic with them needs parsing first,
     * e.g. Float.parseFloat, which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String AccountMoney;
    private float ProfitMoney;
    private float RechargeMoney;
    private float ShortMessagePrice;
    private float VoicePrice;

    public String getAccountMoney() {
        return AccountMoney;
    }

    public float getProfitMoney() {
        return ProfitMoney;
    }

    public float getRechargeMoney() {
        return RechargeMoney;
    }

    public float getShortMessagePrice() {
        return ShortMessagePrice;
    }

    public float getVoicePrice() {
        return VoicePrice;
    }

    public void setAccountMoney(String accountMoney) {
        AccountMoney = accountMoney;
    }

    public void setProfitMoney(float profitMoney) {
        ProfitMoney = profitMoney;
    }

    public void setRechargeMoney(float rechargeMoney) {
        RechargeMoney = rechargeMoney;
    }

    public void setShortMessagePrice(float shortMessagePrice) {
        ShortMessagePrice = shortMessagePrice;
    }

    public void setVoicePrice(float voicePrice) {
        VoicePrice = voicePrice;
    }
}
