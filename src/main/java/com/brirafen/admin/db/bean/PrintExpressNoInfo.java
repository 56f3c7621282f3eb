/*
 * Holds one CmdContent string, which is stored and returned unchanged.
 */
package com.brirafen.admin.db.bean;

public class PrintExpressNoInfo {
    private String CmdContent;

    public String getCmdContent() {
        return CmdContent;
    }

    public void setCmdContent(String cmdContent) {
        CmdContent = cmdContent;
    }
}
