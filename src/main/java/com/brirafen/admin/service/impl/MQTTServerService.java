/*
 * Keeps an MQTT connection that carries Base64-wrapped JSON between the app and a server, and
 * bridges it to EventBus. Each start command rebuilds the client: it releases the old one, derives
 * a status topic from the device serial, connects asynchronously and subscribes to that topic once
 * connected. Incoming payloads are decoded and posted as result events, while outgoing
 * CmdToServerParent events are serialized, encoded and published. Connect and subscribe failures
 * are posted as a "Connect" result, so listeners see them on the same event type.
 */
package com.brirafen.admin.service.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.brirafen.admin.db.MQTTBean.CmdToServerParent;
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoolean;
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBooleanParent;
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoxParent;
import com.brirafen.admin.utils.AppConstants;
import com.brirafen.admin.utils.Base64Utils;
import com.brirafen.admin.utils.JsonHelper;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.google.gson.Gson;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MQTTServerService extends Service implements MqttCallback {


    private StringBuffer clientIdBuilder;
    /**
     * Single-element arrays, since the Paho subscribe call takes parallel topic and QoS arrays;
     * index 0 holds the status topic and QoS 0.
     */
    private String[] statusTopic = new String[1];
    private String[] subscribeTopics = new String[1];
    private int[] subscribeQos = new int[]{0};
    private Gson gson = new Gson();
    private String serverUri = "";
    private String userName = "";
    private String password = "";
    private String clientId = "";
    private int connectTimeout = 30;
    private int keepAliveInterval = 20;
    /**
     * Credentials are applied to the options only when non-empty. Automatic reconnect is off and
     * connectionLost only logs, so nothing reconnects until the next start command rebuilds the
     * client.
     */
    private boolean cleanSession = true;
    private boolean automaticReconnect = false;
    private boolean connected = false;
    private boolean subscribed = false;
    private MqttAndroidClient mqttClient = null;
    private MqttConnectOptions connectOptions = null;
    private MqttCallbackExtended mqttCallback = null;


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the whole service lifetime so onEvent receives outgoing commands;
        // onDestroy unregisters after releasing the client.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseClient();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request reconnects from scratch, even when a client is already connected.
        initAndConnect(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void connectionLost(Throwable cause) {
        Log.e("MQTTServerService", "-----connectionLost  error  ------>");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // The payload bytes become a string in the platform default charset, and empty payloads
        // are dropped before decoding.
        String str = new String(message.getPayload());
        if (StringUtils.isEmpty(str))
            return;
        handleMessage(str);
    }

    private void handleMessage(String msg) {
        try {
            // Payloads are Base64 text wrapping JSON. The "Met" field picks the event type:
            // "BoxStateUp" maps to the box result, and every other value maps to the boolean
            // result.
            String result = Base64Utils.base64Decode(msg);
            MQTTServerResultBooleanParent parent;
            JSONObject jsonObject = new JSONObject(result);
            if (StringUtils.isEqual(jsonObject.optString("Met"),"BoxStateUp")){
                MQTTServerResultBoxParent parent2 = JsonHelper.fromJson(result,MQTTServerResultBoxParent.class);
                EventBus.getDefault().post(parent2);
            }else {
                parent = JsonHelper.fromJson(result,MQTTServerResultBooleanParent.class);
                EventBus.getDefault().post(parent);
            }


        } catch (JSONException e) {
            // A payload that is not valid JSON is logged and dropped without any event.
            e.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Log.e("MQTTServerService", token + "---------------->deliveryComplete");
    }

    /**
     * Runs on the main thread for each posted command and publishes its content as JSON with the
     * command's own topic, QoS and retained flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdToServerParent cmdToServerParent) {
        publish(JsonHelper.toJson(cmdToServerParent.getCmdToServerContent()), cmdToServerParent.getTopic(), cmdToServerParent.getQos(), cmdToServerParent.isRetained());

    }

    private void initAndConnect(Intent intent) {
        // The id string starts with "1911" plus the device serial and is padded with zeros
        // inserted after those four characters until it reaches 16 characters. Serial "ABC123"
        // gives "1911ABC123", then six zeros yield "1911000000ABC123" and the topic
        // "1911000000ABC123/AppOnlineStorage". A serial longer than 12 characters is left
        // unpadded.
        clientIdBuilder = new StringBuffer("1911");
        clientIdBuilder.append(ParamUtils.getDeviceSn());
        while (clientIdBuilder.length() < 16) {
            clientIdBuilder.insert(4, "0");
        }
        statusTopic[0] = clientIdBuilder.toString() + "/AppOnlineStorage";
        serverUri = AppConstants.MQTT_SERVER_URI;
        // The previous client is disconnected and unregistered before a new one is created, so
        // repeated start commands do not leave an old client attached to this service's callbacks.
        releaseClient();
        mqttClient = new MqttAndroidClient(this, serverUri, clientId);
        subscribeTopics[0] = statusTopic[0];
        // This service is the callback, so the new client's arrivals, lost connections and
        // deliveries all come to the methods above.
        mqttClient.setCallback(this);
        connectOptions = new MqttConnectOptions();
        connectOptions.setCleanSession(cleanSession);
        connectOptions.setConnectionTimeout(connectTimeout);
        connectOptions.setKeepAliveInterval(keepAliveInterval);
        if (StringUtils.isNotEmpty(userName))
            connectOptions.setUserName(userName);
        if (StringUtils.isNotEmpty(password))
            connectOptions.setPassword(password.toCharArray());
        connectOptions.setAutomaticReconnect(automaticReconnect);
        try {
            connect();
        } catch (MqttException e) {
            Log.e("MQTTServerService", e.getMessage() + "-----connect  onFailure  error  ------>");
        }

    }

    public void connect() throws MqttException {
        // The connect call returns at once. Subscription only starts from onSuccess, so subscribe
        // does not run before the connection exists.
        mqttClient.connect(connectOptions, this, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.e("MQTTServerService", "-----connect  success  ------>");
                        connected = true;
                        try {
                            subscribe(subscribeTopics, subscribeQos, MQTTServerService.this);
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        // Failure flags the client as disconnected and posts the error as a
                        // Connect result instead of retrying.
                        Log.e("MQTTServerService", exception.getMessage() + "-----connect  onFailure  error  ------>");
                        connected = false;
                        notifyConnectFailed(exception.getMessage());
                    }
                }
        );

    }

    /**
     * Disconnects the current client, then unregisters its resources. It is not closed: a
     * disconnect already drops its connection from Paho's service, which then refuses close, and
     * a closed connection would be handed to the next client of the same id.
     */
    private void releaseClient() {
        disconnect();
        if (mqttClient != null) {
            mqttClient.unregisterResources();
        }
    }

    /**
     * Skipped when not connected.
     */
    public void disconnect() {
        try {
            if (isConnected())
                mqttClient.disconnect();
        } catch (MqttException e) {
            Log.e("MQTTServerService", e.getMessage() + "-----disconnect  error  ------>");
        }
    }

    public boolean isConnected() {
        boolean result = false;
        // Exceptions from querying the client are treated as not connected, which lets disconnect
        // skip a client in an unusable state.
        try {
            if (mqttClient != null && mqttClient.isConnected())
                result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    public void subscribe(final String[] topics, int[] qos, Context context) throws MqttException {
        // With no client created yet, the request is silently skipped.
        if (mqttClient != null) {
            mqttClient.subscribe(topics, qos, context, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Marks the subscription only when the token reports completion.
                    if (asyncActionToken != null && asyncActionToken.isComplete()) {
                        Log.e("MQTTServerService", "-----subscribe  success  ------>" + new Gson().toJson(topics));
                        subscribed = true;
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("MQTTServerService", "-----subscribe  error  ------>" + exception.getMessage());
                    subscribed = false;
                    notifyConnectFailed(exception.getMessage());
                }
            });
        }
    }


    public void publish(String msg, String topic, int qos, boolean retained) {
        // Empty messages are not sent. The JSON is Base64-encoded before publishing, which is the
        // inverse of handleMessage's decoding.
        if (StringUtils.isEmpty(msg))
            return;
        Log.e("SEND", topic + "---------publish----->" + msg);
        try {
            msg = Base64Utils.base64Encode(msg);
            mqttClient.publish(topic, msg.getBytes(), qos, retained);
        } catch (MqttException e) {
            Log.e("MQTTServerService", e.getMessage() + "-----publish  error  ------>");
        }
    }

    private void notifyConnectFailed(String error) {
        // Builds the same event type as incoming non-box results, with Met "Connect", code 0 and
        // the error text as the message.
        MQTTServerResultBooleanParent parent = new MQTTServerResultBooleanParent();
        parent.setMet("Connect");
        MQTTServerResultBoolean mqttsrb = new MQTTServerResultBoolean();
        mqttsrb.setCode(0);
        mqttsrb.setMsg(error);
        parent.setCon(mqttsrb);
        EventBus.getDefault().post(parent);
    }
}
