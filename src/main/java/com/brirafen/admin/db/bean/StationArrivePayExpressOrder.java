/*
 * Holds one express order's number together with DaifuPrice, DaofuPrice, DiandanTime and
 * DiandanUser. All are set and read without checks.
 */
package com.brirafen.admin.db.bean;

public class StationArrivePayExpressOrder {

    /**
     * Both prices are kept as text, so no rounding happens here and any arithmetic needs a parse
     * first. DiandanTime is an int and reads 0 when unset.
     */
    private String DaifuPrice;
    private String DaofuPrice;
    private int DiandanTime;
    private String DiandanUser;
    private String ExpressNo;

    public String getDaifuPrice() {
        return DaifuPrice;
    }

    public String getDaofuPrice() {
        return DaofuPrice;
    }

    public int getDiandanTime() {
        return DiandanTime;
    }

    public String getDiandanUser() {
        return DiandanUser;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setDaifuPrice(String daifuPrice) {
        DaifuPrice = daifuPrice;
    }

    public void setDaofuPrice(String daofuPrice) {
        DaofuPrice = daofuPrice;
    }

    public void setDiandanTime(int diandanTime) {
        DiandanTime = diandanTime;
    }

    public void setDiandanUser(String diandanUser) {
        DiandanUser = diandanUser;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }
}
