/*
 * Request object that extends UpdateServicsToList with CellIdBean elements and adds MainDeviceId
 * and SubsidiaryCode strings. The constructor passes headers, the cell list, the string s and the
 * Gson instance straight to the parent. It leaves both added fields null until their setters are
 * called.
 */
package com.brirafen.admin.db.MQTTBean;

import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class UnLockCellToService extends UpdateServicsToList<CellIdBean> {
    //主控编号
    private String MainDeviceId;
    //子控编号
    private String SubsidiaryCode;

    public UnLockCellToService(Map<String, String> headers, List<CellIdBean> cellIdBeans, String s, Gson gson) {
        super(headers, cellIdBeans, s, gson);
    }

    public String getMainDeviceId() {
        return MainDeviceId;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public void setMainDeviceId(String mainDeviceId) {
        MainDeviceId = mainDeviceId;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }
}
