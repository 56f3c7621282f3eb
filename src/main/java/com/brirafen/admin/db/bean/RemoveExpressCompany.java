/*
 * Holds one int ExpressCompanyId and builds lists of these objects from ExpressCompany entries.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.ArrayList;
import java.util.List;

public class RemoveExpressCompany {

    /**
     * ExpressCompanyId : 1001
     */

    int ExpressCompanyId;

    /**
     * Makes one result per input entry, in the same order, so an empty list gives an empty list. A
     * null list throws NullPointerException when the loop starts.
     */
    public List<RemoveExpressCompany> getDatas(List<ExpressCompany> selectedCompanyList, int position) {
        List<RemoveExpressCompany> list = new ArrayList<>();
        for (ExpressCompany  exp:selectedCompanyList ) {
                RemoveExpressCompany caompany = new RemoveExpressCompany((exp.getExpressId()), exp.getCategory());
                list.add(caompany);

        }
        return list;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    /**
     * Integer.parseInt turns an id of "1001" into 1001. A null, empty or non-numeric id throws
     * NumberFormatException.
     */
    public RemoveExpressCompany(String expressId, int category) {
        ExpressCompanyId = Integer.parseInt(expressId);
    }

    public RemoveExpressCompany() {

    }
}
