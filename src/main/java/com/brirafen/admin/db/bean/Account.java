/*
 * Plain holder for an account ID string and an integer tenant ID, exposed only through getters and
 * setters that check nothing.
 */
package com.brirafen.admin.db.bean;

/**
 * 数据库：保存账户信息
 *
 */
public class Account {

    /*用户账号*/
    private String AccountId;
    /*SaaS 租户 ID*/
    private int TenantId;

    public String getAccountId() {
        return AccountId;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }
}
