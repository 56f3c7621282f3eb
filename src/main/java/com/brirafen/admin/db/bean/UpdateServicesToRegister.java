/*
 * Builds a signed request body from a parameter map: common request fields, phone, check code,
 * both password fields, register code and account type, plus a generic list in ExpressCompany. The
 * constructor signs at the end. It puts the list's Gson JSON into the same map under
 * "ExpressCompany" and calls RequestSigner.sign with an empty string as the second argument. The
 * setters change fields without recomputing Signature, so changing a signed value after
 * construction leaves Signature matching the old values.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.net.codec.RequestSigner;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class UpdateServicesToRegister<T> {

    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String AccountType;
    private String Phone;
    private String CheckCode;
    private String Password;
    private String Password2;
    private String RegisterCode;
    private String Signature;
    private List<T> ExpressCompany;

    /**
     * The map must already hold every other entry to be signed. After construction it also
     * contains ExpressCompany. Keys missing from the map leave their fields null.
     */
    public UpdateServicesToRegister(Map<String, String> u, List<T> data) {
        this.ReqTime = u.get("ReqTime");
        this.AppID = u.get("AppID");
        this.TenantID = u.get("TenantID");
        this.TerminalType = u.get("TerminalType");
        this.TerminalVersion = u.get("TerminalVersion");
        this.Nonce = u.get("Nonce");
        this.Phone = u.get("Phone");
        this.CheckCode = u.get("CheckCode");
        this.Password = u.get("Password");
        this.Password2 = u.get("Password2");
        this.RegisterCode = u.get("RegisterCode");
        this.AccountType = u.get("AccountType");
        // Assigned before getSigna because getSigna serializes ExpressCompany. If the order were
        // swapped, the map would receive the JSON text "null".
        this.ExpressCompany = data;
        // Passes an empty string as the second argument to sign; this body has no account id field
        // to pass.
        this.Signature = getSigna(u, "");
    }

    /**
     * The parameter named accountId receives the empty string from the constructor. A default Gson
     * serializes T by reflecting over its fields, so a list of two objects becomes a two-element
     * JSON array.
     */
    private String getSigna(Map<String, String> u, String accountId) {
        u.put("ExpressCompany",new Gson().toJson(ExpressCompany));
        return RequestSigner.sign(u, accountId);
    }

    public String getAccountType() {
        return AccountType;
    }

    public String getAppID() {
        return AppID;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public List<T> getExpressCompany() {
        return ExpressCompany;
    }

    public String getNonce() {
        return Nonce;
    }

    public String getPassword() {
        return Password;
    }

    public String getPassword2() {
        return Password2;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRegisterCode() {
        return RegisterCode;
    }

    public String getReqTime() {
        return ReqTime;
    }

    public String getSignature() {
        return Signature;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public String getTerminalVersion() {
        return TerminalVersion;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    /**
     * Replacing the list here does not update Signature, which was computed from the list passed
     * to the constructor.
     */
    public void setExpressCompany(List<T> expressCompany) {
        ExpressCompany = expressCompany;
    }

    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPassword2(String password2) {
        Password2 = password2;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setRegisterCode(String registerCode) {
        RegisterCode = registerCode;
    }

    public void setReqTime(String reqTime) {
        ReqTime = reqTime;
    }

    /**
     * Overwrites the signature computed in the constructor.
     */
    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    public void setTerminalVersion(String terminalVersion) {
        TerminalVersion = terminalVersion;
    }
}
