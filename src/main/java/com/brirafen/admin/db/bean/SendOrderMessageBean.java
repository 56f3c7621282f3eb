/*
 * Holds one outgoing order message as three strings: express number, receiver mobile and express
 * company id. They are filled either by the three-argument constructor or by setters after the
 * empty one.
 */
package com.brirafen.admin.db.bean;

public class SendOrderMessageBean {
    private String ExpressNo;
    private String ReceiverMobile;

    public SendOrderMessageBean() {
    }

    /**
     * The arguments go in the order express number, receiver mobile, company id. Swapping the
     * first two still compiles but stores each value in the wrong field.
     */
    public SendOrderMessageBean(String expressNo, String receiverMobile, String expressCompanyId) {
        ExpressNo = expressNo;
        ReceiverMobile = receiverMobile;
        ExpressCompanyId = expressCompanyId;
    }

    private String ExpressCompanyId;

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
