/*
 * Holds one entry of a bound shelf list: a row id, a shelf number and a sort position.
 */
package com.brirafen.admin.db.bean.shelfbox;

/*
    绑定智能货柜列表
 */
public class BindGoodsShelfListInfo {
    /**
     * Id is a Long and may be null, while ShelfSort is a primitive int that defaults to 0.
     */
    private Long Id;
    //智能货柜编号
    private String ShelfNo;
    //智能货柜排序
    private int ShelfSort;

    public Long getId() {
        return Id;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public int getShelfSort() {
        return ShelfSort;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public void setShelfSort(int shelfSort) {
        ShelfSort = shelfSort;
    }
}
