// Stand-in for the JPush SDK entry point (cn.jpush.android.api.JPushInterface). There is no push server
// here: each alias operation's result is broadcast at once, as the SDK does after the server's answer,
// to the app's JPushMessageReceiver (manifest action RECEIVE_MESSAGE).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        deliver(context, new JPushMessage(alias, sequence, 0));
    }

    public static void deleteAlias(Context context, int sequence) {
        deliver(context, new JPushMessage(null, sequence, 0));
    }

    private static void deliver(Context context, JPushMessage message) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("alias", message.getAlias()).putExtra("sequence", message.getSequence())
                .putExtra("errorCode", message.getErrorCode()));
    }
}
