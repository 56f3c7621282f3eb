/*
 * Wraps a single shelf number string with a getter and setter.
 */
package com.brirafen.admin.db.bean.shelfbox;

/**
 * 获取当前智能货柜编号
 */
public class CurrentShelfBoxNumberInfo {
    private String ShelfNo;

    public String getShelfNo() {
        return ShelfNo;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }
}
