/*
 * Logs push broadcasts: every received action is logged, and for the custom message action the
 * message text and any non-empty extras are joined into one log entry.
 */
package com.brirafen.admin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brirafen.admin.utils.OrderValidator;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions raised while reading the intent are discarded, so a malformed broadcast only
        // loses its log entry.
        try {
            Log.e("JPush", "------------>" + intent.getAction());
            if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!OrderValidator.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                Log.e("JPush", showMsg.toString());
            }
        } catch (Exception e) {
        }
    }
}
