/*
 * Daily figures for the data-analysis screen: three amount-and-count pairs, all held as strings
 * such as "2.00" and "1" rather than as numbers.
 */
package com.brirafen.admin.db.bean;

/**
 * 实体：用于数据分析：我的
 */
public class DataDaysBean {

    /**
     * DeductionAmount : 0.00
     * DeductionCount : 1
     * PostOrderAmount : 2.00
     * PostOrderCount : 1
     * SendOrderAmount : 0.00
     * SendOrderCount : 0
     */

    /*消费金额*/
    private String DeductionAmount;
    /*代收件：信息变更为：消费次数*/
    private String DeductionCount;
    /*投递金额*/
    private String PostOrderAmount;
    /*投递件：信息变更为：投递数量*/
    private String PostOrderCount;
    /*入账金额*/
    private String SendOrderAmount;
    /*寄件：信息变更为：入账次数*/
    private String SendOrderCount;

    /**
     * Amounts return the text as set, so a value like "0.00" keeps its two decimals. Converting it
     * to a number, for example with BigDecimal, is left to the caller, who must also handle null.
     */
    public String getDeductionAmount() {
        return DeductionAmount;
    }

    public String getDeductionCount() {
        return DeductionCount;
    }

    public String getPostOrderAmount() {
        return PostOrderAmount;
    }

    /**
     * Counts are strings too, so parse them before comparing; as text, "10" sorts before "9".
     */
    public String getPostOrderCount() {
        return PostOrderCount;
    }

    public String getSendOrderAmount() {
        return SendOrderAmount;
    }

    public String getSendOrderCount() {
        return SendOrderCount;
    }

    public void setDeductionAmount(String deductionAmount) {
        DeductionAmount = deductionAmount;
    }

    public void setDeductionCount(String deductionCount) {
        DeductionCount = deductionCount;
    }

    public void setPostOrderAmount(String postOrderAmount) {
        PostOrderAmount = postOrderAmount;
    }

    public void setPostOrderCount(String postOrderCount) {
        PostOrderCount = postOrderCount;
    }

    public void setSendOrderAmount(String sendOrderAmount) {
        SendOrderAmount = sendOrderAmount;
    }

    public void setSendOrderCount(String sendOrderCount) {
        SendOrderCount = sendOrderCount;
    }
}
