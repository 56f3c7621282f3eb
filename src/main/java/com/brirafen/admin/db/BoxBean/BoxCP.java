/*
 * Pairs a command string with a platform string.
 */
package com.brirafen.admin.db.BoxBean;

public class BoxCP {
    private  String Cmd;
    private  String Platform;

    public BoxCP(String cmd, String platform) {
        Cmd = cmd;
        Platform = platform;
    }

    public String getCmd() {
        return Cmd;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public BoxCP() {
    }
}
