/*
 * Logs each JPush alias, tag check, mobile number and tag operation result at error level under
 * tag TGA, serialized to JSON with Gson. Each override then passes the same message on to the
 * JPushMessageReceiver base method, so the library's default handling still runs after the log.
 */
package com.brirafen.admin.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Builds a new Gson instance per call; this is the only work done before delegating to
        // super.
        Log.e("TGA", "onAliasOperatorResult----->" + new Gson().toJson(jPushMessage));
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("TGA", "onCheckTagOperatorResult----->" + new Gson().toJson(jPushMessage));
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("TGA", "onMobileNumberOperatorResult----->" + new Gson().toJson(jPushMessage));
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("TGA", "onTagOperatorResult----->" + new Gson().toJson(jPushMessage));
        super.onTagOperatorResult(context, jPushMessage);
    }
}
