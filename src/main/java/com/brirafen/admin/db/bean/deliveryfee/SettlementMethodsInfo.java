/*
 * Wraps the list of settlement method choices. Each item carries a label, a numeric method code
 * and whether it is checked.
 */
package com.brirafen.admin.db.bean.deliveryfee;

import java.util.List;

public class SettlementMethodsInfo {

    private List<SettlementMethodsEnumItemInfo> SettlementMethodsEnumItems;

    public List<SettlementMethodsEnumItemInfo> getSettlementMethodsEnumItems() {
        return SettlementMethodsEnumItems;
    }

    public void setSettlementMethodsEnumItems(List<SettlementMethodsEnumItemInfo> SettlementMethodsEnumItems) {
        this.SettlementMethodsEnumItems = SettlementMethodsEnumItems;
    }

    /**
     * One settlement option; the list can hold several, and Check tells which of them are checked.
     */
    public static class SettlementMethodsEnumItemInfo {
        /**
         * "Check": true, 0：正常结算（到点支付）、1：暂停结算
         * "Lable": "暂停结算", 方式名称
         * "SettlementMethod": 1,
         */

        private Boolean Check;
        private String Lable;
        private Integer SettlementMethod;//结算配置(1:正常结算,2:保存现在的取件费，直到重新更改以后)

        /**
         * Returns the boxed Check, and unboxing it while null throws NullPointerException.
         */
        public Boolean getCheck() {
            return Check;
        }

        public void setCheck(Boolean Check) {
            this.Check = Check;
        }

        public String getLable() {
            return Lable;
        }

        public void setLable(String Lable) {
            this.Lable = Lable;
        }

        /**
         * The Integer code is kept as sent; nothing here limits it to the values listed in the
         * comments.
         */
        public Integer getSettlementMethod() {
            return SettlementMethod;
        }

        public void setSettlementMethod(Integer SettlementMethod) {
            this.SettlementMethod = SettlementMethod;
        }
    }
}
