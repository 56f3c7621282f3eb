/*
 * Holds an execution result message and status, bound to the keys "ExcuteMsg" and "ExcuteResult"
 * by Gson @SerializedName.
 */
package com.brirafen.admin.db.bean;

import com.google.gson.annotations.SerializedName;

public class InventoryConfirmResultInfo {
    @SerializedName("ExcuteMsg")
    private String excuteMsg; //	String	执行结果描述
    @SerializedName("ExcuteResult")
    private Integer excuteResult;	//Int32	执行结果状态

    public InventoryConfirmResultInfo() {
    }

    public String getExcuteMsg() {
        return excuteMsg;
    }

    public Integer getExcuteResult() {
        return excuteResult;
    }

    public void setExcuteMsg(String excuteMsg) {
        this.excuteMsg = excuteMsg;
    }

    public void setExcuteResult(Integer excuteResult) {
        this.excuteResult = excuteResult;
    }
}
