/*
 * Describes one IP connection target by name, IP, box number and device serial, together with a
 * message, version, desk count and a new-entry flag. It implements Serializable, so it can be
 * written with Java object serialization.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;

public class IPConnectVO implements Serializable {
    /**
     * Four String fields share one declaration; the four-argument constructor fills exactly these
     * four.
     */
    private String name, ip, boxno, pdasn;
    /**
     * isNew is read through isNew() and written through setNew(), the name Java bean conventions
     * give a boolean field.
     */
    private boolean isNew;
    private String Msg;
    private int Version;
    private int DeskNum;

    public String getBoxno() {
        return boxno;
    }

    public int getDeskNum() {
        return DeskNum;
    }

    public String getIp() {
        return ip;
    }

    public String getMsg() {
        return Msg;
    }

    public String getName() {
        return name;
    }

    public String getPdasn() {
        return pdasn;
    }

    public int getVersion() {
        return Version;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public void setDeskNum(int deskNum) {
        DeskNum = deskNum;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPdasn(String pdasn) {
        this.pdasn = pdasn;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public IPConnectVO() {
    }

    /**
     * The argument order is name, ip, boxno, pdasn. Msg stays null, Version and DeskNum stay 0,
     * and isNew stays false.
     */
    public IPConnectVO(String name, String ip, String boxno, String pdasn) {

        this.name = name;
        this.ip = ip;
        this.boxno = boxno;
        this.pdasn = pdasn;
    }
}
