// Stands in for the app's cloud REST backend (appserver.example, http://127.0.0.1:80): the 18 endpoints under
// /api/v1/ and /api/app-version. Accounts, SMS codes, tokens, each user's devices and notifications live in memory;
// an SMS it "sends" is printed and kept (lastSms). Passwords are kept as the app sends them, Base64(MD5(password)).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    private String lastSms;
    /** One account. */
    public static class User {
        public String username, password, fullname, address, birthday, email, imageUrl, fcmToken = "";
        public String gender = "0", smsCode, resetKey;
        public boolean activated;
        int smsCount;
        /** Device id (token) → {"id", "name" (custom name), "device": {"abbrName", "model"}}. */
        public final Map<String, JsonObject> devices = new LinkedHashMap<>();
        public final List<JsonObject> notifications = new ArrayList<>();
    }

    private static final int SMS_LIMIT = 5;
    /** The release date of the app's own build: the app needs no update. */
    private static final String ANDROID_VERSION = "2021-03-22T00:00:00.000+0000";

    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastNotificationId;

    private HttpServer server;

    private record Reply(int code, String body) {
    }

    void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/api/", this::exchange);
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    public static String hash(String password) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)));
    }

    /** An account that is already activated, for the start and the tests. */
    public synchronized User addUser(String userName, String password) throws Exception {
        User user = new User();
        user.username = userName;
        user.password = hash(password);
        user.activated = true;
        users.put(userName, user);
        return user;
    }

    /** The code of the last SMS sent, to whichever user. */
    public String lastSms() {
        return lastSms;
    }

    /** A notification the user's next notification/latest returns. */
    public synchronized void notify(String userName, String title, String html) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", ++lastNotificationId);
        notification.addProperty("title", title);
        notification.addProperty("content", html);
        notification.addProperty("epoch", String.valueOf(System.currentTimeMillis() / 1000));
        users.get(userName).notifications.add(notification);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/(v1/)?", "");
        Reply reply;
        try {
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            synchronized (this) {
                reply = answer(path, query, body, auth == null ? "" : auth.replaceFirst("^Bearer ", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "{}");
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + text + " -> " + reply.code + " " + reply.body);
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Reply answer(String path, Map<String, String> query, JsonObject body, String token) throws Exception {
        User user;
        switch (path) {
            case "app-version":
                return ok(wrap("data", wrap("androidVersion", new JsonPrimitive(ANDROID_VERSION))));
            case "auth/login":
                // ReLogin: phoneNumber = dial code, userName, email = password hash, firebaseId = FCM token
                user = users.get(text(body, "userName"));
                if (user == null) {
                    return new Reply(404, "{}");
                }
                if (!user.password.equals(text(body, "email"))) {
                    return new Reply(503, "{}");
                }
                if (!user.activated) {
                    return new Reply(417, "{}");
                }
                user.fcmToken = text(body, "firebaseId");
                String newToken = hex(16);
                tokens.put(newToken, user.username);
                JsonObject login = wrap("user", userJson(user));
                login.addProperty("id_token", newToken);
                return ok(login);
            case "user/create":
                String name = text(body, "phonenumber");
                if (users.containsKey(name)) {
                    return new Reply(409, "{}");
                }
                user = new User();
                user.username = name;
                user.password = text(body, "password");
                users.put(name, user);
                sms(user);
                return new Reply(201, "{}");
            case "account/activate":
                user = users.get(query.get("username"));
                if (user == null) {
                    return new Reply(404, "{}");
                }
                // a used code is cleared, so a second activation fails too
                if (!query.get("sms").equals(user.smsCode)) {
                    return new Reply(400, "{}");
                }
                user.activated = true;
                user.smsCode = null;
                return ok("{}");
            case "account/resend-sms":
            case "user/forgetPwd-sms":
                user = users.get(query.get(path.startsWith("account") ? "username" : "phonenumber"));
                if (user == null) {
                    return new Reply(404, "{}");
                }
                if (user.smsCount >= SMS_LIMIT) {
                    return new Reply(412, "{}");
                }
                sms(user);
                return ok("{}");
            case "user/forgetPwd-confirm-sms":
                user = users.get(text(body, "username"));
                if (user == null || !text(body, "smsCode").equals(user.smsCode)) {
                    return new Reply(400, "{}");
                }
                user.smsCode = null;
                user.resetKey = hex(10);
                return ok(userJson(user));
            case "user/recoveryPwd":
                for (User each : users.values()) {
                    if (text(body, "key").equals(each.resetKey)) {
                        each.password = text(body, "newPassword");
                        each.resetKey = null;
                        return ok("{}");
                    }
                }
                return new Reply(400, "{}");
            case "user/forgetPwd":
                for (User each : users.values()) {
                    if (text(body, "email").equals(each.email)) {
                        each.resetKey = hex(10);
                        System.out.println("[backend] e-mail to " + each.email + ": reset key " + each.resetKey);
                        return ok("\"OK\"");
                    }
                }
                return new Reply(400, "{}");
        }
        user = users.get(tokens.getOrDefault(token, ""));
        if (user == null) {
            return new Reply(401, "{}");
        }
        JsonObject device;
        switch (path) {
            case "auth/logout":
                tokens.remove(token);
                return ok("\"OK\"");
            case "user/changePwd":
                if (!user.password.equals(text(body, "oldPassword"))) {
                    return new Reply(403, "{}");
                }
                // a new password must differ from the current one
                if (user.password.equals(text(body, "newPassword"))) {
                    return new Reply(400, "{}");
                }
                user.password = text(body, "newPassword");
                return ok("\"OK\"");
            case "user/update":
                if (body.has("fullname")) {
                    user.fullname = text(body, "fullname");
                }
                if (body.has("address")) {
                    user.address = text(body, "address");
                }
                if (body.has("gender")) {
                    user.gender = text(body, "gender");
                }
                if (!text(body, "birthday").isEmpty()) {
                    // typed as dd/MM/yyyy, kept in the server's form; an empty one is no birthday
                    user.birthday = LocalDate.parse(text(body, "birthday"), DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "T00:00:00+0000";
                }
                return ok(userJson(user));
            case "user/getCurrentFcmToken":
                return ok(wrap("data", new JsonPrimitive(user.fcmToken)));
            case "device/all-by-current-user":
                JsonArray list = new JsonArray();
                user.devices.values().forEach(list::add);
                return ok(list);
            case "user/addDevice":
                // the body is the app's DeviceModel: id = token, name = abbrName, customName
                JsonObject kind = new JsonObject();
                kind.addProperty("abbrName", text(body, "name"));
                kind.addProperty("model", text(body, "model"));
                device = new JsonObject();
                device.addProperty("id", text(body, "id"));
                device.addProperty("name", text(body, body.has("customName") ? "customName" : "name"));
                device.add("device", kind);
                user.devices.put(text(body, "id"), device);
                return ok("{}");
            case "user/removeDevice":
                return user.devices.remove(text(body, "id")) == null ? new Reply(404, "{}") : ok("{}");
            case "user/changeCustomeDeviceName":
                device = user.devices.get(text(body, "id"));
                if (device == null) {
                    return new Reply(404, "{}");
                }
                device.addProperty("name", text(body, "name"));
                return ok("{}");
            case "notification/latest":
                JsonArray notifications = new JsonArray();
                int fromId = Integer.parseInt(query.get("fromId"));
                user.notifications.stream().filter(each -> each.get("id").getAsInt() > fromId).forEach(notifications::add);
                return ok(notifications);
            case "model/all":
                // the purifier models on sale: name and filters (the app shows their count)
                JsonArray models = new JsonArray();
                for (int count : new int[]{5, 7, 9}) {
                    JsonArray filters = new JsonArray();
                    for (int stage = 0; stage < count; stage++) {
                        filters.add(wrap("name", new JsonPrimitive(IWater.STAGES[stage])));
                    }
                    JsonObject model = new JsonObject();
                    model.addProperty("model", "RO-" + count);
                    model.add("lstFilters", filters);
                    models.add(model);
                }
                return ok(models);
        }
        return new Reply(404, "{}");
    }

    private void sms(User user) {
        user.smsCount++;
        user.smsCode = String.format("%05d", random.nextInt(100000));
        lastSms = user.smsCode;
        System.out.println("[backend] SMS to " + user.username + ": " + user.smsCode);
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("username", user.username);
        json.addProperty("phonenumber", user.username);
        json.addProperty("fullname", user.fullname);
        json.addProperty("address", user.address);
        json.addProperty("gender", user.gender);
        json.addProperty("birthday", user.birthday);
        json.addProperty("resetKey", user.resetKey);
        json.addProperty("imageUrl", user.imageUrl);
        return json;
    }

    private static Reply ok(Object body) {
        return new Reply(200, body.toString());
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String hex(int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            out.append(String.format("%02x", random.nextInt(256)));
        }
        return out.toString();
    }

    /** Whether the MQTT login (user name, Base64(MD5) password) belongs to an activated account. */
    boolean checkLogin(String userName, String password) {
        User user = users.get(userName);
        return user != null && user.activated && user.password.equals(password);
    }

    /** Whether the user has the device in the account (for the filter-order desk). */
    boolean owns(String userName, String deviceId) {
        User user = users.get(userName);
        return user != null && user.devices.containsKey(deviceId);
    }
}
