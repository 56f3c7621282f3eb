/*
 * Package-private holder for report fields: an organisation code, a pin and key, nested
 * PreparationInfoBean address data, a station id, a stage type, and a user name and phone. It
 * declares no accessors or constructors.
 */
package com.brirafen.admin.db.bean.expresscompany;

class JDExpressCompanyReportDTO {

    /**
     * ExpressOrgCode : ****
     * Pin : ***
     * PinKey : ***
     * PreparationInfo : {"Address":"**","AreaCode":"16","AreaName":"西城区","CityCode":"2","CityName":"北京市","Mobile":"****","ProvinceCode":"1","ProvinceName":"北京","StreetCode":"1020","StreetName":"车公庄街道"}
     * StationId : 10011
     * StationStageType : 2
     * UserName : ****
     * UserPhone : ****
     */

    private String ExpressOrgCode;
    private String Pin;
    private String PinKey;
    private PreparationInfoBean PreparationInfo;
    private Integer StationId;
    private Integer StationStageType;
    private String UserName;
    private String UserPhone;
}
