/*
 * Wraps one int company id, given at construction and replaceable through the setter.
 */
package com.brirafen.admin.db.bean;

public class ExpressCompanyId {
    private int ExpressCompanyId;

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance must be created with an id.
     */
    public ExpressCompanyId(int _ExpressCompanyId) {
        ExpressCompanyId = _ExpressCompanyId;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(int _ExpressCompanyId) {
        this.ExpressCompanyId = _ExpressCompanyId;
    }
}
