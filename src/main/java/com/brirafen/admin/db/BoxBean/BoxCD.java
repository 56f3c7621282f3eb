/*
 * Pairs a command string with an integer desk number, and both can be replaced through setters.
 */
package com.brirafen.admin.db.BoxBean;

public class BoxCD {
    private  String Cmd;
    private  int    Desk;

    public BoxCD(String cmd, int desk) {
        Cmd = cmd;
        // Any int is stored as given, since no range is checked.
        Desk = desk;
    }

    public String getCmd() {
        return Cmd;
    }

    public int getDesk() {
        return Desk;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setDesk(int desk) {
        Desk = desk;
    }
}
