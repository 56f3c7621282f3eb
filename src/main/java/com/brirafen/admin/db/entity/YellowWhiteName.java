/*
 * Holds one stored list entry (its category, phone number and status) plus two in-memory flags
 * used by list screens.
 */
package com.brirafen.admin.db.entity;

/**
 * A phone number on the station's yellow (Category 1) or white list. edit and select only mark the
 * row in the list screens and are not stored.
 */
public class YellowWhiteName {

    private Long id;
    /**
     * Category and status are bare ints with no checks, so any value that is set is kept.
     */
    private int Category;
    private String PhoneNumber;
    private int status;

    private boolean edit;
    private boolean select;

    public YellowWhiteName() {
    }

    /**
     * Sets only the four stored fields; edit and select are not parameters, so every entry starts
     * with both false.
     */
    public YellowWhiteName(Long id, int Category, String PhoneNumber, int status) {
        this.id = id;
        this.Category = Category;
        this.PhoneNumber = PhoneNumber;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
