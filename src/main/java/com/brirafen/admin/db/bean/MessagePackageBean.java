package com.brirafen.admin.db.bean;

/**
 * A filter choice of the notice-record screen: a status or parcel type code (-1 for all) with its label.
 */
public class MessagePackageBean {

    private int code;
    private String name;

    public MessagePackageBean(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
