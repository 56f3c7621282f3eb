/*
 * Describes one express company with its id, name and logo link plus the IsDocking and isFaceSheet
 * flags. It only stores values and does no checking.
 */
package com.brirafen.admin.db.bean;

public class StationExpressCompanyOutDto {

    private String ExpressId;
    private String ExpressName;
    /**
     * IsDocking is capitalised but isFaceSheet is not, so a mapping by field name expects those
     * two spellings. Both flags read false until set.
     */
    private boolean IsDocking;
    private String LogoUrl;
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

    public boolean isDocking() {
        return IsDocking;
    }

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
}
