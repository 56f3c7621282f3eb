/*
 * Holds one delay record as nine plain values, seven strings and two ints, with a getter and
 * setter for each. No field is parsed or checked. Time values are kept as text, so any date
 * arithmetic or formatting has to happen wherever the bean is read.
 */
package com.brirafen.admin.db.bean;

public class DelayBean {
    /**
     * String fields stay null until set, so readers must allow for null as well as empty text.
     */
    private String AccountMobile;
    private String LogistInfo;
    private String MsgType;
    private String Remark;
    private String SendNoticeMsg;
    /**
     * The two status fields are ints whose codes are not defined in this class; both read 0 when
     * never set, which looks the same as an explicit 0.
     */
    private int SendOrderStatus;
    private int SendOrderStatusType;
    /**
     * SubmitServerTime is raw text, so comparing or sorting records by it compares characters, not
     * instants.
     */
    private String SubmitServerTime;
    private String TimeDesc;




    public String getAccountMobile()
    {
         return AccountMobile;
    }
    public String getLogistInfo()
    {
         return LogistInfo;
    }
    public String getMsgType()
    {
         return MsgType;
    }
    public String getRemark()
    {
         return Remark;
    }
    public String getSendNoticeMsg()
    {
         return SendNoticeMsg;
    }
    public int getSendOrderStatus()
    {
         return SendOrderStatus;
    }
    public int getSendOrderStatusType()
    {
         return SendOrderStatusType;
    }
    public String getSubmitServerTime()
    {
         return SubmitServerTime;
    }
    public String getTimeDesc()
    {
         return TimeDesc;
    }
    public void setAccountMobile(String _AccountMobile)
    {
        this.AccountMobile = _AccountMobile;
     }
    public void setLogistInfo(String _LogistInfo)
    {
        this.LogistInfo = _LogistInfo;
     }
    public void setMsgType(String _MsgType)
    {
        this.MsgType = _MsgType;
     }
    public void setRemark(String _Remark)
    {
        this.Remark = _Remark;
     }
    public void setSendNoticeMsg(String _SendNoticeMsg)
    {
        this.SendNoticeMsg = _SendNoticeMsg;
     }
    public void setSendOrderStatus(int _SendOrderStatus)
    {
        this.SendOrderStatus = _SendOrderStatus;
     }
    public void setSendOrderStatusType(int _SendOrderStatusType)
    {
        this.SendOrderStatusType = _SendOrderStatusType;
     }
    public void setSubmitServerTime(String _SubmitServerTime)
    {
        this.SubmitServerTime = _SubmitServerTime;
     }
    public void setTimeDesc(String _TimeDesc)
    {
        this.TimeDesc = _TimeDesc;
     }
}
