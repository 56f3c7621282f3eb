/*
 * Holds a single photo link string, null until set, with a getter and a setter.
 */
package com.brirafen.admin.db.bean;

public class SuggestBean {

    private String PhotoUrl;

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }
}
