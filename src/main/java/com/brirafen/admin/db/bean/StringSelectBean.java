package com.brirafen.admin.db.bean;

/**
 * A text choice of the bottom list dialog and whether it is the current one.
 */
public class StringSelectBean {

    private String content;
    private boolean select;

    public StringSelectBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
