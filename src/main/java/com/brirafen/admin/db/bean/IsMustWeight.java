/*
 * Carries one int flag for must-weigh posting; the field is an int, not a boolean.
 */
package com.brirafen.admin.db.bean;

public class IsMustWeight {
    private int IsOpenPostMustWeigh;

    public int getIsOpenPostMustWeigh() {
        return IsOpenPostMustWeigh;
    }

    public void setIsOpenPostMustWeigh(int isOpenPostMustWeigh) {
        IsOpenPostMustWeigh = isOpenPostMustWeigh;
    }
}
