/*
 * Converts ExpressCompany entities into update objects that each carry the company id and a
 * dispatch fee as ints.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyUpdate {
    private int DispatchFee;
    private int ExpressCompanyId;

    /**
     * Builds one update per entity in list order, so an empty list yields an empty result.
     * Integer.valueOf parses the id string, and a non-numeric id throws NumberFormatException. If
     * getSendFee returns a fractional value, the (int) cast truncates toward zero, so 12.9 becomes
     * 12.
     */
    public List<ExpressCompanyUpdate> getDatas(List<ExpressCompany> companyList, int type) {
        List<ExpressCompanyUpdate> data = new ArrayList<>();

        for (ExpressCompany express : companyList) {
            ExpressCompanyUpdate temp = new ExpressCompanyUpdate();
            temp.setExpressCompanyId(Integer.valueOf(express.getExpressId()));
            temp.setDispatchFee((int) express.getSendFee());

            data.add(temp);
        }
        return data;
    }

    public int getDispatchFee() {
        return DispatchFee;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setDispatchFee(int _DispatchFee) {
        this.DispatchFee = _DispatchFee;
    }

    public void setExpressCompanyId(int _ExpressCompanyId) {
        this.ExpressCompanyId = _ExpressCompanyId;
    }
}
