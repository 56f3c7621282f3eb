package com.brirafen.admin.utils;

public class AppConstants {
    /** The MQTT broker; the mqtt.serverUrl property points it elsewhere (as for MqttFunctionService). */
    public static final String MQTT_SERVER_URI = System.getProperty("mqtt.serverUrl", "tcp://mqtt.broker.example:1883");
}
