package com.brirafen.admin.db.bean;

/**
 * An entry of the ID-card book (real-name records for sending).
 */
public class IDCardBookBean {

    private long Id;
    private String Name;
    private String IdentityCardNo;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getIdentityCardNo() {
        return IdentityCardNo;
    }
}
