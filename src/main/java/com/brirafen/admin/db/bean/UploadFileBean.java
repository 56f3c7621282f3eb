/*
 * Holds a single link string, set by the one-argument constructor or by setUrl. The no-argument
 * constructor leaves it null.
 */
package com.brirafen.admin.db.bean;

public class UploadFileBean {

    private String Url;

    public UploadFileBean(String url) {
        Url = url;
    }

    public UploadFileBean() {
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
