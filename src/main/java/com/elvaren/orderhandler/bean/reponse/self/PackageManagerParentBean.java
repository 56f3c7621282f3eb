/*
 * Pairs a Long total with a list of ExpressOrderBean records, each stored and returned as given.
 * The boxed total stays null until setTotal is called.
 */
package com.elvaren.orderhandler.bean.reponse.self;

import java.util.List;

public class PackageManagerParentBean {

    private Long total;
    private List<ExpressOrderBean> listData;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<ExpressOrderBean> getListData() {
        return listData;
    }

    public void setListData(List<ExpressOrderBean> listData) {
        this.listData = listData;
    }
}
