package com.brirafen.admin.db.bean;

public class SmsSendAgainUpBean  {

    /**
     * These fields are package-private with no accessors, so values are set only through the
     * constructor or from this package.
     */
    String ReceiverMobile;
    String ExpressNo;
    String ExpressCompanyId;
    String StationId;

    public SmsSendAgainUpBean(String expressNo, String receiverMobile, String expressCompanyId, String stationId) {
        ExpressNo = expressNo;
        ReceiverMobile = receiverMobile;
        ExpressCompanyId = expressCompanyId;
        StationId = stationId;
    }

}
