/*
 * Holds a single URL string, read and written only through its accessors.
 */
package com.brirafen.admin.db.bean;

public class MyRule {
    private String Url;

    public MyRule() {
    }

    public String getUrl() {
        return this.Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }
}
