package com.brirafen.admin.db.bean;

/**
 * A two-column row (label and value) of a detail list.
 */
public class TextBean {

    private String leftName;
    private String rightValue;

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }
}
