package com.brirafen.admin.db.MQTTBean;

/**
 * A command for a locker's main board, posted on the EventBus for the MQTT service to publish:
 * the content goes to topic (the board's client id) with QoS 0 and no retain, as the service
 * publishes everything.
 */
public class CmdToServerParent {
    private CmdToServerContent cmdToServerContent;
    private String topic;
    private int qos = 0;
    private boolean retained = false;

    public CmdToServerParent(CmdToServerContent cmdToServerContent, String topic) {
        this.cmdToServerContent = cmdToServerContent;
        this.topic = topic;
    }

    public CmdToServerContent getCmdToServerContent() {
        return cmdToServerContent;
    }

    public String getTopic() {
        return topic;
    }

    public int getQos() {
        return qos;
    }

    public boolean isRetained() {
        return retained;
    }
}
