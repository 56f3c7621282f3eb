/*
 * Plain holder for a function entry: title, text, image id, a sort value, a message count and an
 * id.
 */
package com.brirafen.admin.db.entity;

public class FunctionInfo {

    private int id;
    private String title;
    private String contentText;
    private String contentImageId;
    private int messageCount;
    private int sort;

    /**
     * Sets only title, text, image id and sort; id and messageCount start at 0 and must be set
     * afterwards. There is no no-argument constructor, so every instance is built here.
     */
    public FunctionInfo(String title, String contentText, String contentImageId, int sort) {
        this.title = title;
        this.contentText = contentText;
        this.contentImageId = contentImageId;
        this.sort = sort;
    }

    public String getContentImageId() {
        return contentImageId;
    }

    public void setContentImageId(String contentImageId) {
        this.contentImageId = contentImageId;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Count is an int kept as set; no bounds are checked.
     */
    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
