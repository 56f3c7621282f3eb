/*
 * Pairs a Total count with a ListData list of ExpressOrderBean. The two are set separately, so
 * Total is not computed from the list and need not equal its size.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class PackageManagerParentBean {

    /**
     * Total : 0
     * ListData : []
     */

    private int Total;
    private List<ExpressOrderBean> ListData;

    public int getTotal() {
        return Total;
    }

    public List<ExpressOrderBean> getListData() {
        return ListData;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public void setListData(List<ExpressOrderBean> listData) {
        ListData = listData;
    }
}
