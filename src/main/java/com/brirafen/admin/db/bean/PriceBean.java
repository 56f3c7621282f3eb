/*
 * Holds two doubles, Amount and Cost, each 0.0 until set. As binary doubles they can show rounding
 * error when added or compared.
 */
package com.brirafen.admin.db.bean;

public class PriceBean {

    /**
     * Amount : 0
     * Cost : 0
     */

    private double Amount;
    private double Cost;

    public double getAmount() {
        return Amount;
    }

    public double getCost() {
        return Cost;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCost(double cost) {
        Cost = cost;
    }
}
