/*
 * A plain holder for one grid icon. Each field is read and written through a getter and setter
 * pair with no checks, and the full constructor sets all six fields in declaration order.
 */
package com.brirafen.admin.db.entity;

/**
 * A function icon of the work grid: its group title, label, icon index and place; isShow puts it on the home screen.
 */
public class MainEditIcon {

    /**
     * The id is a boxed Long, so it can be null.
     */
    private Long id;
    private String title;
    private String contentText;
    private int contentImageId;
    private int sort;
    private boolean isShow;

    public MainEditIcon() {
    }

    /**
     * The arguments follow the field order; isShow comes last.
     */
    public MainEditIcon(Long id, String title, String contentText, int contentImageId, int sort, boolean isShow) {
        this.id = id;
        this.title = title;
        this.contentText = contentText;
        this.contentImageId = contentImageId;
        this.sort = sort;
        this.isShow = isShow;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getContentImageId() {
        return contentImageId;
    }

    public void setContentImageId(int contentImageId) {
        this.contentImageId = contentImageId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The boolean's getter is named isShow and its setter setShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
