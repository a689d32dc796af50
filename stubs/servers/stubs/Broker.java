// Stands in for the cloud MQTT broker (broker.example): Moquette in this JVM, TLS only, on 127.0.0.1:8883, with the
// server certificate of server.jks (IP 127.0.0.1, signed by the CA the app ships as assets/ca.crt). Clients log in with
// an activated account of the Backend (user name and Base64(MD5) password). Behind it sit the devices' cloud links: a
// command published on iwater/<token>/sub, iheater/<token>/sub or sub/<token> reaches that device, whose answer is
// published on iwater/<token>, iheater/<token> or show/<token>; and the filter-order desk, which takes an ORDER on
// iwater/orders/sub from the device's owner and confirms it on iwater/orders.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class Broker {
    private static final String KEY_STORE = "stubs/servers/server.jks", KEY_STORE_PASSWORD = "stubpass";
    /** Orders received by the filter-order desk. */
    public final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    private final Backend backend;
    private final Device[] devices;
    private final Server server = new Server();

    Broker(Backend backend, Device[] devices) {
        this.backend = backend;
        this.devices = devices;
    }

    void stop() {
        server.stopServer();
    }

    void start() throws Exception {
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", "disabled");
        properties.setProperty("ssl_port", "8883");
        properties.setProperty("jks_path", new File(KEY_STORE).getAbsolutePath());
        properties.setProperty("key_store_password", KEY_STORE_PASSWORD);
        properties.setProperty("key_manager_password", KEY_STORE_PASSWORD);
        properties.setProperty("allow_anonymous", "false");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        AbstractInterceptHandler devicesLink = new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "devices";
            }

            @Override
            public void onPublish(InterceptPublishMessage message) {
                String payload = message.getPayload().toString(StandardCharsets.UTF_8);
                System.out.println("[broker] " + message.getTopicName() + " " + payload);
                route(message.getTopicName(), payload);
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }
        };
        // no ACL: Moquette lets every client read and write every topic
        server.startServer(new MemoryConfig(properties), Collections.singletonList(devicesLink), null,
                (clientId, user, password) -> backend.checkLogin(user, new String(password, StandardCharsets.UTF_8)),
                null);
    }

    private void route(String topic, String payload) {
        JsonObject command = JsonParser.parseString(payload).getAsJsonObject();
        if (topic.equals("iwater/orders/sub")) {
            // the desk confirms an order from the device's owner
            String user = Backend.text(command, "username"), deviceId = Backend.text(command, "deviceId");
            if ("ORDER".equals(Backend.text(command, "type")) && backend.owns(user, deviceId)) {
                orders.add(command);
                JsonObject data = new JsonObject(), answer = new JsonObject();
                data.addProperty("deviceId", deviceId);
                data.addProperty("username", user);
                answer.add("data", data);
                publish("iwater/orders", answer.toString());
            }
            return;
        }
        for (Device device : devices) {
            String prefix = device.name.substring(0, device.name.indexOf('_'));
            String answerTopic = topic.equals(prefix + "/" + device.token + "/sub") ? prefix + "/" + device.token
                    : topic.equals("sub/" + device.token) && device instanceof IFreezer ? "show/" + device.token : null;
            if (answerTopic != null) {
                String answer = device.command(command, false);
                if (answer != null) {
                    publish(answerTopic, answer);
                }
            }
        }
    }

    private void publish(String topic, String payload) {
        System.out.println("[broker] " + topic + " <- " + payload);
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "devices");
    }
}
