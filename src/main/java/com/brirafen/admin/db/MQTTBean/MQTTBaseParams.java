/*
 * Builds request maps and client id strings for a device identified by its serial number sn. Every
 * map builder starts from getBaseParams, adds AppClientId from getAppClientId and its own fields,
 * then signs the whole map with RequestSigner and stores the result under Sign. Mid and Ts both
 * come from the millisecond clock. tempAccountId is shared static state that getAppClientId reads
 * on every call, so its value at that moment goes into each map's AppClientId.
 */
package com.brirafen.admin.db.MQTTBean;

import com.brirafen.admin.net.codec.RequestSigner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MQTTBaseParams {
    public static String tempAccountId = "";

    /**
     * "1911" prefix followed by the account id, left-padded with zeros to 16 characters.
     */
    public static String getAppClientId() {
        // Example: tempAccountId "123" gives "1911123" (7 chars), and zeros are inserted after the
        // prefix until the length is 16: "1911000000000123". An id of 12 or more characters gets
        // no padding, so the result can then be longer than 16.
        StringBuilder builder = new StringBuilder("1911");
        builder.append(tempAccountId);
        while (builder.length() < 16)
            builder.insert(4, "0");
        return builder.toString();
    }

    public static Map<String, Object> getBaseParams(String sn, String mid, String ts) {
        // A new HashMap is made on each call, so callers can add keys without affecting any other
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("Dt", "7");
        params.put("Sn", sn);
        params.put("Mid", mid);
        params.put("Ts", ts);
        return params;
    }

    public static Map<String, Object> getBaseStorage(String sn, String operatorMobile) {
        Map<String, Object> map = getBaseParams(sn, getMid(), getTs());
        map.put("AppClientId", getAppClientId());
        map.put("OperatorMobile", operatorMobile);
        // The signature is computed before the Sign key exists, so it covers every other key; a
        // key put after this line would not be covered by it.
        String sign = RequestSigner.sign(map,"");
        map.put("Sign",sign);
        return map;
    }

    /**
     * Builds the same keys and signature as getBaseStorage.
     */
    public static Map<String, Object> getExitInStorage(String sn, String operatorMobile) {
        Map<String, Object> map = getBaseParams(sn, getMid(), getTs());
        map.put("AppClientId", getAppClientId());
        map.put("OperatorMobile", operatorMobile);
        String sign = RequestSigner.sign(map,"");
        map.put("Sign", sign);
        return map;
    }

    /**
     * Mid and Ts come from separate clock reads, so within one map they can differ by a
     * millisecond.
     */
    public static String getMid() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static Map<String, Object> getOrderInfoInput(String sn, String operatorMobile, String packageId, String recvMobile, String expressName, String inStorageInfo) {
        Map<String, Object> map = getBaseParams(sn, getMid(), getTs());
        map.put("AppClientId", getAppClientId());
        map.put("OperatorMobile", operatorMobile);
        map.put("PackageId", packageId);
        map.put("RecvMobile", recvMobile);
        map.put("ExpressName", expressName);
        map.put("InStorageInfo", inStorageInfo);
        // PackageId, RecvMobile, ExpressName and InStorageInfo are all put before signing, so they
        // are part of the signed input.
        String sign = RequestSigner.sign(map,"");
        map.put("Sign", sign);
        return map;
    }

    /**
     * operateType goes in as an Integer and BoxList as the MQTTBox list object itself, and both
     * reach RequestSigner in that form.
     */
    public static Map<String, Object> getReOpenCloseBox(String sn, String deskNo, List<MQTTBox> mqttBoxList,
                                                        String operatorMobile, int operateType) {
        Map<String, Object> map = getBaseParams(sn, getMid(), getTs());
        map.put("AppClientId", getAppClientId());
        map.put("DeskNo", deskNo);
        map.put("BoxList", mqttBoxList);
        map.put("OperatorMobile", operatorMobile);
        map.put("OperateType", operateType);
        String sign = RequestSigner.sign(map,"");
        map.put("Sign", sign);
        return map;
    }

    /**
     * Example: sn "A1" gives "0002A1/SmartDeviceBase"; getSmartClientId differs only in its
     * "/SmartOnlineStorage" suffix.
     */
    public static String getSmartBaseClientId(String sn) {
        return new StringBuffer("0002")
                .append(sn)
                .append("/SmartDeviceBase")
                .toString();
    }

    public static String getSmartClientId(String sn) {
        return new StringBuffer("0002")
                .append(sn)
                .append("/SmartOnlineStorage")
                .toString();
    }

    /**
     * Builds the same map as getReOpenCloseBox, but without OperateType.
     */
    public static Map<String, Object> getStartPackage(String sn, String deskNo, List<MQTTBox> mqttBoxList,
                                                      String operatorMobile) {
        Map<String, Object> map = getBaseParams(sn, getMid(), getTs());
        map.put("AppClientId", getAppClientId());
        map.put("DeskNo", deskNo);
        map.put("BoxList", mqttBoxList);
        map.put("OperatorMobile", operatorMobile);
        String sign = RequestSigner.sign(map,"");
        map.put("Sign", sign);
        return map;
    }

    public static String getTs() {
        return String.valueOf(System.currentTimeMillis());
    }
}
