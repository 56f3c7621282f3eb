/*
 * Wraps an MQTTServerResultBox under Con together with a Met string, mirroring
 * MQTTServerResultBooleanParent with the box result as its payload.
 */
package com.brirafen.admin.db.MQTTBean;

public class MQTTServerResultBoxParent {
    private MQTTServerResultBox Con;
    private String Met;

    public MQTTServerResultBoxParent(){

    }

    public MQTTServerResultBox getCon() {
        return Con;
    }

    public String getMet() {
        return Met;
    }

    public void setCon(MQTTServerResultBox mqttServerResultBox) {
        Con = mqttServerResultBox;
    }

    public void setMet(String met) {
        Met = met;
    }
}
