/*
 * Groups the five string settings of one express billing account, each stored and returned
 * unchanged through a getter and setter.
 */
package com.brirafen.admin.db.bean;

public class ExpressBillAccount {
    /**
     * All five fields start null and none is checked, so a caller must set each value it needs
     * before reading it.
     */
    private String CustomerName;
    private String CustomerPwd;
    private String LogisticCode;
    private String MonthCode;
    private String SendSite;




    public String getCustomerName()
    {
         return CustomerName;
    }

    public String getCustomerPwd()
    {
         return CustomerPwd;
    }
    public String getLogisticCode()
    {
         return LogisticCode;
    }
    public String getMonthCode()
    {
         return MonthCode;
    }
    public String getSendSite()
    {
         return SendSite;
    }
    public void setCustomerName(String _CustomerName)
    {
        this.CustomerName = _CustomerName;
     }

    public void setCustomerPwd(String _CustomerPwd)
    {
        this.CustomerPwd = _CustomerPwd;
     }
    public void setLogisticCode(String _LogisticCode)
    {
        this.LogisticCode = _LogisticCode;
     }
    public void setMonthCode(String _MonthCode)
    {
        this.MonthCode = _MonthCode;
     }
    public void setSendSite(String _SendSite)
    {
        this.SendSite = _SendSite;
     }
}
