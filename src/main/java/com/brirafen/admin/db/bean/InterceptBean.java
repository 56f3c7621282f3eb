/*
 * Holds a page of BlackExpressNO entries along with a TotalCount, which is stored on its own and
 * not derived from the list size.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class InterceptBean {
    private int TotalCount;
    private List<BlackExpressNO> list;

    public List<BlackExpressNO> getList() {
        return list;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setList(List<BlackExpressNO> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
