/*
 * Groups a station's sync payload: one SiteInfo plus five lists (big customers, express companies,
 * send fees, smart-box codes, white list). Each part is stored and returned as given, with no
 * copying or defaults.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.SiteInfo;

import java.util.List;

public class GetSyncDataBean {
    /**
     * Null until setStation is called.
     */
    private SiteInfo Station;
    /**
     * The field has the same name as its element type StationBigCustomer; inside this class the
     * bare name refers to the field, and the type is used only in the declaration.
     */
    private List<StationBigCustomer> StationBigCustomer;
    private List<StationExpressCompanyOutDto> StationExpressCompany;
    private List<StationSendFeeOutDto> StationSendFee;
    /**
     * Every list field starts as null, so callers must allow for a missing list as well as an
     * empty one.
     */
    private List<StationSmartBoxCode1> StationSmartBoxCode;
    private List<StationWhiteList> StationWhiteList;

    public SiteInfo getStation() {
        return Station;
    }

    public List<StationBigCustomer> getStationBigCustomer() {
        return StationBigCustomer;
    }

    public List<StationExpressCompanyOutDto> getStationExpressCompany() {
        return StationExpressCompany;
    }

    public List<StationSendFeeOutDto> getStationSendFee() {
        return StationSendFee;
    }

    public List<StationSmartBoxCode1> getStationSmartBoxCode() {
        return StationSmartBoxCode;
    }

    public List<StationWhiteList> getStationWhiteList() {
        return StationWhiteList;
    }

    public void setStation(SiteInfo station) {
        Station = station;
    }

    public void setStationBigCustomer(List<StationBigCustomer> stationBigCustomer) {
        StationBigCustomer = stationBigCustomer;
    }

    public void setStationExpressCompany(List<StationExpressCompanyOutDto> stationExpressCompany) {
        StationExpressCompany = stationExpressCompany;
    }

    public void setStationSendFee(List<StationSendFeeOutDto> stationSendFee) {
        StationSendFee = stationSendFee;
    }

    public void setStationSmartBoxCode(List<StationSmartBoxCode1> stationSmartBoxCode) {
        StationSmartBoxCode = stationSmartBoxCode;
    }

    public void setStationWhiteList(List<StationWhiteList> stationWhiteList) {
        StationWhiteList = stationWhiteList;
    }
}
