/*
 * Turns a list of ExpressCompany entities into a list of objects that each carry only the company
 * id, parsed as an int.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyJijianUpdate {
    private int ExpressCompanyId;

    /**
     * The no-argument constructor leaves the id at 0.
     */
    public ExpressCompanyJijianUpdate() {
    }

    public ExpressCompanyJijianUpdate(int _ExpressCompanyId) {
        ExpressCompanyId = _ExpressCompanyId;
    }

    /**
     * Ignores this object's own id and walks companyList in order, parsing each getExpressId()
     * with Integer.parseInt. An id that is not a decimal integer throws NumberFormatException, a
     * null list throws NullPointerException, and an empty list gives an empty result.
     */
    public List<ExpressCompanyJijianUpdate> getDatas(List<ExpressCompany> companyList) {
        List<ExpressCompanyJijianUpdate> data = new ArrayList<>();

        for (ExpressCompany express : companyList) {
            data.add(new ExpressCompanyJijianUpdate(Integer.parseInt(express.getExpressId())));
        }

        return data;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(int _ExpressCompanyId) {
        this.ExpressCompanyId = _ExpressCompanyId;
    }
}
