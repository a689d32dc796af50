// Stands in for what the three devices share (IWater, IHeater, IFreezer extend it): a 48-character credential, fixed
// by its kind and address, whose first 8 characters are the device token, the name "<kind>_<token>", the device
// password ("admin" until changed), the Wi-Fi it was given, and the commands every kind answers (RDAT status, PSCD
// password change, FRST 10 statistics reset). Commands come over MQTT (Broker) and over the device's own WebSocket
// server on <ip>:7658, which first wants the password. Every answer carries "abbrName", as the app's LAN link passes
// on only texts naming a device.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public abstract class Device {
    public final String ip, token, credential, name;
    public String passcode = "admin", ssid = "HomeWifi";
    public int rssi = 80;
    /** The last command received, over MQTT or WebSocket. */
    public JsonObject lastCommand;
    private long lastAdvance = System.currentTimeMillis();

    Device(String kind, String ip) {
        this.ip = ip;
        // a device keeps its serial: the credential follows from its kind and address, the same on every run
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest((kind + ip).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        credential = hex.substring(0, 48);
        token = credential.substring(0, 8);
        name = kind + "_" + token;
    }

    /** The status message (type SHW) this device publishes, computed from its state now. */
    public synchronized String status() {
        advance();
        JsonObject json = new JsonObject();
        json.addProperty("type", "SHW");
        json.addProperty("abbrName", name);
        json.addProperty("time", System.currentTimeMillis() / 1000);
        json.addProperty("ssid", ssid);
        json.addProperty("rssi", rssi);
        fillStatus(json);
        return json.toString();
    }

    abstract void fillStatus(JsonObject json);

    /** Lets the state follow the time passed since the last look (heating, power use). */
    void advance(double seconds) {
    }

    /** Zeroes the statistics; false where the device keeps none. */
    boolean resetStatistics() {
        return false;
    }

    /** A command of this kind only; null when it gets no answer on this link. */
    String kindCommand(String type, JsonObject command, boolean lan) {
        return null;
    }

    /** Handles one command; returns the answer to publish or send, or null for none. */
    synchronized String command(JsonObject command, boolean lan) {
        advance();
        lastCommand = command;
        String type = Backend.text(command, "type");
        switch (type) {
            case "RDAT":
                return status();
            case "PSCD":
                boolean changed = passcode.equals(Backend.text(command, "old")) && !Backend.text(command, "value").isEmpty();
                if (changed) {
                    passcode = Backend.text(command, "value");
                }
                return answer(changed);
            case "FRST":
                if (command.get("value").getAsInt() == 10) {
                    return answer(resetStatistics());
                }
        }
        return kindCommand(type, command, lan);
    }

    String answer(boolean success) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "RSPC");
        json.addProperty("value", success ? "OK" : "FAIL");
        json.addProperty("abbrName", name);
        return json.toString();
    }

    private void advance() {
        long now = System.currentTimeMillis();
        advance((now - lastAdvance) / 1000.0);
        lastAdvance = now;
    }

    /** The discovery answer: {"name", "ip"}. */
    String who() {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("ip", ip);
        return json.toString();
    }

    static String decimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private WebSocketServer webSocket;

    void start() {
        webSocket = new WebSocketServer(new InetSocketAddress(ip, 7658)) {
            @Override
            public void onOpen(WebSocket connection, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket connection, String text) {
                System.out.println("[" + name + "] ws " + text);
                connection.send(lan(connection, text));
            }

            @Override
            public void onError(WebSocket connection, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart() {
            }
        };
        webSocket.setReuseAddr(true);
        webSocket.start();
    }

    void stop() throws InterruptedException {
        webSocket.stop(1000);
    }

    /** One WebSocket text: "RQIP" (the scan), the password (plain or STCF), or a command once unlocked. */
    private String lan(WebSocket connection, String text) {
        if (Lan.REQUEST.equals(text)) {
            return who();
        }
        JsonObject command = JsonParser.parseString(text).getAsJsonObject();
        if (command.has("passcode")) {
            synchronized (this) {
                connection.setAttachment(passcode.equals(Backend.text(command, "passcode")));
            }
            if (!(Boolean) connection.getAttachment()) {
                return "Authenticate Fail";
            }
            if (!"STCF".equals(Backend.text(command, "type"))) {
                return name;
            }
            // provisioning: the name, then the credential the app registers the device with
            connection.send(name);
            return credential;
        }
        if (!Boolean.TRUE.equals(connection.getAttachment())) {
            return "Authenticate Fail";
        }
        String answer = command(command, true);
        return answer != null ? answer : answer(false);
    }
}
