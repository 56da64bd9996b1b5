/*
 * Wraps the chat service's REST endpoints for one app id on top of a BaseClient. Each method
 * builds its body as nested maps or passes a model object, formats a path from appId and usually
 * the user's encoded id, and sends it as JSON, as a JSON PUT, through the form path or as a
 * multipart body. Its response callback decodes the text with the BaseClient serializer into the
 * endpoint's payload class and passes status, headers and payload to the ResultCallback as a typed
 * Response. A null ResultCallback discards the response. Only methods guarded by checkUser
 * tolerate a null user.
 */
package oracle.cloud.mobile.core.api;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import oracle.cloud.mobile.core.Message;
import oracle.cloud.mobile.core.MessageType;
import oracle.cloud.mobile.core.model.Action;
import oracle.cloud.mobile.core.model.AppUserPayload;
import oracle.cloud.mobile.core.model.CardPayload;
import oracle.cloud.mobile.core.model.ConfigResponse;
import oracle.cloud.mobile.core.model.ConversationPage;
import oracle.cloud.mobile.core.model.ConversationPayload;
import oracle.cloud.mobile.core.model.IntentRequest;
import oracle.cloud.mobile.core.model.User;
import oracle.cloud.mobile.core.model.UserSession;
import oracle.cloud.mobile.core.model.response.AppUserResponse;
import oracle.cloud.mobile.core.model.response.CardResponse;
import oracle.cloud.mobile.core.model.response.EmptyResponse;
import oracle.cloud.mobile.core.model.response.InfoResponse;
import oracle.cloud.mobile.core.model.response.MessageResponse;
import oracle.cloud.mobile.core.model.response.ObjectResponse;
import oracle.cloud.mobile.core.model.response.UserResponse;
import oracle.cloud.mobile.core.util.StringUtils;

public class BotsApiClient {
    private final BaseClient baseClient;
    private String appId;
    /**
     * Parsed once and reused as the content type of the JPEG part in sendImage.
     */
    private final static MediaType jpegMediaType = MediaType.parse("image/jpeg");

    public BotsApiClient(BaseClient baseClient, String appId) {
        this.baseClient = baseClient;
        // appId is formatted into every endpoint path this class builds, so one instance serves
        // exactly one app.
        this.appId = appId;
    }

    /**
     * Builds the sender object shared by the message, image, postback and activity bodies, for
     * example {type: appUser, client: client}. The client map is inserted as given.
     */
    private Map<String, Object> buildSender(Map<String, Object> client) {
        Map<String, Object> sender = new HashMap<>();
        sender.put("type", "appUser");
        sender.put("client", client);
        return sender;
    }

    /**
     * For a null user this logs an error naming the endpoint and returns false. The caller then
     * sends no request and never invokes its ResultCallback, so no response of any kind arrives.
     */
    private boolean checkUser(User user, String epName) {
        if (user == null) {
            Log.e("BotsApiClient", "Attempted to call " + epName + " with null user. Ignoring!");
        }

        return user != null;
    }

    @SuppressWarnings("unchecked")
    public void authorizeCode(String authCode, Map<String, Object> client, final ResultCallback<AppUserResponse> callback) {
        // The body is {authCode, client}. The reply is decoded as an AppUserPayload whatever the
        // status code.
        Map<String, Object> body = new HashMap<>();
        body.put("authCode", authCode);
        body.put("client", client);

        baseClient.postJson(
                String.format("/apps/%s/appusers/authcode", this.appId),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new AppUserResponse(statusCode, headers, baseClient.serializer.fromJson(body, AppUserPayload.class)));
                        }
                    }
                }
        );
    }

    @SuppressWarnings("unchecked")
    public void upgradeAppUser(String authCode, final ResultCallback<AppUserResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        // The authCode argument is sent under the clientId key, as the body's only entry, and the
        // reply is decoded the same way as in authorizeCode.
        body.put("clientId", authCode);

        baseClient.postJson(
                String.format("/apps/%s/appusers/upgrade", this.appId),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new AppUserResponse(statusCode, headers, baseClient.serializer.fromJson(body, AppUserPayload.class)));
                        }
                    }
                }
        );
    }

    @SuppressWarnings("unchecked")
    public void startConversation(String intent, User user, final ResultCallback<InfoResponse> callback) {
        Map<String, Object> body = new HashMap<String, Object>();
        // The body is {intent}. user must be non-null, because its encoded id is read for the path
        // and there is no checkUser guard.
        body.put("intent", intent);

        baseClient.postJson(
                String.format("/apps/%s/appusers/%s/conversation", this.appId, user.getEncodedId()),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new InfoResponse(statusCode, headers, baseClient.serializer.fromJson(body, ConversationPage.class)));
                        }
                    }
                }
        );
    }

    public void getAppConfig(final ResultCallback<ObjectResponse> callback) {
        // Posted through the form path with null params, whereas getMessages passes an empty map.
        // The decoded ConfigResponse is wrapped in an ObjectResponse.
        baseClient.postForm(
                String.format("/sdk/apps/%s/config", this.appId),
                null,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new ObjectResponse(statusCode, headers, baseClient.serializer.fromJson(body, ConfigResponse.class)));
                        }
                    }
                }
        );
    }

    @SuppressWarnings("unchecked")
    public void updatePushToken(final User user, final String clientId, String pushToken, final ResultCallback<EmptyResponse> callback) {
        final String epName = "updatePushToken";

        // The body is built before the null-user check; with a null user it is simply dropped and
        // no PUT is made. The PUT targets the client entry named by clientId under the user.
        Map<String, Object> body = new HashMap<>();
        body.put("pushNotificationToken", pushToken);

        if (checkUser(user, epName)) {
            baseClient.putJson(
                    String.format("/apps/%s/appusers/%s/clients/%s", this.appId, user.getEncodedId(), clientId),
                    body,
                    new BaseClient.ResponseCallback() {
                        @Override
                        public void onResponse(int statusCode, Map<String, String> headers, String body) {
                            if (callback != null) {
                                // Only the status and headers are kept; the response text is
                                // ignored.
                                callback.onResult(new EmptyResponse(statusCode, headers));
                            }
                        }
                    }
            );
        }
    }

    /**
     * Logs the app user in.
     */
    @SuppressWarnings({"unchecked"})
    public void login(User user, String clientId, Map<String, Object> client, final ResultCallback<UserResponse> callback) {
        Map<String, Object> body = new HashMap<>();

        // appUserId and sessionToken are sent only when both are known; otherwise the login is by
        // userId alone. user itself must be non-null.
        if (clientId != null && user.getId() != null) {
            body.put("appUserId", user.getId());
            body.put("sessionToken", clientId);
        }
        body.put("userId", user.getUserId());
        body.put("client", client);

        // Example: a null clientId gives {userId, client}. clientId c1 with user id u1 adds
        // appUserId u1 and sessionToken c1. Either way the reply is decoded as a UserSession.
        baseClient.postJson(
                String.format("/apps/%s/login", this.appId),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new UserResponse(statusCode, headers, baseClient.serializer.fromJson(body, UserSession.class)));
                        }
                    }
                }
        );
    }

    public void updateAppUser(User user, String sessionToken, final ResultCallback<EmptyResponse> callback) {
        final String epName = "updateAppUser";
        if (checkUser(user, epName)) {
            // A PUT whose body is the User object itself in JSON format. The path uses the
            // sessionToken argument where other user endpoints use the encoded user id.
            baseClient.putJson(
                    String.format("/apps/%s/appusers/%s", this.appId, sessionToken),
                    user,
                    new BaseClient.ResponseCallback() {
                        @Override
                        public void onResponse(int statusCode, Map<String, String> headers, String body) {
                            if (callback != null) {
                                callback.onResult(new EmptyResponse(statusCode, headers));
                            }
                        }
                    }
            );
        }
    }

    /**
     * Logouts the app from the API.
     */
    @SuppressWarnings({"unchecked"})
    public void logout(User user, Map<String, Object> client, final ResultCallback<EmptyResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        // The body is {client} only. user must be non-null, since there is no checkUser guard
        // before its encoded id is read.
        body.put("client", client);

        baseClient.postJson(
                String.format("/apps/%s/appusers/%s/logout", this.appId, user.getEncodedId()),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new EmptyResponse(statusCode, headers));
                        }
                    }
                }
        );
    }

    /**
     * Sends an image.
     */
    @SuppressWarnings({"unchecked"})
    public void sendImage(User user, Message image, Map<String, Object> client, final ResultCallback<MessageResponse> callback) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The message's bitmap is JPEG-compressed at quality 75 into memory. getImage must return
        // a bitmap, or this throws before any request is built.
        image.getImage().compress(Bitmap.CompressFormat.JPEG, 75, baos);
        final byte[] bytes = baos.toByteArray();

        // The request is a multipart form of three parts: sender and message as JSON text
        // serialized here, then the JPEG bytes as the file part named source with file name
        // bots-image.jpg. The built RequestBody is passed to send with MULTIPART_FORM_DATA instead
        // of as a map to serialize.
        Map<String, Object> payload = new HashMap<>();

        // metadata is copied into the message part only when present. Without it the message part
        // is the serialized empty map.
        if (image.getMetadata() != null) {
            payload.put("metadata", image.getMetadata());
        }

        // build multipart form
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sender", null, RequestBody.create(MediaType.parse("application/json"), baseClient.serializer.toJson(buildSender(client))))
                .addFormDataPart("message", null, RequestBody.create(MediaType.parse("application/json"), baseClient.serializer.toJson(payload)))
                .addFormDataPart("source", "bots-image.jpg", RequestBody.create(jpegMediaType, bytes))
                .build();

        // post
        baseClient.send(
                String.format("/apps/%s/appusers/%s/images", this.appId, user.getEncodedId()),
                requestBody,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            // The reply is decoded as a ConversationPayload inside a
                            // MessageResponse, the same shape that sendMessage returns.
                            callback.onResult(new MessageResponse(statusCode, headers, baseClient.serializer.fromJson(body, ConversationPayload.class)));
                        }
                    }
                },
                BaseClient.BodyFormat.MULTIPART_FORM_DATA
        );
    }

    /**
     * Gets a user's messages.
     */
    @SuppressWarnings({"unchecked"})
    public void getMessages(final User user, final ResultCallback<InfoResponse> callback) {
        final String epName = "getConversation";
        // An empty parameter map is passed to the form path. The page is decoded as a
        // ConversationPage, as in startConversation.
        Map<String, Object> map = new HashMap<>();
        
        if (checkUser(user, epName)) {
            baseClient.postForm(
                    String.format("/apps/%s/appusers/%s/messages", this.appId, user.getEncodedId()),
                    map,
                    new BaseClient.ResponseCallback() {
                        @Override
                        public void onResponse(int statusCode, Map<String, String> headers, String body) {
                            if (callback != null) {
                                callback.onResult(new InfoResponse(statusCode, headers, baseClient.serializer.fromJson(body, ConversationPage.class)));
                            }
                        }
                    });
        }
    }

    // STRIPE -----

    /**
     * Creates a {@code Stripe} transaction.
     */
    @SuppressWarnings({"unchecked"})
    public void stripeCharge(final User user, Action action, String token, final ResultCallback<EmptyResponse> callback) {
        final String epName = "stripeCharge";
        Map<String, Object> body = new HashMap<String, Object>();
        // action must be non-null, because its id is read before the user check. token is added
        // only when non-empty, so a null or empty token sends just {actionId}.
        body.put("actionId", action.getId());

        if (!StringUtils.isEmpty(token)) {
            body.put("token", token);
        }

        if (checkUser(user, epName)) {
            baseClient.postJson(
                    String.format("/apps/%s/appusers/%s/stripe/transaction", this.appId, user.getEncodedId()),
                    body,
                    new BaseClient.ResponseCallback() {
                        @Override
                        public void onResponse(int statusCode, Map<String, String> headers, String body) {
                            if (callback != null) {
                                callback.onResult(new EmptyResponse(statusCode, headers));
                            }
                        }
                    }
            );
        }
    }

    // POSTBACK (BUTTON) -----

    /**
     * Post back a button action.
     */
    @SuppressWarnings({"unchecked"})
    public void sendPostback(final User user, Action action, Map<String, Object> client, final ResultCallback<EmptyResponse> callback) {
        // The body is {postback: {actionId}, sender}. Both user and action must be non-null, since
        // neither is guarded.
        Map<String, Object> postback = new HashMap<>();
        postback.put("actionId", action.getId());
        Map<String, Object> body = new HashMap<>();
        body.put("postback", postback);
        body.put("sender", buildSender(client));

        baseClient.postJson(
                String.format("/apps/%s/appusers/%s/postback", this.appId, user.getEncodedId()),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new EmptyResponse(statusCode, headers));
                        }
                    }
                }
        );
    }

    /**
     * Sends a user's message response.
     */
    @SuppressWarnings({"unchecked"})
    public void sendMessage(final User user, oracle.cloud.mobile.core.model.Message message, Map<String, Object> client, final ResultCallback<MessageResponse> callback) {
        Map<String, Object> messageFields = new HashMap<>();
        // The comparison runs on the constant's value, so a null message type gives false instead
        // of throwing.
        boolean isUserLocation = (MessageType.Location.getValue().equals(message.getType()));

        // authorId, text and role are always present, even when null, and role is fixed to
        // appUser. type, payload and metadata are omitted when null.
        messageFields.put("authorId", message.getAuthorId());
        messageFields.put("text", message.getText());
        messageFields.put("role", "appUser");

        if (message.getType() != null) {
            messageFields.put("type", message.getType());
        }

        // Coordinates are sent only for location messages that carry them. Messages of any other
        // type never send coordinates, even if they are set.
        if (isUserLocation && message.getCoordinates() != null) {
            messageFields.put("coordinates", message.getCoordinates());
        }

        if (message.getPayload() != null) {
            messageFields.put("payload", message.getPayload());
        }

        if (message.getMetadata() != null) {
            messageFields.put("metadata", message.getMetadata());
        }

        // Example: a text message with its type set and no payload, metadata or coordinates
        // becomes {message: {authorId, text, role, type}, sender: {type: appUser, client}}.
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("message", messageFields);
        body.put("sender", buildSender(client));

        baseClient.postJson(
                String.format("/apps/%s/appusers/%s/messages", this.appId, user.getEncodedId()),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new MessageResponse(statusCode, headers, baseClient.serializer.fromJson(body, ConversationPayload.class)));
                        }
                    }
                }
        );
    }

    @SuppressWarnings("unchecked")
    public void createAppUser(IntentRequest request, final ResultCallback<UserResponse> callback) {
        // The IntentRequest itself is the JSON body, and the reply is decoded as a UserSession, as
        // in login.
        baseClient.postJson(
                String.format("/apps/%s/appusers", this.appId),
                request,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new UserResponse(statusCode, headers, baseClient.serializer.fromJson(body, UserSession.class)));
                        }
                    }
                }
        );
    }

    /**
     * Sends a user's activity.
     */
    @SuppressWarnings({"unchecked"})
    public void sendActivity(User user, String activityType, Map<String, Object> client, final ResultCallback<EmptyResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        // The body is {activity: {type: activityType}, sender}. The reply carries only status and
        // headers.
        Map<String, Object> activity = new HashMap<>();
        activity.put("type", activityType);
        body.put("activity", activity);
        body.put("sender", buildSender(client));

        baseClient.postJson(
                String.format("/apps/%s/appusers/%s/conversation/activity", this.appId, user.getEncodedId()),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new EmptyResponse(statusCode, headers));
                        }
                    }
                }
        );
    }

    /**
     * Updates the customer's token.
     *
     * @param token The new token to use.
     */
    @SuppressWarnings({"unchecked"})
    public void updateStripeCustomer(User user, String token, final ResultCallback<EmptyResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        // Unlike stripeCharge, the token is put even when null or empty, and no checkUser guard is
        // applied.
        body.put("token", token);

        baseClient.postJson(
                String.format("/apps/%s/appusers/%s/stripe/customer", this.appId, user.getEncodedId()),
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new EmptyResponse(statusCode, headers));
                        }
                    }
                }
        );
    }

    /**
     * Fetches the app user.
     */
    @SuppressWarnings("unchecked")
    public void getAppUser(User user, final ResultCallback<UserResponse> callback) {
        // Sent through the form path with null params, like getAppConfig. The user record comes
        // back decoded as a UserSession.
        baseClient.postForm(
                String.format("/apps/%s/appusers/%s", this.appId, user.getEncodedId()),
                null,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new UserResponse(statusCode, headers, baseClient.serializer.fromJson(body, UserSession.class)));
                        }
                    }
                }
        );
    }

    /**
     * Gets the Stripe customer.
     */
    @SuppressWarnings({"unchecked"})
    public void getStripeCustomer(User user, final ResultCallback<CardResponse> callback) {
        Map<String, Object> map = new HashMap<>();

        baseClient.postForm(
                String.format("/apps/%s/appusers/%s/stripe/customer", this.appId, user.getEncodedId()),
                map,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {

                        // The response is decoded and built before the callback check, so decoding
                        // runs even when the callback is null.
                        CardResponse response = new CardResponse(
                                statusCode,
                                headers,
                                baseClient.serializer.fromJson(body, CardPayload.class)
                        );

                        if (callback != null) {
                            callback.onResult(response);
                        }
                    }
                }
        );
    }

    @SuppressWarnings("unchecked")
    public void markConversationRead(User user, final ResultCallback<EmptyResponse> callback) {
        // An empty map is posted as the JSON body; only the path distinguishes this call.
        Map<String, Object> map = new HashMap<String, Object>();

        baseClient.postJson(
                String.format("/apps/%s/appusers/%s/conversation/read", this.appId, user.getEncodedId()),
                map,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback != null) {
                            callback.onResult(new EmptyResponse(statusCode, headers));
                        }
                    }
                }
        );
    }
}
