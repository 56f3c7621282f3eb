/*
 * Pairs an int DefaultStyle with a list of ExpressStyleBean. Nothing here checks that the default
 * value matches any entry in that list, and the list is stored by reference.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class PrintStyleBean {
    private int DefaultStyle;
    private List<ExpressStyleBean> ExpressStyleAppList;

    public int getDefaultStyle() {
        return DefaultStyle;
    }

    public List<ExpressStyleBean> getExpressStyleAppList() {
        return ExpressStyleAppList;
    }

    public void setDefaultStyle(int defaultStyle) {
        DefaultStyle = defaultStyle;
    }

    public void setExpressStyleAppList(List<ExpressStyleBean> expressStyleAppList) {
        this.ExpressStyleAppList = expressStyleAppList;
    }
}
