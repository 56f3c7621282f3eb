/*
 * Carries one notice text through a getter and a setter; the text is null until set and is not
 * checked.
 */
package com.brirafen.admin.db.bean;

public class SystemNoticeBean {

    private String SystemNotice;

    public String getSystemNotice() {
        return SystemNotice;
    }

    public void setSystemNotice(String systemNotice) {
        SystemNotice = systemNotice;
    }
}
