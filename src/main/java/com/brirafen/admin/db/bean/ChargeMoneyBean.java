package com.brirafen.admin.db.bean;

/**
 * A top-up amount choice of the charge screen; the last one lets the user type the amount.
 */
public class ChargeMoneyBean {

    private String name;
    private boolean edit;
    private boolean select;

    public ChargeMoneyBean(String name, boolean edit, boolean select) {
        this.name = name;
        this.edit = edit;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
