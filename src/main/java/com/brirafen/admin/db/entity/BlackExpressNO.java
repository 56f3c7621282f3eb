/*
 * Holds one record pairing a long Id with an ExpressNo string. The constructors and setters store
 * values as given, and the no-argument form leaves Id 0 and ExpressNo null.
 */
package com.brirafen.admin.db.entity;

public class BlackExpressNO {
    private long       Id;
    private String     ExpressNo;

    public BlackExpressNO(long id, String expressNo) {
        Id = id;
        ExpressNo = expressNo;
    }

    public BlackExpressNO() {
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }
}
