/*
 * Holds a single command string, set at construction and replaceable through its setter.
 */
package com.brirafen.admin.db.BoxBean;

public class BoxC {
    private String Cmd;

    public BoxC(String cmd) {
        this.Cmd = cmd;
    }

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }
}
