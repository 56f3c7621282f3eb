/*
 * Same shape as UnLockCellToService, but the extra id field is named DeviceId instead of
 * MainDeviceId. The constructor only forwards headers, the CellIdBean list, s and gson to
 * UpdateServicsToList. DeviceId and SubsidiaryCode stay null until their setters run.
 */
package com.brirafen.admin.db.MQTTBean;

import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class UnLockCelliDToService extends UpdateServicsToList<CellIdBean> {
    //主控编号
    private String DeviceId;
    //子控编号
    private String SubsidiaryCode;

    public UnLockCelliDToService(Map<String, String> headers, List<CellIdBean> cellIdBeans, String s, Gson gson) {
        super(headers, cellIdBeans, s, gson);
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }
}
