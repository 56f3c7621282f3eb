/*
 * Holds one waybill privacy result: a success flag with error text, a secret-waybill flag, a
 * sensitive-consumer marker, a virtual number and a mobile-number ending. Each value is read and
 * written through plain getters and setters, with no checks or conversions.
 */
package com.brirafen.admin.db.bean.privacy;

public class PrivacyWayBillInfo {
    private String EndOfMobileNumber;
    private String ErrorMsg;
    private boolean IsSecretWayBill;
    /**
     * Unlike IsSecretWayBill, this marker is a String, so it is not parsed to a boolean here and
     * can be null.
     */
    private String IsSensitiveConsumer;
    /**
     * Primitive boolean, so isSuccess() returns false until setSuccess(true) is called.
     */
    private boolean Success;
    private String VirtualNumber;

    public String getEndOfMobileNumber() {
        return EndOfMobileNumber;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getIsSensitiveConsumer() {
        return IsSensitiveConsumer;
    }

    public String getVirtualNumber() {
        return VirtualNumber;
    }

    /**
     * The getter is named isIsSecretWayBill, so JavaBeans introspection reports the property as
     * isSecretWayBill, matching the setter; renaming either one changes what bean-based tools see.
     */
    public boolean isIsSecretWayBill() {
        return IsSecretWayBill;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setEndOfMobileNumber(String endOfMobileNumber) {
        EndOfMobileNumber = endOfMobileNumber;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setIsSecretWayBill(boolean isSecretWayBill) {
        IsSecretWayBill = isSecretWayBill;
    }

    public void setIsSensitiveConsumer(String isSensitiveConsumer) {
        IsSensitiveConsumer = isSensitiveConsumer;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public void setVirtualNumber(String virtualNumber) {
        VirtualNumber = virtualNumber;
    }
}
