/*
 * Request body for adding an express company to a station: an express id, two order switches, and
 * the creating and updating account ids. Gson writes and reads each field under the capitalised
 * key given in its SerializedName.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

public class AddStationExpressDTO {

    /**
     * Gson skips boxed fields left null when writing, unless it is set to serialize nulls.
     */
    @SerializedName("CreateAccount")
    private Integer createAccount;
    @SerializedName("ExpressId")
    private String expressId;
    /**
     * The getters are getIsPostOrder and getIsSendOrder, and the JSON key comes from the
     * annotation, not from the accessor name.
     */
    @SerializedName("IsPostOrder")
    private Boolean isPostOrder;
    @SerializedName("IsSendOrder")
    private Boolean isSendOrder;
    @SerializedName("UpdateAccount")
    private Integer updateAccount;

    public Integer getCreateAccount() {
        return createAccount;
    }

    public String getExpressId() {
        return expressId;
    }

    public Boolean getIsPostOrder() {
        return isPostOrder;
    }

    public Boolean getIsSendOrder() {
        return isSendOrder;
    }

    public Integer getUpdateAccount() {
        return updateAccount;
    }

    public void setCreateAccount(Integer createAccount) {
        this.createAccount = createAccount;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setIsPostOrder(Boolean isPostOrder) {
        this.isPostOrder = isPostOrder;
    }

    public void setIsSendOrder(Boolean isSendOrder) {
        this.isSendOrder = isSendOrder;
    }

    public void setUpdateAccount(Integer updateAccount) {
        this.updateAccount = updateAccount;
    }
}
