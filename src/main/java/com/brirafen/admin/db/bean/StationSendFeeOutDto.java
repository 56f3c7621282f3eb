/*
 * Holds one courier entry for sending: an id, a display name, a logo link, a fee amount and two
 * flags. Plain getters and setters store and return the values unchanged, with no checks.
 */
package com.brirafen.admin.db.bean;

public class StationSendFeeOutDto {
    private String ExpressId;
    private String ExpressName;
    private boolean IsDocking;
    private String LogoUrl;
    /**
     * SendFee is a double and starts at 0.0 until set, so an unset fee cannot be told apart from a
     * zero fee.
     */
    private double SendFee;
    private boolean isFaceSheet;

    public String getExpressId() {
        return ExpressId;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public double getSendFee() {
        return SendFee;
    }

    public boolean isDocking() {
        return IsDocking;
    }

    /**
     * Both boolean getters return false until their setters run. The field and this getter share
     * the name isFaceSheet, while the setter takes faceSheet.
     */
    public boolean isFaceSheet() {
        return isFaceSheet;
    }

    public void setDocking(boolean docking) {
        IsDocking = docking;
    }

    public void setExpressId(String expressId) {
        ExpressId = expressId;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setFaceSheet(boolean faceSheet) {
        isFaceSheet = faceSheet;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setSendFee(double sendFee) {
        SendFee = sendFee;
    }
}
