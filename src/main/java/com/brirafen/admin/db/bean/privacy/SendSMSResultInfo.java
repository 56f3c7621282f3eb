/*
 * Pairs a mail number with a boolean outcome and error text for one SMS send. Status is a
 * primitive, so isStatus() returns false until setStatus(true) is called.
 */
package com.brirafen.admin.db.bean.privacy;

public class SendSMSResultInfo {
    private String ErrorMsg;
    private String MailNo;
    private boolean Status;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getMailNo() {
        return MailNo;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setMailNo(String mailNo) {
        MailNo = mailNo;
    }

    public void setStatus(boolean status) {
        Status = status;
    }
}
