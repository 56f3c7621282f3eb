/*
 * Pairs a phone number with an int category code for one list entry. The accessors store and
 * return the values unchanged, and the category defaults to 0.
 */
package com.brirafen.admin.db.bean;

public class StationWhiteList {

    private int Category;
    private String PhoneNumber;

    public int getCategory() {
        return Category;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
