package com.brirafen.admin.db.bean;

/**
 * A row of the personal tab and wallet lists: icon, title (key), value and whether an arrow shows.
 */
public class IconItem {

    private int icon;
    private String key;
    private String value;
    private boolean arrow;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isArrow() {
        return arrow;
    }

    public void setArrow(boolean arrow) {
        this.arrow = arrow;
    }
}
