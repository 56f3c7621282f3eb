/*
 * Holds one notice option: two description strings, an int notify type, a URL and a selection
 * flag, each reached only through its accessors.
 */
package com.brirafen.admin.db.bean;

public class NoticeBean {

    private String FirstDescription;
    private String SecondDescription;
    /**
     * Primitive int, so it reads 0 until set, and a missing value cannot be told apart from a real
     * type of 0.
     */
    private int SendOrderNotifyType;
    private String Url;

    /**
     * Starts false; isSelect() and setSelect() are the only way to read or change it.
     */
    private boolean isSelect;

    public String getFirstDescription() {
        return FirstDescription;
    }

    public String getSecondDescription() {
        return SecondDescription;
    }

    public int getSendOrderNotifyType() {
        return SendOrderNotifyType;
    }

    public String getUrl() {
        return Url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFirstDescription(String FirstDescription) {
        this.FirstDescription = FirstDescription;
    }

    public void setSecondDescription(String SecondDescription) {
        this.SecondDescription = SecondDescription;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSendOrderNotifyType(int SendOrderNotifyType) {
        this.SendOrderNotifyType = SendOrderNotifyType;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
