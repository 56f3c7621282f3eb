/*
 * Maps a station's state from JSON through Gson: an int status plus three Boolean flags that gate
 * which postal settings can be changed.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

/**
 * 邮政站点基本信息类
 */
public class StationPostStateInfo {

    /**
     * A primitive int that stays 0 when the key is absent. The meaning of each value is not
     * defined in this class.
     */
    @SerializedName("Status")
    private int status;
    /**
     * 判断是否可以配置面单编号，可以返回true，不可以返回false
     */
    @SerializedName("IsEquip")
    private Boolean isEquip;
    /**
     * 配置邮政亿网快递信息是否可点，可点：true，不可点：false
     */

    @SerializedName("IsPostSendExpress")
    private Boolean isPostSendExpress;
    /**
     * 是否可以设置亿网计费类型，可以：true，不可以：false
     */

    @SerializedName("IsPostSendType")
    private Boolean isPostSendType;

    /**
     * May return null when the JSON omitted the key, so using it directly in a condition can throw
     * NullPointerException.
     */
    public Boolean getIsEquip() {
        return isEquip;
    }

    public Boolean getIsPostSendExpress() {
        return isPostSendExpress;
    }

    public Boolean getIsPostSendType() {
        return isPostSendType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Writes the field directly; a null argument is stored as given.
     */
    public void setIsEquip(Boolean equip) {
        isEquip = equip;
    }

    public void setIsPostSendExpress(Boolean postSendExpress) {
        isPostSendExpress = postSendExpress;
    }

    public void setIsPostSendType(Boolean postSendType) {
        isPostSendType = postSendType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
