/*
 * Pairs a text Content with an express company code and an int Index, none of them checked. Index
 * reads 0 and the strings read null until set.
 */
package com.brirafen.admin.db.bean;

public class StationExpressProblem {

    private String Content;
    private String ExpressCompanyCode;
    private int Index;

    public String getContent() {
        return Content;
    }

    public String getExpressCompanyCode() {
        return ExpressCompanyCode;
    }

    public int getIndex() {
        return Index;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        ExpressCompanyCode = expressCompanyCode;
    }

    public void setIndex(int index) {
        Index = index;
    }
}
