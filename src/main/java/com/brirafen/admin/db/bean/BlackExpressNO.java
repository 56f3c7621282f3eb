/*
 * Holds one entry for the trusted-customer offline sync: a long ID and a parcel or card number
 * string.
 */
package com.brirafen.admin.db.bean;

/**
 * 信任客户离线同步
 */
public class BlackExpressNO {

    /*编号*/
    private long Id;
    /*快递单号/实体卡号*/
    private String ExpressNo;

    public String getExpressNo() {
        return ExpressNo;
    }

    public long getId() {
        return Id;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setId(long id) {
        Id = id;
    }
}
