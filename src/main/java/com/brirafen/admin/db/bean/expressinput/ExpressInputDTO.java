/*
 * Holds three strings for one parcel entry (a courier company id, a tracking number and a receiver
 * mobile), each set and read through plain accessors with no checks.
 */
package com.brirafen.admin.db.bean.expressinput;

public class ExpressInputDTO {

    /**
     * All three fields stay null until their setters run.
     */
    private String ExpressCompanyId;
    private String ExpressNo;
    private String ReceiverMobile;

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }
}
