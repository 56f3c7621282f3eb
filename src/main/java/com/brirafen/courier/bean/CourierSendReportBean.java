/*
 * Holds one dated count: a DateTime string and an int Count, as in the sample below. Count stays 0
 * until it is set.
 */
package com.brirafen.courier.bean;

public class CourierSendReportBean {

    /**
     * DateTime : string
     * Count : 0
     */

    private String DateTime;
    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }
}
