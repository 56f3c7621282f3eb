/*
 * Holds one box size row: its name, how many remain, its price and how many have been picked. The
 * constructor sets all four at once, and the setters change them later.
 */
package com.brirafen.courier.bean;

public class BoxCountBean {
    private String boxName;
    private int restCount;
    private double price;
    /**
     * No check here ties selectCount to restCount; any int, negative or larger than restCount, is
     * accepted.
     */
    private int selectCount;

    public BoxCountBean(String boxName, int restCount, double price, int selectCount) {
        this.boxName = boxName;
        this.restCount = restCount;
        this.price = price;
        this.selectCount = selectCount;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
