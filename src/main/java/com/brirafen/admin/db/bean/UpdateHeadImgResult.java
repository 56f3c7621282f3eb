/*
 * Holds the result of an image update: a success flag, a message and the resulting image link. All
 * are set and read as given.
 */
package com.brirafen.admin.db.bean;

public class UpdateHeadImgResult {

    private String ExcuteMsg;
    /**
     * ExcuteResult defaults to false, so a result whose flag was never set reads as a failure.
     */
    private boolean ExcuteResult;
    private String HeadImgUrl;

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public boolean isExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteMsg(String excuteMsg) {
        ExcuteMsg = excuteMsg;
    }

    public void setExcuteResult(boolean excuteResult) {
        ExcuteResult = excuteResult;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }
}
