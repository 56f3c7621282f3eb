/*
 * Builds the common header fields for a network request from a header map and signs them.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.net.codec.RequestSigner;

import java.util.Map;

/**
 * 网络请求基础实体
 *
 */
public class BaseRequest {

    private String ReqTime;//请求时间
    private String AppID;//APPId:应用 ID
    private String TenantID;//租户ID
    private String TerminalType;//设备类型
    private String TerminalVersion;//设备版本
    private String Nonce;//随机数
    private String AccountID;//账号
    private String StationId;//站点ID
    private String Signature;//签名

    /**
     * Copies eight values from the map by exact key, leaving a field null when its key is absent.
     * It then stores the signature computed from the whole map and the given key. The class has no
     * accessors.
     */
    public BaseRequest(Map<String, String> headerMap, String key) {
        this.ReqTime = headerMap.get("ReqTime");
        this.AppID = headerMap.get("AppID");
        this.TenantID = headerMap.get("TenantID");
        this.TerminalType = headerMap.get("TerminalType");
        this.TerminalVersion = headerMap.get("TerminalVersion");
        this.Nonce = headerMap.get("Nonce");
        this.AccountID = headerMap.get("AccountID");
        this.StationId = headerMap.get("StationId");
        this.Signature = RequestSigner.sign(headerMap, key);
    }
}
