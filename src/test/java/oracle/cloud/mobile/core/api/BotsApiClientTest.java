/*
 * Exercises the SDK's REST calls over real HTTP against a local service that is started before
 * each test and stopped after it. Every request goes through call, which blocks the test thread
 * while draining the main looper, so steps run in sequence and each callback is also checked to
 * arrive on the main thread. Failures come back as responses with status codes rather than
 * exceptions: 404 for unknown users, 400 for bad input, 402 for a refused charge and 408 for
 * network failures. The tests cover an app user's sign-up, login, profile, push token, code
 * authorization and logout, then messages and events, app configuration, card tokens and charges,
 * null or unreachable targets and non-ASCII header values.
 */
package oracle.cloud.mobile.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import botsservice.BotsService;
import oracle.cloud.mobile.core.CreditCard;
import oracle.cloud.mobile.core.model.Action;
import oracle.cloud.mobile.core.model.AppConfig;
import oracle.cloud.mobile.core.model.Coordinates;
import oracle.cloud.mobile.core.model.Message;
import oracle.cloud.mobile.core.model.User;
import oracle.cloud.mobile.core.model.response.AppUserResponse;
import oracle.cloud.mobile.core.model.response.CardResponse;
import oracle.cloud.mobile.core.model.response.EmptyResponse;
import oracle.cloud.mobile.core.model.response.IdResponse;
import oracle.cloud.mobile.core.model.response.InfoResponse;
import oracle.cloud.mobile.core.model.response.MessageResponse;
import oracle.cloud.mobile.core.model.response.ObjectResponse;
import oracle.cloud.mobile.core.model.response.Response;
import oracle.cloud.mobile.core.model.response.UserResponse;
import oracle.cloud.mobile.core.model.IntentRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's REST jobs, through ClientFactory's transport, against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsApiClientTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own service
     * object.
     */
    private final BotsService service = new BotsService();
    private BotsApiClient api;
    /**
     * Client details passed to several calls. singletonMap is immutable, so any attempt to modify
     * it throws.
     */
    private final Map<String, Object> client = Collections.singletonMap("id", "client-1");

    @Before
    public void startService() throws Exception {
        service.start();
        api = new BotsApiClient(clientAt(service.url()), "app1");
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Each call builds a separate BaseClient, so the tests that point at other hosts do not change
     * the shared api.
     */
    private static BaseClient clientAt(String url) {
        BaseClient baseClient = ClientFactory.create();
        baseClient.setBasePath(url);
        return baseClient;
    }

    /** Runs the request, then the main looper until its callback has run there. */
    private static <T extends Response> T call(Consumer<ResultCallback<T>> request) {
        // The result is written on the main looper and read on the test thread, hence the
        // AtomicReference.
        AtomicReference<T> result = new AtomicReference<>();
        request.accept(response -> {
            // idle() runs queued main-looper tasks on the test thread, so a callback delivered on
            // another thread fails this assertion inside the test.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            result.set(response);
        });
        // Ten-second budget. A callback that passes a null response is treated as no callback and
        // fails after the deadline.
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yields so the worker thread doing the HTTP request can make progress between idle
            // passes.
            Thread.yield();
        }
        assertNotNull("no callback", result.get());
        return result.get();
    }

    /**
     * Creates an app user with the given intent, which may be null, and returns the user as the
     * server stored it, requiring 201 Created.
     */
    private User newUser(String intent) {
        User user = new User();
        user.setGivenName("Ana");
        IntentRequest request = new IntentRequest(user);
        request.setIntent(intent);
        UserResponse response = call(cb -> api.createAppUser(request, cb));
        assertEquals(201, response.getStatusCode());
        return response.getBody().getAppUser();
    }

    @Test
    public void appUserAndSession() {
        User user = new User();
        user.setGivenName("Ana");
        user.getProperties().put("plan", "gold");
        // Marks the user as changed, with a custom property, so the property is expected back on
        // the created app user.
        user.setModified(true);
        IntentRequest request = new IntentRequest(user);
        request.mergeProperties(client);
        UserResponse created = call(cb -> api.createAppUser(request, cb));
        assertTrue(created.isSuccessful());
        User appUser = created.getBody().getAppUser();
        assertEquals("Ana", appUser.getGivenName());
        assertEquals("gold", appUser.getProperties().get("plan"));
        // A newly created app user has not started a conversation.
        assertFalse(appUser.isConversationStarted());
        String anonymousToken = created.getBody().getSessionToken();

        // the anonymous user logs in under a user id and keeps its app user
        appUser.setUserId("ana@example.com");
        // Logging in uses the anonymous session token, and the server keeps the same app user id
        // while issuing a new token.
        UserResponse login = call(cb -> api.login(appUser, anonymousToken, client, cb));
        assertEquals(appUser.getId(), login.getBody().getAppUser().getId());
        assertEquals("ana@example.com", login.getBody().getAppUser().getUserId());
        String token = login.getBody().getSessionToken();
        assertNotEquals(anonymousToken, token);

        // Only the id and the changed fields are set, and the update is authorized by the
        // logged-in token, not the anonymous one.
        User changes = new User();
        changes.setId(appUser.getId());
        changes.setSurname("Silva");
        changes.setEmail("ana@example.com");
        // With no assignment target T would be inferred as Response, and the lambda's callback
        // would not match the method's parameter type; the cast pins T to EmptyResponse.
        assertEquals(200, call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.updateAppUser(changes, token, cb)).getStatusCode());
        UserResponse fetched = call(cb -> api.getAppUser(appUser, cb));
        assertEquals("Silva", fetched.getBody().getAppUser().getSurname());
        assertEquals("ana@example.com", fetched.getBody().getAppUser().getEmail());

        assertTrue(call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.updatePushToken(appUser, "device-1", "push-1", cb)).isSuccessful());
        // Upgrading by the device id that was just registered with a push token returns the same
        // app user; an unregistered device gets 404.
        AppUserResponse upgraded = call(cb -> api.upgradeAppUser("device-1", cb));
        assertEquals(appUser.getId(), upgraded.getBody().getAppUser().getId());
        assertEquals(404, call((Consumer<ResultCallback<AppUserResponse>>) cb -> api.upgradeAppUser("device-2", cb)).getStatusCode());

        AppUserResponse authorized = call(cb -> api.authorizeCode("code-7", client, cb));
        assertNotNull(authorized.getBody().getAppUser().getSessionToken());
        // Authorizing the same code twice yields the same app user, while an empty code is
        // rejected with 400.
        AppUserResponse again = call(cb -> api.authorizeCode("code-7", client, cb));
        assertEquals(authorized.getBody().getAppUser().getId(), again.getBody().getAppUser().getId());
        assertEquals(400, call((Consumer<ResultCallback<AppUserResponse>>) cb -> api.authorizeCode("", client, cb)).getStatusCode());

        // Logout takes the app user and client details, not the session token, yet afterwards the
        // earlier token is refused.
        assertTrue(call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.logout(appUser, client, cb)).isSuccessful());
        // the session has ended: its token no longer names the user
        assertEquals(404, call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.updateAppUser(changes, token, cb)).getStatusCode());
    }

    @Test
    public void conversation() {
        User user = newUser(null);
        // A conversation is started under the "greet" intent for a user created without one.
        InfoResponse started = call(cb -> api.startConversation("greet", user, cb));
        assertNotNull(started.getBody().getConversation().getId());

        // No type is set; the server still answers 201 and assigns the id.
        Message text = new Message();
        text.setText("hello");
        text.setAuthorId(user.getId());
        MessageResponse sent = call(cb -> api.sendMessage(user, text, client, cb));
        assertEquals(201, sent.getStatusCode());
        assertNotNull(sent.getBody().getMessage().getId());
        assertEquals("hello", sent.getBody().getMessage().getText());

        Message location = new Message();
        // The type string matches MessageType.Location's value.
        location.setType("location");
        location.setCoordinates(new Coordinates(45.5, -73.6));
        MessageResponse located = call(cb -> api.sendMessage(user, location, client, cb));
        // Boxing the expected value makes JUnit compare two Objects; JUnit 4's double overload
        // without a delta always fails.
        assertEquals(Double.valueOf(-73.6), located.getBody().getMessage().getCoordinates().getLng());

        Message imageMessage = new Message();
        imageMessage.setMetadata(Collections.singletonMap("caption", "receipt"));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The image travels in the core Message wrapper; the server sets the type to image and
        // returns the caption metadata unchanged.
        MessageResponse image = call(cb -> api.sendImage(user, new oracle.cloud.mobile.core.Message(imageMessage, bitmap), client, cb));
        assertTrue(image.isSuccessful());
        assertEquals("image", image.getBody().getMessage().getType());
        assertEquals("receipt", image.getBody().getMessage().getMetadata().get("caption"));

        List<Message> messages = call((Consumer<ResultCallback<InfoResponse>>) cb -> api.getMessages(user, cb)).getBody().getMessages();
        assertEquals(3, messages.size());
        assertEquals("hello", messages.get(0).getText());
        assertEquals("location", messages.get(1).getType());
        assertEquals("image", messages.get(2).getType());
        // compareTo compares received times by whole part only, so messages stored within the same
        // second compare as 0, hence less than or equal rather than less than.
        assertTrue(messages.get(0).compareTo(messages.get(2)) <= 0);

        // An action holding only an id is enough for a postback.
        Action action = new Gson().fromJson("{\"_id\":\"act-1\"}", Action.class);
        assertTrue(call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.sendPostback(user, action, client, cb)).isSuccessful());
        assertTrue(call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.sendActivity(user, "typing:start", client, cb)).isSuccessful());
        // The service records events in order, so the postback is at index 0 and the typing
        // activity at index 1.
        assertEquals("act-1", service.user(user.getId()).events.get(0).getAsJsonObject("postback").get("actionId").getAsString());
        assertEquals("typing:start", service.user(user.getId()).events.get(1).getAsJsonObject("activity").get("type").getAsString());
        assertTrue(call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.markConversationRead(user, cb)).isSuccessful());
        // After marking the conversation read, a fresh fetch reports zero unread messages.
        assertEquals(0, call((Consumer<ResultCallback<InfoResponse>>) cb -> api.getMessages(user, cb)).getBody().getConversation().getUnreadCount());
    }

    @Test
    public void configuration() {
        ObjectResponse response = call(cb -> api.getAppConfig(cb));
        AppConfig config = response.getBody().getConfig();
        assertEquals("active", config.getApp().getStatus());
        // The base URL the service reports for Android is its own URL, so later calls built from
        // the config would reach it.
        assertEquals(service.url(), config.getBaseUrl().getAndroid());
        assertEquals(1, config.getIntegrations().size());
        // Only the retry count comes from the service in this response.
        assertEquals(3, config.getRestRetryPolicy().getMaxRetries());
        // keys the service leaves out keep their defaults
        assertEquals(2, config.getRestRetryPolicy().getBackoffMultiplier());
        assertEquals(60, config.getRestRetryPolicy().getRegularInterval());
        assertEquals(15, config.getRestRetryPolicy().getAggressiveInterval());
    }

    @Test
    public void payments() {
        User user = newUser("pay");
        BaseClient stripeBase = ClientFactory.create();
        StripeClient cards = new StripeClient(stripeBase);
        // the constructor points the client at the card-token host; point it at the stand-in
        stripeBase.setBasePath(service.url());

        // The card-token client answers with an id starting with tok_, and an empty card number
        // gets 400.
        IdResponse token = call(cb -> cards.createCardToken(new CreditCard("4242424242424242", 2030, 2, "123"), cb));
        assertTrue(token.getBody().getId().startsWith("tok_"));
        assertEquals(400, call((Consumer<ResultCallback<IdResponse>>) cb -> cards.createCardToken(new CreditCard("", 2030, 2, "123"), cb)).getStatusCode());

        // No customer exists until a valid token is attached: 404 before, and 400 for a token the
        // service never issued.
        assertEquals(404, call((Consumer<ResultCallback<CardResponse>>) cb -> api.getStripeCustomer(user, cb)).getStatusCode());
        assertEquals(400, call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.updateStripeCustomer(user, "tok_unknown", cb)).getStatusCode());
        assertTrue(call((Consumer<ResultCallback<EmptyResponse>>) cb -> api.updateStripeCustomer(user, token.getBody().getId(), cb)).isSuccessful());
        CardResponse customer = call(cb -> api.getStripeCustomer(user, cb));
        // The service reports the last four digits and the brand of the card behind the token.
        assertEquals("4242", customer.getBody().getCard().getLast4());
        assertEquals("Visa", customer.getBody().getCard().getBrand());

        // An action with an amount of 500 is charged with the token; the service refuses it with
        // 402, which isSuccessful treats as failure because it is outside 2xx.
        Action action = new Gson().fromJson("{\"_id\":\"buy\",\"amount\":500}", Action.class);
        EmptyResponse charge = call(cb -> api.stripeCharge(user, action, token.getBody().getId(), cb));
        assertEquals(402, charge.getStatusCode());
        assertFalse(charge.isSuccessful());
    }

    @Test
    public void nullUserSendsNothingAndUnknownUserIs404() throws Exception {
        Action action = new Gson().fromJson("{\"_id\":\"buy\"}", Action.class);
        AtomicReference<Response> called = new AtomicReference<>();
        // With a null user these calls must return without a request or a callback. The sleep and
        // idle give any stray callback time to reach the main looper before the null check.
        api.updatePushToken(null, "device", "push", called::set);
        api.updateAppUser(null, "token", called::set);
        api.getMessages(null, called::set);
        api.stripeCharge(null, action, "tok", called::set);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(called.get());

        User stranger = new User();
        // An unknown id that holds a path separator must still come back as an ordinary 404
        // response, not an exception or a missing callback.
        stranger.setId("nobody/here");
        UserResponse response = call(cb -> api.getAppUser(stranger, cb));
        assertEquals(404, response.getStatusCode());
        assertFalse(response.isSuccessful());
    }

    @Test
    public void unreachableServerAnswers408() throws Exception {
        int port;
        // Port 0 picks a free port; closing the socket at the end of the block leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        BotsApiClient offline = new BotsApiClient(clientAt("http://127.0.0.1:" + port), "app1");
        ObjectResponse response = call(cb -> offline.getAppConfig(cb));
        // A refused connection is reported as status 408 with a null body, not as an exception.
        assertEquals(408, response.getStatusCode());
        assertNull(response.getBody());

        // the connection drops while the body is read
        try (ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = dropping.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // Reads request lines until the blank line that ends the headers, so the reply
                    // is sent only after the whole request has arrived.
                    while (!request.readLine().isEmpty()) {
                    }
                    // Announces 100 body bytes but sends one and closes the socket, so the client
                    // fails while reading the body.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }).start();
            BotsApiClient dropped = new BotsApiClient(clientAt("http://127.0.0.1:" + dropping.getLocalPort()), "app1");
            // A dropped body is also reported as 408. The cast lets the method reference stand in
            // for the Consumer and fixes T.
            assertEquals(408, call((Consumer<ResultCallback<ObjectResponse>>) dropped::getAppConfig).getStatusCode());
        }
    }

    @Test
    public void headerValuesLoseTheirAccents() throws Exception {
        // Port 0 on loopback picks a free port; the handler records the X-User header and replies
        // 204 with no body (length -1).
        HttpServer echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicReference<String> arrived = new AtomicReference<>();
        echo.createContext("/", exchange -> {
            arrived.set(exchange.getRequestHeaders().getFirst("X-User"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        echo.start();
        try {
            BaseClient baseClient = clientAt("http://127.0.0.1:" + echo.getAddress().getPort());
            Map<String, String> headers = new HashMap<>();
            headers.put("X-User", "José 日本 Müller");
            // These headers go on every request of this client, including the config request
            // below.
            baseClient.setHeaders(headers);
            assertEquals(204, call((Consumer<ResultCallback<ObjectResponse>>) cb -> new BotsApiClient(baseClient, "app1").getAppConfig(cb)).getStatusCode());
            // Accented letters lose their marks (é to e, ü to u) and the two CJK characters are
            // dropped, leaving two spaces between the words.
            assertEquals("Jose  Muller", arrived.get());
        } finally {
            // stop(0) shuts the server down without waiting, even when an assertion above failed.
            echo.stop(0);
        }
    }
}
