/*
 * Carries one list result of waybills: a List of ListDataBean entries plus a separate Total count,
 * with plain accessors over each field. Both classes implement Serializable. ListDataBean also
 * holds a selection flag that is read or written alongside the data fields.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;
import java.util.List;

/**已出库未签收列表的Bean类
 */
public class NotSignedWaybillBean implements Serializable {
    private List<ListDataBean> ListData;
    /**
     * Total is stored apart from ListData and is never derived from its size, so it can differ
     * from the number of entries, for example when the list holds one page of a larger result. It
     * is 0 until set.
     */
    private int Total;

    public NotSignedWaybillBean() {
    }

    public List<ListDataBean> getListData() {
        return ListData;
    }

    public int getTotal() {
        return Total;
    }

    public void setListData(List<ListDataBean> ListData) {
        this.ListData = ListData;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Static nested, so entries can be created and serialized without an enclosing
     * NotSignedWaybillBean instance. Java serialization of the outer list works because each entry
     * is Serializable too.
     */
    public static class ListDataBean implements Serializable{

        /**
         * Primitive fields here default to 0 when never set, so an amount or company id of 0
         * cannot be told apart from an absent one.
         */
        private float ArrivePayAmount;
        private int ExpressCompanyId;
        private String ExpressCompanyLogo;
        private String ExpressCompanyName;
        private String ExpressInTime;
        private String ExpressNo;
        private String ReceiverMobile;
        private String SendOrderId;
        private String ShelfNo;//货架号
        /**
         * Public, and also reached through isSelected() and setSelected(), which read and write
         * this same field. It starts false for every new entry.
         */
        public boolean isSelected;

        public float getArrivePayAmount() {
            return ArrivePayAmount;
        }

        public int getExpressCompanyId() {
            return ExpressCompanyId;
        }

        public String getExpressCompanyLogo() {
            return ExpressCompanyLogo;
        }

        public String getExpressCompanyName() {
            return ExpressCompanyName;
        }

        public String getExpressInTime() {
            return ExpressInTime;
        }

        public String getExpressNo() {
            return ExpressNo;
        }

        public String getReceiverMobile() {
            return ReceiverMobile;
        }

        public String getSendOrderId() {
            return SendOrderId;
        }

        public String getShelfNo() {
            return ShelfNo;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setArrivePayAmount(float ArrivePayAmount) {
            this.ArrivePayAmount = ArrivePayAmount;
        }

        public void setExpressCompanyId(int ExpressCompanyId) {
            this.ExpressCompanyId = ExpressCompanyId;
        }

        public void setExpressCompanyLogo(String ExpressCompanyLogo) {
            this.ExpressCompanyLogo = ExpressCompanyLogo;
        }

        public void setExpressCompanyName(String ExpressCompanyName) {
            this.ExpressCompanyName = ExpressCompanyName;
        }

        public void setExpressInTime(String ExpressInTime) {
            this.ExpressInTime = ExpressInTime;
        }

        public void setExpressNo(String ExpressNo) {
            this.ExpressNo = ExpressNo;
        }

        public void setReceiverMobile(String ReceiverMobile) {
            this.ReceiverMobile = ReceiverMobile;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setSendOrderId(String SendOrderId) {
            this.SendOrderId = SendOrderId;
        }

        public void setShelfNo(String ShelfNo) {
            this.ShelfNo = ShelfNo;
        }
    }
}
