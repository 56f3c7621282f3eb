/*
 * Wraps an MQTTServerResultBoolean under Con together with a Met string, the same Con/Met pairing
 * that CmdToServerContent uses for its map.
 */
package com.brirafen.admin.db.MQTTBean;

public class MQTTServerResultBooleanParent {
    private MQTTServerResultBoolean Con;
    private String Met;
    public MQTTServerResultBooleanParent(){

    }

    public MQTTServerResultBoolean getCon() {
        return Con;
    }

    public String getMet() {
        return Met;
    }

    public void setCon(MQTTServerResultBoolean mqttServerResultBoolean) {
        Con = mqttServerResultBoolean;
    }

    public void setMet(String met) {
        Met = met;
    }
}
