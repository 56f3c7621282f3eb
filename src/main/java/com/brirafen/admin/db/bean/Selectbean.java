/*
 * Stores a selection value as a public int inside a BaseObservable.
 */
package com.brirafen.admin.db.bean;

import androidx.databinding.BaseObservable;

public class Selectbean extends BaseObservable {
    public int isSelect;

    /**
     * Returns an int, not a boolean, despite the is prefix.
     */
    public int isSelect() {
        return isSelect;
    }

    public void setSelect(int select) {
        isSelect = select;
    }
}
