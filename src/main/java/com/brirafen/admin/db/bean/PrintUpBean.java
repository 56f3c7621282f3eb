/*
 * Wraps one int PrintCloudId. With no no-argument constructor, every instance must be created with
 * an id, which the setter can later replace.
 */
package com.brirafen.admin.db.bean;

public class PrintUpBean {

    public PrintUpBean(int printCloudId) {
        PrintCloudId = printCloudId;
    }

    /**
     * PrintCloudId: 960
     */
    private int PrintCloudId;

    public int getPrintCloudId() {
        return PrintCloudId;
    }

    public void setPrintCloudId(int printCloudId) {
        PrintCloudId = printCloudId;
    }
}
