/*
 * Holds one history entry: its content text, its time and its version, all kept as strings.
 */
package com.brirafen.admin.db.bean;

public class UpdateHistoryBean {

    private String Content;
    /**
     * Time and Version are neither parsed nor compared here, so any sorting or version ordering is
     * left to the caller.
     */
    private String Time;
    private String Version;

    public String getContent() {
        return Content;
    }

    public String getTime() {
        return Time;
    }

    public String getVersion() {
        return Version;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
