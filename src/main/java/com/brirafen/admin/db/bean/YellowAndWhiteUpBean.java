/*
 * Pairs a phone string with an int Type. Both are set by the only constructor, and Phone can also
 * be changed later.
 */
package com.brirafen.admin.db.bean;

public class YellowAndWhiteUpBean {
    private String Phone;
    private int Type;

    public YellowAndWhiteUpBean(String phone, int type) {
        Type = type;
        Phone = phone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
