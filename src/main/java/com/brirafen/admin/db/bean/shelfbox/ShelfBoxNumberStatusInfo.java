/*
 * Describes one cell of a smart shelf: its id, an IsLinger int, the waybill id it holds, the shelf
 * number, the sort position and a status code. ShelfBoxStatisticsInfo carries a list of these.
 */
package com.brirafen.admin.db.bean.shelfbox;

/*
   智能货柜格子信息
 */
public class ShelfBoxNumberStatusInfo {
    //格子id
    private long Id;
    //是否超时
    private int IsLinger;
    //运单id
    private String SendOrderId;
    //智能货柜编码
    private String ShelfNo;
    ///智能货柜排序
    private int ShelfSort;
    //智能货柜状态
    private int ShelfStatus;

    /**
     * Id is a primitive long, unlike the Long ids in BindGoodsShelfListInfo and ShelfBoxSortDTO,
     * so it reads 0 when unset rather than null.
     */
    public long getId() {
        return Id;
    }

    /**
     * IsLinger and ShelfStatus are ints whose codes are not interpreted in this class.
     */
    public int getIsLinger() {
        return IsLinger;
    }

    public String getSendOrderId() {
        return SendOrderId;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public int getShelfSort() {
        return ShelfSort;
    }

    public int getShelfStatus() {
        return ShelfStatus;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setIsLinger(int isLinger) {
        IsLinger = isLinger;
    }

    public void setSendOrderId(String sendOrderId) {
        SendOrderId = sendOrderId;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public void setShelfSort(int shelfSort) {
        ShelfSort = shelfSort;
    }

    public void setShelfStatus(int shelfStatus) {
        ShelfStatus = shelfStatus;
    }
}
