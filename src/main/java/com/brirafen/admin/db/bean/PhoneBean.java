/*
 * Holds a name and a mobile number as two strings.
 */
package com.brirafen.admin.db.bean;

public class PhoneBean {

    public PhoneBean() {
    }

    /**
     * Takes the mobile first and the name second, the opposite of the field order, so swapped
     * arguments silently swap the stored values.
     */
    public PhoneBean(String mobile, String name) {
        Mobile = mobile;
        Name = name;
    }

    private String Name;

    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }
}
