/*
 * Wraps a single int cell id; UnLockCellToService and UnLockCelliDToService carry lists of it.
 */
package com.brirafen.admin.db.MQTTBean;

public class CellIdBean {
    private int CellId;

    public CellIdBean(int cellId) {
        CellId = cellId;
    }

    public int getCellId() {
        return CellId;
    }

    public void setCellId(int cellId) {
        CellId = cellId;
    }
}
