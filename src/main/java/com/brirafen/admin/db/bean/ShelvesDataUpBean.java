/*
 * Bundles an express number, an express company id and a station id. All three are set together by
 * the only constructor and can be changed afterwards through setters.
 */
package com.brirafen.admin.db.bean;

public class ShelvesDataUpBean {

    /**
     * As the sole constructor it removes the implicit no-argument one, so code must supply all
     * three values, in the order number, company id, station id.
     */
    public ShelvesDataUpBean(String expressNo, String expressCompanyId, String stationId) {
        ExpressNo = expressNo;
        ExpressCompanyId = expressCompanyId;
        StationId = stationId;
    }

    private String ExpressNo;
    private String ExpressCompanyId;
    private String StationId;

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getStationId() {
        return StationId;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }
}
