package com.brirafen.admin.db.bean;

/**
 * A notice template choice kept in the settings (message_notice_setting); the selected one is sent.
 */
public class MessageViewBean {

    private String name;
    private boolean select;
    private boolean one;

    public String getName() {
        return name;
    }

    public boolean isOne() {
        return one;
    }

    public boolean isSelect() {
        return select;
    }
}
