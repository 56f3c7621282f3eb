/*
 * Carries withdrawal limits as text (the largest amount, the smallest amount and the smallest
 * procedure fee), each starting from a default that a setter may overwrite.
 */
package com.brirafen.admin.db.bean.withdraw;

public class WithdrawConfigBean {
    /**
     * The defaults are 50000, 2 and 2, held as Strings, so any numeric comparison needs parsing by
     * the caller, which must also cope with non-numeric text.
     */
    private String WithdrawMoneyMax ="50000";

    private String WithdrawMoneyMin = "2";

    private String WithdrawProcedureFeeMin = "2";

    public String getWithdrawMoneyMax() {
        return WithdrawMoneyMax;
    }

    public String getWithdrawMoneyMin() {
        return WithdrawMoneyMin;
    }

    public String getWithdrawProcedureFeeMin() {
        return WithdrawProcedureFeeMin;
    }

    public void setWithdrawMoneyMax(String withdrawMoneyMax) {
        WithdrawMoneyMax = withdrawMoneyMax;
    }

    public void setWithdrawMoneyMin(String withdrawMoneyMin) {
        WithdrawMoneyMin = withdrawMoneyMin;
    }

    public void setWithdrawProcedureFeeMin(String withdrawProcedureFeeMin) {
        WithdrawProcedureFeeMin = withdrawProcedureFeeMin;
    }
}
