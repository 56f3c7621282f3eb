/*
 * Reply to a pushed sync command: an int result code and a failure message.
 */
package com.brirafen.admin.db.bean;

/**
 * 命令：信息消息同步推送响应
 */
public class CmdResponse {

    /**
     * Code: 1 成功  0 失败
     * msg: 失败消息
     */

    private int Code;
    private String msg;

    /**
     * This is the only constructor, so every instance needs both values up front.
     */
    public CmdResponse(int Code, String msg) {
        this.Code = Code;
        this.msg = msg;
    }

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
