package com.brirafen.admin.db.bean;

/**
 * A name in the province/city/area lists, with its pinyin for the letter headers and whether it is the picked one.
 */
public class PinyinBean {

    private String name;
    private String pinyin;
    private boolean select;

    public PinyinBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** The same flag as isSelect(), under the name Kotlin callers use. */
    public boolean getSelect() {
        return select;
    }
}
