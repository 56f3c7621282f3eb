/*
 * Holds the electronic configuration form for one express company: its id and name plus a list of
 * code entries. Each CodesBean pairs a key name with a display name, a hint and a current value.
 * ElectronicAccountDetailInfo reuses CodesBean for its own code list.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectronicConfigBean {


    /**
     * Codes : [{"CurrentValue":"***","Hint":"请输入EMS的登录信息","KeyName":"account","Name":"账号"},{"CurrentValue":"***","Hint":"请输入EMS的登录信息","KeyName":"partyCode","Name":"密钥"},{"CurrentValue":"***","Hint":"请输入EMS的登录信息","KeyName":"ACCOUNT_PASSWORD","Name":"密码"},{"KeyName":"EbNewCode","Hint":"请输入电子面单信息","CurrentValue":"","Name":"电子面单配置供货商邮政用户编码"},{"KeyName":"EbNetPoint","Hint":"请输入电子面单信息","CurrentValue":"","Name":"电子面单配置网点编码"},{"KeyName":"EbSardCode","Hint":"请输入电子面单信息","CurrentValue":"","Name":"电子面单配置分拣码"},{"KeyName":"EbUserNoFront","Hint":"请输入电子面单信息","CurrentValue":"","Name":"电子面单配置用户编码前缀"},{"KeyName":"EbYbCode","Hint":"请输入电子面单信息","CurrentValue":"","Name":"电子面单配置邮政用户编码"}]
     * ExpressId : 33
     * ExpressName : EMS
     */

    @SerializedName("ExpressId")
    private Integer expressId;
    @SerializedName("ExpressName")
    private String expressName;
    /**
     * Entries keep the order received; in the sample the login fields come first and the other
     * entries have empty current values.
     */
    @SerializedName("Codes")
    private List<CodesBean> codes;

    public List<CodesBean> getCodes() {
        return codes;
    }

    public Integer getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setCodes(List<CodesBean> codes) {
        this.codes = codes;
    }

    public void setExpressId(Integer expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    /**
     * Static nested, so other classes can refer to it as ElectronicConfigBean.CodesBean without an
     * outer instance.
     */
    public static class CodesBean {
        /**
         * CurrentValue : ***
         * Hint : 请输入EMS的登录信息
         * KeyName : account
         * Name : 账号
         */

        @SerializedName("CurrentValue")
        private String currentValue;
        @SerializedName("Hint")
        private String hint;
        /**
         * KeyName holds the entry's identifier, such as account in the sample, while Name and Hint
         * hold display text.
         */
        @SerializedName("KeyName")
        private String keyName;
        @SerializedName("Name")
        private String name;

        public String getCurrentValue() {
            return currentValue;
        }

        public String getHint() {
            return hint;
        }

        public String getKeyName() {
            return keyName;
        }

        public String getName() {
            return name;
        }

        /**
         * Replaces the value on this entry object, so any list holding the same entry sees the
         * change.
         */
        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
