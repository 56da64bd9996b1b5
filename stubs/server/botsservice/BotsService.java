/*
 * Stand-in for the bots service and the card-token service, which can't be had here: one small
 * in-memory HTTP server on loopback, started by the tests. It serves only the endpoints that
 * BotsApiClient and StripeClient call, answering from its own state in the JSON that the SDK's
 * model classes map. Charges are a billing stand-in: they always answer unpaid (402).
 */
package botsservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class BotsService {
    /** This service's own setting, handed out as the app configuration's retry policy. */
    private static final int MAX_RETRIES = 3;

    private final Gson gson = new Gson();
    private final Map<String, AppUser> users = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<String, JsonObject> cardTokens = new HashMap<>();
    private HttpServer server;

    /** One app user, as this service keeps it. */
    public static class AppUser {
        final String appId;
        final JsonObject json = new JsonObject();
        String sessionToken;
        boolean conversationStarted;
        int unreadCount;
        JsonObject card;
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, String> pushTokens = new HashMap<>();
        /** The postbacks and activities received, in order. */
        public final List<JsonObject> events = new ArrayList<>();

        AppUser(String appId, String id) {
            this.appId = appId;
            json.addProperty("_id", id);
        }
    }

    /** An answer: status and JSON body. */
    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Starts the service on a free loopback port. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to use as the clients' base path. */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The app user with this id, or null. */
    public synchronized AppUser user(String id) {
        return users.get(id);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] request = exchange.getRequestBody().readAllBytes();
        Reply reply;
        try {
            reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().split("/"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), request);
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] body = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply route(String method, String[] path, String contentType, byte[] request) {
        // path[0] is empty, as the path starts with "/"
        if (path.length == 3 && path[1].equals("v1") && path[2].equals("tokens") && method.equals("POST")) {
            return createCardToken(parseForm(new String(request, StandardCharsets.UTF_8)));
        }
        if (path.length == 5 && path[1].equals("sdk") && path[2].equals("apps") && path[4].equals("config")) {
            return config();
        }
        if (path.length < 4 || !path[1].equals("apps")) {
            return error(404, "no such endpoint");
        }
        String appId = path[2];
        if (path.length == 4 && path[3].equals("login")) {
            return login(appId, json(request));
        }
        if (!path[3].equals("appusers")) {
            return error(404, "no such endpoint");
        }
        if (path.length == 4) {
            return createAppUser(appId, json(request));
        }
        if (path.length == 5 && path[4].equals("authcode")) {
            return authorizeCode(appId, json(request));
        }
        if (path.length == 5 && path[4].equals("upgrade")) {
            return upgrade(appId, json(request));
        }
        if (path.length == 5 && method.equals("PUT")) {
            return updateAppUser(appId, path[4], json(request));
        }
        AppUser user = users.get(path[4]);
        if (user == null || !user.appId.equals(appId)) {
            return error(404, "no such app user");
        }
        String rest = String.join("/", Arrays.copyOfRange(path, 5, path.length));
        switch (method + " " + rest) {
            case "GET ":
                return new Reply(200, session(user));
            case "POST logout":
                user.sessionToken = null;
                return ok();
            case "POST conversation":
                user.conversationStarted = true;
                return new Reply(200, page(user));
            case "GET messages":
                return new Reply(200, page(user));
            case "POST messages":
                return addMessage(user, json(request).getAsJsonObject("message"), 201);
            case "POST images":
                return addImage(user, contentType, request);
            case "POST postback":
            case "POST conversation/activity":
                user.events.add(json(request));
                return ok();
            case "POST conversation/read":
                user.unreadCount = 0;
                return ok();
            case "POST stripe/customer":
                return updateCustomer(user, json(request));
            case "GET stripe/customer":
                return user.card == null ? error(404, "no card") : new Reply(200, wrap("card", user.card));
            case "POST stripe/transaction":
                return error(402, "payment required");
            default:
                if (method.equals("PUT") && path.length == 7 && path[5].equals("clients")) {
                    user.pushTokens.put(path[6], stringOf(json(request), "pushNotificationToken"));
                    return ok();
                }
                return error(404, "no such endpoint");
        }
    }

    private Reply createAppUser(String appId, JsonObject body) {
        AppUser user = newUser(appId);
        for (String field : new String[] {"userId", "givenName", "surname", "email", "signedUpAt", "properties"}) {
            if (body.has(field)) {
                user.json.add(field, body.get(field));
            }
        }
        user.conversationStarted = stringOf(body, "intent") != null;
        return new Reply(201, session(user));
    }

    private Reply login(String appId, JsonObject body) {
        String userId = stringOf(body, "userId");
        AppUser user = null;
        for (AppUser candidate : users.values()) {
            if (candidate.appId.equals(appId) && userId != null && userId.equals(stringOf(candidate.json, "userId"))) {
                user = candidate;
            }
        }
        if (user == null) {
            AppUser anonymous = users.get(stringOf(body, "appUserId"));
            if (anonymous != null && anonymous.sessionToken != null
                    && anonymous.sessionToken.equals(stringOf(body, "sessionToken"))) {
                user = anonymous;
            }
        }
        if (user == null) {
            user = newUser(appId);
        }
        user.json.addProperty("userId", userId);
        user.sessionToken = newId();
        return new Reply(200, session(user));
    }

    private Reply authorizeCode(String appId, JsonObject body) {
        String code = stringOf(body, "authCode");
        if (code == null || code.isEmpty()) {
            return error(400, "no code");
        }
        AppUser user = users.get(authCodes.get(appId + ":" + code));
        if (user == null) {
            user = newUser(appId);
            authCodes.put(appId + ":" + code, stringOf(user.json, "_id"));
        }
        user.sessionToken = newId();
        return new Reply(200, wrap("appUser", sessionUser(user)));
    }

    private Reply upgrade(String appId, JsonObject body) {
        String clientId = stringOf(body, "clientId");
        for (AppUser user : users.values()) {
            if (user.appId.equals(appId) && user.pushTokens.containsKey(clientId)) {
                return new Reply(200, wrap("appUser", sessionUser(user)));
            }
        }
        return error(404, "no app user for that client");
    }

    private Reply updateAppUser(String appId, String sessionToken, JsonObject body) {
        for (AppUser user : users.values()) {
            if (user.appId.equals(appId) && sessionToken.equals(user.sessionToken)) {
                for (String field : new String[] {"givenName", "surname", "email", "properties"}) {
                    if (body.has(field)) {
                        user.json.add(field, body.get(field));
                    }
                }
                return ok();
            }
        }
        return error(404, "no app user holds that session");
    }

    private Reply addMessage(AppUser user, JsonObject message, int status) {
        message.addProperty("_id", newId());
        message.addProperty("received", System.currentTimeMillis() / 1000.0);
        user.messages.add(message);
        user.conversationStarted = true;
        JsonObject payload = wrap("message", message);
        payload.add("conversation", conversation(user));
        return new Reply(status, payload);
    }

    private Reply addImage(AppUser user, String contentType, byte[] request) {
        Map<String, byte[]> parts = parseMultipart(contentType, request);
        byte[] image = parts.get("source");
        if (image == null || image.length < 2 || image[0] != (byte) 0xFF || image[1] != (byte) 0xD8) {
            return error(400, "no JPEG image");
        }
        JsonObject message = new JsonObject();
        JsonObject sent = json(parts.getOrDefault("message", "{}".getBytes(StandardCharsets.UTF_8)));
        if (sent.has("metadata")) {
            message.add("metadata", sent.get("metadata"));
        }
        message.addProperty("type", "image");
        message.addProperty("role", "appUser");
        message.addProperty("authorId", stringOf(user.json, "_id"));
        return addMessage(user, message, 200);
    }

    private Reply updateCustomer(AppUser user, JsonObject body) {
        JsonObject card = cardTokens.get(stringOf(body, "token"));
        if (card == null) {
            return error(400, "no such token");
        }
        user.card = card;
        user.json.addProperty("hasPaymentInfo", true);
        return ok();
    }

    /**
     * Stripe needs an API key and rejects card numbers that fail its checks. This stub needs no
     * key and only requires four or more characters. It guesses the brand from the leading digits
     * alone and checks no expiry or checksum.
     */
    private Reply createCardToken(Map<String, String> form) {
        String number = form.get("card[number]");
        if (number == null || number.length() < 4) {
            return error(400, "no card number");
        }
        JsonObject card = new JsonObject();
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("brand", number.startsWith("4") ? "Visa"
                : number.startsWith("5") ? "MasterCard"
                : number.startsWith("34") || number.startsWith("37") ? "American Express" : "Unknown");
        String id = "tok_" + newId();
        cardTokens.put(id, card);
        JsonObject token = new JsonObject();
        token.addProperty("id", id);
        token.add("card", card);
        return new Reply(200, token);
    }

    private Reply config() {
        JsonObject config = new JsonObject();
        config.add("app", wrap("status", gson.toJsonTree("active")));
        config.add("baseUrl", wrap("android", gson.toJsonTree(url())));
        config.add("restRetryPolicy", wrap("maxRetries", gson.toJsonTree(MAX_RETRIES)));
        JsonArray integrations = new JsonArray();
        integrations.add(wrap("type", gson.toJsonTree("stripeConnect")));
        config.add("integrations", integrations);
        return new Reply(200, wrap("config", config));
    }

    private AppUser newUser(String appId) {
        AppUser user = new AppUser(appId, newId());
        user.sessionToken = newId();
        users.put(stringOf(user.json, "_id"), user);
        return user;
    }

    private JsonObject sessionUser(AppUser user) {
        JsonObject json = user.json.deepCopy();
        json.addProperty("sessionToken", user.sessionToken);
        return json;
    }

    private JsonObject session(AppUser user) {
        JsonObject session = page(user);
        JsonObject appUser = user.json.deepCopy();
        appUser.addProperty("conversationStarted", user.conversationStarted);
        session.add("appUser", appUser);
        session.addProperty("sessionToken", user.sessionToken);
        return session;
    }

    private JsonObject page(AppUser user) {
        JsonObject page = new JsonObject();
        if (user.conversationStarted) {
            page.add("conversation", conversation(user));
        }
        page.add("messages", gson.toJsonTree(user.messages));
        page.addProperty("hasPrevious", false);
        return page;
    }

    private JsonObject conversation(AppUser user) {
        JsonObject conversation = new JsonObject();
        conversation.addProperty("_id", "c_" + stringOf(user.json, "_id"));
        conversation.addProperty("unreadCount", user.unreadCount);
        return conversation;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Splits a multipart/form-data body into its parts' contents, by part name. */
    private static Map<String, byte[]> parseMultipart(String contentType, byte[] request) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so binary parts survive the split
        String body = new String(request, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headersEnd < 0 || nameStart < 0 || nameStart > headersEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String content = part.substring(headersEnd + 4, part.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static JsonObject json(byte[] request) {
        return JsonParser.parseString(new String(request, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String stringOf(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject wrap(String field, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(field, value);
        return object;
    }

    private static Reply ok() {
        return new Reply(200, new JsonObject());
    }

    private static Reply error(int status, String message) {
        return new Reply(status, wrap("error", new Gson().toJsonTree(message)));
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
