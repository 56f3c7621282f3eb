/*
 * Holds a search result: a Total count and a list of ListDataBean entries, each carrying address,
 * express company, number, type, receiver mobile and station strings. The outer bean only stores
 * the two values, so reading an entry means calling getListData() and then that entry's getters.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class WholeNetworkSearchBean {

    /**
     * Stored apart from ListData. Nothing here keeps it equal to ListData.size(), so a Total of 50
     * with 10 entries is accepted.
     */
    private int Total;
    /**
     * Null until setListData is called, so callers must check it before iterating. The getter
     * returns this same list object, so changes made through it show in the bean.
     */
    private List<ListDataBean> ListData;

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
     * Static so it can be created without an outer WholeNetworkSearchBean instance, which
     * reflection-based mappers and other callers need.
     */
    public static class ListDataBean {

        private String Address;
        private String ExpressCompanyLogo;
        private String ExpressCompanyName;
        private String ExpressNo;
        private String ExpressTypeCn;
        private String ReceiverMobile;
        private String StationName;

        public String getAddress() {
            return Address;
        }

        public String getExpressCompanyLogo() {
            return ExpressCompanyLogo;
        }

        public String getExpressCompanyName() {
            return ExpressCompanyName;
        }

        public String getExpressNo() {
            return ExpressNo;
        }

        public String getExpressTypeCn() {
            return ExpressTypeCn;
        }

        public String getReceiverMobile() {
            return ReceiverMobile;
        }

        public String getStationName() {
            return StationName;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setExpressCompanyLogo(String ExpressCompanyLogo) {
            this.ExpressCompanyLogo = ExpressCompanyLogo;
        }

        public void setExpressCompanyName(String ExpressCompanyName) {
            this.ExpressCompanyName = ExpressCompanyName;
        }

        public void setExpressNo(String ExpressNo) {
            this.ExpressNo = ExpressNo;
        }

        public void setExpressTypeCn(String ExpressTypeCn) {
            this.ExpressTypeCn = ExpressTypeCn;
        }

        public void setReceiverMobile(String ReceiverMobile) {
            this.ReceiverMobile = ReceiverMobile;
        }

        public void setStationName(String StationName) {
            this.StationName = StationName;
        }
    }
}
