/*
 * Describes one icon entry by key, name, type, a local resource id or remote URL, and a selected
 * flag.
 */
package com.brirafen.admin.db.bean;

public class IconBean {
    private String Key;
    private String Name;
    private int PicRes;
    private String Type;
    private String PicUrl;
    /**
     * Starts false, so new icons are unselected.
     */
    private boolean isSelect = false;

    public String getKey() {
        return Key;
    }

    public String getName() {
        return Name;
    }

    public int getPicRes() {
        return PicRes;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getType() {
        return Type;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPicRes(int picRes) {
        PicRes = picRes;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Leaves every field at its default: null strings, PicRes 0, unselected.
     */
    public IconBean() {
    }

    /**
     * Sets only the name and resource id, so Key, Type and PicUrl stay null for icons built this
     * way.
     */
    public IconBean(String name, int picRes) {
        Name = name;
        PicRes = picRes;
    }
}
