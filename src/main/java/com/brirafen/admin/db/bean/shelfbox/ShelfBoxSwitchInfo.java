/*
 * Holds an int switch value and exposes it both raw and as a boolean through isOpened().
 */
package com.brirafen.admin.db.bean.shelfbox;

/*
获取智能货柜开关状态
 */
public class ShelfBoxSwitchInfo {
    //是否开启智能速递柜
    private int IsOpenSmartShelf;

    public int getIsOpenSmartShelf() {
        return IsOpenSmartShelf;
    }

    /**
     * True only when the value is exactly 1; 0, 2 or -1 all give false.
     */
    public boolean isOpened(){
        return IsOpenSmartShelf==1?true:false;
    }

    public void setIsOpenSmartShelf(int isOpenSmartShelf) {
        IsOpenSmartShelf = isOpenSmartShelf;
    }
}
