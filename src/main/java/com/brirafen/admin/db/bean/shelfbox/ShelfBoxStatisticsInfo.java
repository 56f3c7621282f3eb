/*
 * Summarizes a smart shelf: occupied, empty, lingering and total cell counts, plus the list of
 * per-cell ShelfBoxNumberStatusInfo entries.
 */
package com.brirafen.admin.db.bean.shelfbox;

import java.util.List;

/*
   智能货柜统计信息
 */
public class ShelfBoxStatisticsInfo {
    //占用数量
    private int EmployNumber;
    //空数量
    private int EmptyNumber;
    //滞留数量
    private int LingerNumber;
    //总格数
    private int TotalNumber;
    //智能货柜列表信息
    private List<ShelfBoxNumberStatusInfo> kernelShelfBoxAndOrderListOutDtos;

    /**
     * The four counts are set independently; nothing here checks that occupied plus empty equals
     * the total, or that any count matches the list size.
     */
    public int getEmployNumber() {
        return EmployNumber;
    }

    public int getEmptyNumber() {
        return EmptyNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned reference
     * show up in this object; it is null until the setter is called.
     */
    public List<ShelfBoxNumberStatusInfo> getKernelShelfBoxAndOrderListOutDtos() {
        return kernelShelfBoxAndOrderListOutDtos;
    }

    public int getLingerNumber() {
        return LingerNumber;
    }

    public int getTotalNumber() {
        return TotalNumber;
    }

    public void setEmployNumber(int employNumber) {
        EmployNumber = employNumber;
    }

    public void setEmptyNumber(int emptyNumber) {
        EmptyNumber = emptyNumber;
    }

    public void setKernelShelfBoxAndOrderListOutDtos(List<ShelfBoxNumberStatusInfo> kernelShelfBoxAndOrderListOutDtos) {
        this.kernelShelfBoxAndOrderListOutDtos = kernelShelfBoxAndOrderListOutDtos;
    }

    public void setLingerNumber(int lingerNumber) {
        LingerNumber = lingerNumber;
    }

    public void setTotalNumber(int totalNumber) {
        TotalNumber = totalNumber;
    }
}
