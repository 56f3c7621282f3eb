package com.brirafen.admin.db.bean;

/**
 * An entry of a text pop-up list (intake mode choices) and whether it is checked.
 */
public class PopTextBean {

    private String content;
    private boolean select;

    public PopTextBean(String content, boolean select) {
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
