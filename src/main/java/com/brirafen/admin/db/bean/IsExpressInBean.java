/*
 * Reports whether one tracking number has arrived, been stored or been taken out, as three
 * separate flags.
 */
package com.brirafen.admin.db.bean;

public class IsExpressInBean {
    private boolean IsArrive;
    private boolean IsExpressIn;
    private boolean IsExpressOut;
    private String ExpressNo;

    /**
     * All flags start false and ExpressNo starts null until the setters are called.
     */
    public IsExpressInBean() {
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public boolean isArrive() {
        return IsArrive;
    }

    public boolean isExpressIn() {
        return IsExpressIn;
    }

    public boolean isExpressOut() {
        return IsExpressOut;
    }

    public void setArrive(boolean arrive) {
        IsArrive = arrive;
    }

    public void setExpressIn(boolean expressIn) {
        IsExpressIn = expressIn;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setExpressOut(boolean expressOut) {
        IsExpressOut = expressOut;
    }
}
