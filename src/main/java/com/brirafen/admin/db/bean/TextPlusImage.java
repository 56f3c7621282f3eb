package com.brirafen.admin.db.bean;

/**
 * A tile of the work grid: its group title, label and icon resource. An empty contentText makes
 * the tile a group header.
 */
public class TextPlusImage {

    public String title;
    public String contentText;
    public int contentImageId;
    private int messageCount;

    public TextPlusImage(String title, String contentText, int contentImageId) {
        this.title = title;
        this.contentText = contentText;
        this.contentImageId = contentImageId;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
