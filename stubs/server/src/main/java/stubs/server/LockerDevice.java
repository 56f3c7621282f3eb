// Stands in for the station's MQTT broker and a parcel locker on it (MqttFunctionService's peer): the app
// publishes Base64 JSON {Met, Con} to "0002<sn>/SmartOnlineStorage"; the locker answers on
// "<AppClientId>/AppOnlineStorage" with {Met, Con:{Sn, Code 200, Msg, OperateType}} and, for the open
// commands, a "BoxStateUp" with the boxes it opened.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

/**
 * Runs an in-memory Moquette broker on a free local port and one Paho client that plays the
 * locker. start must come before uri or closeBoxes, since it sets the port and creates the client.
 * Each message on a "<prefix>/SmartOnlineStorage" topic is handed to one worker thread, decoded
 * from Base64 JSON, logged in received and answered on the sender's AppOnlineStorage topic; open
 * commands get a second BoxStateUp. stop disconnects the client, drops queued answers and stops
 * the broker.
 */
public class LockerDevice {
    private final Server broker = new Server();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private MqttClient device;
    private int port;
    /** Every command the locker received, decoded, in order. */
    public final List<JsonObject> received = new CopyOnWriteArrayList<>();

    void start() throws IOException {
        // Port 0 lets the system pick a free port; the socket is closed at once so the broker can
        // bind that port itself.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("websocket_port", "disabled");
        // Anonymous, memory-only broker with websockets off, so nothing outlives the process.
        broker.startServer(new MemoryConfig(p));
        try {
            // The client id is fixed, so only one LockerDevice can be connected to a broker at a
            // time.
            device = new MqttClient(uri(), "locker-standin", new MemoryPersistence());
            device.connect();
            // answered off paho's callback thread: a blocking publish from inside it never completes
            device.subscribe("+/SmartOnlineStorage", 0, (topic, msg) -> worker.execute(() -> answer(topic, msg)));
        } catch (MqttException e) {
            throw new IOException(e);
        }
    }

    /**
     * The client goes before the broker; shutdownNow discards answers still queued, and a failing
     * disconnect is ignored so the broker is still stopped.
     */
    void stop() {
        try {
            if (device != null) {
                device.disconnect();
                device.close();
            }
        } catch (MqttException ignored) {
        }
        worker.shutdownNow();
        broker.stopServer();
    }

    public String uri() {
        return "tcp://127.0.0.1:" + port;
    }

    /**
     * Runs on the worker thread, so answers go out in the order commands arrived.
     */
    private void answer(String topic, MqttMessage msg) {
        String text = new String(msg.getPayload(), StandardCharsets.UTF_8);
        JsonObject cmd = JsonParser.parseString(new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // Logged before answering, so a test sees the command even if publishing the reply fails.
        received.add(cmd);
        String met = str(cmd, "Met");
        JsonObject con = cmd.has("Con") ? cmd.getAsJsonObject("Con") : new JsonObject();
        // The serial is what lies between the 4-character prefix and the slash:
        // "0002ABC/SmartOnlineStorage" gives "ABC".
        String sn = topic.substring(4, topic.indexOf('/'));
        // With no AppClientId the reply still goes out, on "/AppOnlineStorage".
        String reply = str(con, "AppClientId", "") + "/AppOnlineStorage";
        try {
            // Every command gets Code 200; OperateType is echoed back, 0 when absent.
            send(reply, obj("Met", met, "Con", obj("Sn", sn, "Code", 200, "Msg", "成功", "OperateType", num(con, "OperateType", 0))));
            // Any Met starting with "Start", and ReOpenClosedBox, also report their boxes as
            // opened.
            if (met.startsWith("Start") || met.equals("ReOpenClosedBox")) {
                JsonArray boxes = new JsonArray();
                JsonElement list = con.get("BoxList");
                // A missing or non-array BoxList gives an empty list, yet the BoxStateUp is still
                // sent.
                for (JsonElement b : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    // Copied so the command kept in received is not changed by the added
                    // OpenStatus.
                    JsonObject box = b.getAsJsonObject().deepCopy();
                    box.addProperty("OpenStatus", 0);
                    boxes.add(box);
                }
                send(reply, obj("Met", "BoxStateUp", "Con", obj("Sn", sn, "DeskNo", str(con, "DeskNo"), "Code", 200,
                        "Msg", "箱门已打开", "BoxList", boxes)));
            }
        } catch (MqttException e) {
            // A failed publish is only printed; the command stays in received.
            e.printStackTrace();
        }
    }

    /** Test hook: the courier shuts the boxes of a desk; the locker reports them closed (OpenStatus 1). */
    public void closeBoxes(String appClientId, String sn, String deskNo, JsonArray boxes) throws MqttException {
        // Sets OpenStatus on the caller's array in place, so the caller sees the boxes closed too.
        for (JsonElement b : boxes) {
            b.getAsJsonObject().addProperty("OpenStatus", 1);
        }
        send(appClientId + "/AppOnlineStorage", obj("Met", "BoxStateUp", "Con", obj("Sn", sn, "DeskNo", deskNo,
                "Code", 200, "Msg", "箱门已关闭", "BoxList", boxes)));
    }

    private void send(String topic, JsonObject body) throws MqttException {
        // Same framing the app sends: the JSON text as UTF-8, then Base64; QoS 0, not retained.
        byte[] b = Base64.getEncoder().encode(body.toString().getBytes(StandardCharsets.UTF_8));
        device.publish(topic, b, 0, false);
    }
}
