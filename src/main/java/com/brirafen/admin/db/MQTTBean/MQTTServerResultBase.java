/*
 * Holds the five header strings Sign, Sn, Mid, Ts and Dt, which are the same keys the request maps
 * in MQTTBaseParams carry. It is the parent of both result types that add Code and Msg, and it has
 * only plain getters and setters with no checks.
 */
package com.brirafen.admin.db.MQTTBean;

public class MQTTServerResultBase {
    private String Sign;
    private String Sn;
    private String Mid;
    private String Ts;
    private String Dt;
    public MQTTServerResultBase(){

    }

    public String getDt() {
        return Dt;
    }

    public String getMid() {
        return Mid;
    }

    public String getSign() {
        return Sign;
    }

    public String getSn() {
        return Sn;
    }

    public String getTs() {
        return Ts;
    }

    public void setDt(String dt) {
        Dt = dt;
    }

    public void setMid(String mid) {
        Mid = mid;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public void setSn(String sn) {
        Sn = sn;
    }

    public void setTs(String ts) {
        Ts = ts;
    }

}
