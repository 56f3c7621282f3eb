package com.brirafen.courier.socket;

import android.content.Context;

import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.courier.bean.boxbean.BoxCN;
import com.solbelix.protobufmodule.RequestOuterClass;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ui.widget.utils.DeviceUtils;

/**
 * Builds the locker socket's protobuf requests: domain, method, the JSON content, the time stamp in
 * milliseconds and a signature over them (RequestSigner, keyed by the login token).
 */
public class SocketRequestFactory {

    /** A new id per locker session: this device's id and a random part. */
    public static String createConnectionId(Context context) {
        return DeviceUtils.getDeviceId(context) + "-" + UUID.randomUUID().toString().replace("-", "");
    }

    /** InitConnect goes out before any token: it is signed with an empty key. */
    public static RequestOuterClass.Request createRequest(String domain, String method, BoxCN box, String content) {
        return createRequest(domain, method, box.getConnectionId(), "", content);
    }

    public static RequestOuterClass.Request createRequest(String domain, String method, String connectionId, String token, String content) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("Domain", domain);
        params.put("Method", method);
        params.put("Content", content);
        params.put("TimeStamp", timeStamp);
        params.put("ConnectionId", connectionId);
        String sign = RequestSigner.sign(params, token == null ? "" : token);
        return RequestOuterClass.Request.newBuilder().setDomain(domain).setMethod(method).setContent(content)
                .setTimeStamp(timeStamp).setSign(sign).build();
    }
}
