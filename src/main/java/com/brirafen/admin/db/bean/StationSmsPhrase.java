/*
 * Wraps one content string with a getter and a setter; it stays null until set.
 */
package com.brirafen.admin.db.bean;

public class StationSmsPhrase {

    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
