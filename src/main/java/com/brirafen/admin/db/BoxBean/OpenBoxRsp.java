/*
 * Result of opening boxes, holding a count of opened boxes and an integer finish status, both set
 * in the constructor.
 */
package com.brirafen.admin.db.BoxBean;

/**
 * 开箱表示
 */
public class OpenBoxRsp {
    private  int openedBoxNum;
    private  int finishStatus;

    /**
     * finishStatus is stored as given, and no set of legal values is defined here.
     */
    public OpenBoxRsp(int openedBoxNum, int finishStatus) {
        this.openedBoxNum = openedBoxNum;
        this.finishStatus = finishStatus;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public int getOpenedBoxNum() {
        return openedBoxNum;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public void setOpenedBoxNum(int openedBoxNum) {
        this.openedBoxNum = openedBoxNum;
    }
}
