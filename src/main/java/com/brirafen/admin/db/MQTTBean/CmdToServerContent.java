/*
 * Pairs a key-value map Con with a string Met. The map is kept by reference, so a caller's later
 * changes to it show through getCon.
 */
package com.brirafen.admin.db.MQTTBean;

import java.util.Map;

public class CmdToServerContent {
    private Map<String,Object> Con;
    private String Met;

    public CmdToServerContent(Map<String, Object> con, String met) {
        Con = con;
        Met = met;
    }

    public Map<String, Object> getCon() {
        return Con;
    }

    public String getMet() {
        return Met;
    }

    public void setCon(Map<String, Object> con) {
        Con = con;
    }

    public void setMet(String met) {
        Met = met;
    }
}
