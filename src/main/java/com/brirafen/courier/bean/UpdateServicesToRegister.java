/*
 * Builds a signed registration request body. The constructor copies the string parameters out of a
 * map, keeps a list of express company entries and computes a signature over the map. The list is
 * first turned into JSON with Gson and written back into the same map under ExpressCompany, then
 * ParamSigner.getSignature signs the map. Because the signature is fixed at construction, later
 * setter calls change fields without updating Signature.
 */
package com.brirafen.courier.bean;

import com.brirafen.admin.net.request.ParamSigner;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * T is whatever type the express company entries have, and Gson serializes them by their fields.
 */
public class UpdateServicesToRegister<T> {
    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String Phone;
    private String CheckCode;
    private String Password;
    private String Password2;
    private String RegisterCode;
    private String AccountType;
    private List<T> ExpressCompany;
    private String Signature;

    /**
     * Keys missing from the map leave their field null. The map must be mutable, since getSigna
     * adds an entry to it, and the caller still sees that added ExpressCompany entry afterwards.
     */
    public UpdateServicesToRegister(Map<String, String> map, List<T> list) {

        ReqTime = map.get("ReqTime");
        AppID = map.get("AppID");
        TenantID = map.get("TenantID");
        TerminalType = map.get("TerminalType");
        TerminalVersion = map.get("TerminalVersion");
        Nonce = map.get("Nonce");
        Phone = map.get("Phone");
        CheckCode = map.get("CheckCode");
        Password = map.get("Password");
        Password2 = map.get("Password2");
        RegisterCode = map.get("RegisterCode");
        AccountType = map.get("AccountType");
        // The list must be stored before getSigna runs, because getSigna reads this field; if the
        // order were swapped, Gson would write the string null into the map instead of the list.
        this.ExpressCompany = list;
        // The signature is taken over every map entry, including any keys not copied into fields,
        // and an empty token is passed.
        this.Signature = getSigna(map, "");
    }

    private String getSigna(Map<String, String> map, String token) {
        String json = new Gson().toJson(ExpressCompany);
        // put replaces any ExpressCompany value already in the map, so the signed value is always
        // the JSON of this object's list.
        map.put("ExpressCompany", json);
        return ParamSigner.getSignature(map, token);
    }

    public String getReqTime() {
        return ReqTime;
    }

    public void setReqTime(String reqTime) {
        ReqTime = reqTime;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    public String getTerminalVersion() {
        return TerminalVersion;
    }

    public void setTerminalVersion(String terminalVersion) {
        TerminalVersion = terminalVersion;
    }

    public String getNonce() {
        return Nonce;
    }

    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPassword2() {
        return Password2;
    }

    public void setPassword2(String password2) {
        Password2 = password2;
    }

    public String getRegisterCode() {
        return RegisterCode;
    }

    public void setRegisterCode(String registerCode) {
        RegisterCode = registerCode;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public List<T> getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(List<T> expressCompany) {
        ExpressCompany = expressCompany;
    }
}
