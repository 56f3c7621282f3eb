/*
 * Routes JPush broadcast actions by their action string. Registration, connection changes and rich
 * push callbacks are only logged, and custom messages are ignored. A received notification whose
 * EXTRA payload parses to message type 30 plays a sound through SoundPlayer, and an opened
 * notification is handed to handleNotificationOpened. Every branch runs inside a try, so a missing
 * extras bundle or malformed JSON is printed rather than crashing the receiver.
 */
package com.brirafen.admin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity;
import com.brirafen.admin.view.activity.message.SystemMessageInfoActivity;
import com.google.gson.Gson;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                //自定义消息不处理
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //语音播报
                SystemMessageBean messageBean = new Gson().fromJson(bundle.getString("cn.jpush.android.EXTRA"), SystemMessageBean.class);
                // Gson returns null for a null JSON string, so this check also covers
                // notifications that carry no EXTRA payload.
                if (messageBean != null) {
                    if (messageBean.getMsgType() == 30) {
                        SoundPlayer.getInstance().playFiltered(R.raw.appoint_order);
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                handleNotificationOpened(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the same EXTRA payload as the received branch and picks the screen to open. Message
     * type 30 opens SingleOrderOutActivity with no extras. Any other type opens
     * SystemMessageInfoActivity with the parsed bean under SystemMessageBean. A payload that
     * parses to null also opens that screen, with a null bean.
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        try {

            SystemMessageBean messageBean = new Gson().fromJson(bundle.getString("cn.jpush.android.EXTRA"), SystemMessageBean.class);
            if (messageBean != null) {
                if (messageBean.getMsgType() == 30) {
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                    // activity.
                    context.startActivity(new Intent(context, SingleOrderOutActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    Intent intent = new Intent(context, SystemMessageInfoActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("SystemMessageBean", messageBean);
                    context.startActivity(intent);
                }

            } else {
                Intent intent = new Intent(context, SystemMessageInfoActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("SystemMessageBean", messageBean);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
