/*
 * Pairs a shelf row id with its sort position; Id is a nullable Long, and ShelfSort is a primitive
 * int defaulting to 0.
 */
package com.brirafen.admin.db.bean.shelfbox;

/*
   智能货柜排序
 */
public class ShelfBoxSortDTO {
    //主键id
    private Long Id;
    //货柜排序
    private int ShelfSort;

    public Long getId() {
        return Id;
    }

    public int getShelfSort() {
        return ShelfSort;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setShelfSort(int shelfSort) {
        ShelfSort = shelfSort;
    }
}
