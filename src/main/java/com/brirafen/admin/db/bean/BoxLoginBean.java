/*
 * Wraps the box token login result: a pass flag, an outcome type code, and a message string that
 * itself holds the token data as JSON text.
 */
package com.brirafen.admin.db.bean;

/**
 * 块盒子：获取登陆Token
 */
public class BoxLoginBean {

    /**
     * ExcuteMsg : {
     * "Token":"",
     * "DeviceId":"",
     * "DeviceName":"",
     * "Config":"",
     * "TokenExpiredTime":"",
     * "TimeStamp":""
     * }
     * ExcuteResult : true
     * ExcuteType : -1
     */

    /*执行的结果:注意事项：块盒子的这个参数的对应字符串当和盒子获取Token接口的Data的Json对应*/
    private String ExcuteMsg;
    /*认证是否通过*/
    private boolean ExcuteResult;
    /*接口执行结果，例如接口处理异常还是接口调用了服务器那边的接口而服务器抛出来的异常*/
    private int ExcuteType;

    /**
     * Returns the JSON text unparsed, so a second parse step is needed to reach fields such as the
     * token and its expiry.
     */
    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public int getExcuteType() {
        return ExcuteType;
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

    public void setExcuteType(int excuteType) {
        ExcuteType = excuteType;
    }
}
