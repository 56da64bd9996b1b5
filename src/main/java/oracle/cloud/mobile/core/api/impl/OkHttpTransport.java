/*
 * Sends HTTP requests through one OkHttpClient and hands every outcome to a ResponseCallback on
 * the thread of the transport's Handler. Each public method builds a Request with
 * newRequestBuilder, which copies the caller's headers with non-ASCII characters removed from
 * their values. It then sets the HTTP method and body and passes the request to enqueue. JSON
 * bodies are produced by the JsonMapper, while form formats expect the caller to pass a ready
 * RequestBody. Network failures and bodies that cannot be read reach the callback as status 408
 * with empty headers and a null body.
 */
package oracle.cloud.mobile.core.api.impl;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import oracle.cloud.mobile.core.api.BaseClient.BodyFormat;
import oracle.cloud.mobile.core.api.BaseClient.HttpTransport;
import oracle.cloud.mobile.core.api.BaseClient.JsonMapper;
import oracle.cloud.mobile.core.api.BaseClient.ResponseCallback;

/** {@link HttpTransport} implementation based on http://square.github.io/okhttp.
 * <p>Behaviours and implementations:
 * <ul>
 *     <li>Based on {@link okhttp3.OkHttpClient};</li>
 *     <li>Marshalls JSON bodies using the {@link JsonMapper}
 *     provided in the constructor;</li>
 *     <li>Strips accents and other non-ASCII characters from header values;</li>
 *     <li>{@link #execute} uses POST method;</li>
 *     <li>{@link #executeForm} uses GET method with the parameters in the query string;</li>
 *     <li>{@link #executePut} uses PUT method;</li>
 *     <li>{@link ResponseCallback} execution is posted to the transport's {@link Handler}.</li>
 * </ul>
 */
public class OkHttpTransport implements HttpTransport {

    /**
     * Content-Type header value for each BodyFormat; execute and executePut set this header
     * explicitly on top of the body's own media type.
     */
    private static final Map<BodyFormat, String> CONTENT_TYPES = new HashMap<>();

    /**
     * Parsed once at class load; buildBody only reads the JSON entry, because form bodies arrive
     * already built.
     */
    private static final Map<BodyFormat, MediaType> MEDIA_TYPES = new HashMap<>();

    static {
        // Map body formats to content type values
        CONTENT_TYPES.put(BodyFormat.JSON, "application/json");
        CONTENT_TYPES.put(BodyFormat.URL_ENCODED, "application/x-www-form-urlencoded");
        CONTENT_TYPES.put(BodyFormat.MULTIPART_FORM_DATA, "multipart/form-data");

        // Init media types
        MEDIA_TYPES.put(BodyFormat.JSON, MediaType.parse(CONTENT_TYPES.get(BodyFormat.JSON)));
        MEDIA_TYPES.put(BodyFormat.URL_ENCODED, MediaType.parse(CONTENT_TYPES.get(BodyFormat.URL_ENCODED)));
        MEDIA_TYPES.put(BodyFormat.MULTIPART_FORM_DATA, MediaType.parse(CONTENT_TYPES.get(BodyFormat.MULTIPART_FORM_DATA)));
    }

    private final OkHttpClient client = new OkHttpClient();
    private final JsonMapper marshaller;
    private final Handler handler;

    public OkHttpTransport(JsonMapper marshaller) {
        // The no-argument Handler binds to the Looper of the calling thread, so this constructor
        // must run on a thread that has a Looper, and all callbacks then run on that thread.
        this(marshaller, new Handler());
    }

    /**
     * Package-private; it lets code in this package choose which thread receives callbacks.
     */
    OkHttpTransport(JsonMapper marshaller, Handler handler) {
        this.marshaller = marshaller;
        this.handler = handler;
    }

    private String stripAccents(String text) {
        // NFD splits an accented letter into a base letter plus combining marks, and the regex
        // then drops every non-ASCII char. For example, "Café" becomes "Cafe", while a character
        // with no ASCII base, such as "€", is removed entirely.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    private RequestBody buildBody(Object body, BodyFormat format) {
        // A null format makes this enum switch throw NullPointerException.
        switch (format) {
            case JSON:
                return RequestBody.create(MEDIA_TYPES.get(format), marshaller.toJson(body));
            case URL_ENCODED:
                // Both form formats require body to already be a RequestBody; any other type
                // throws ClassCastException.
                return (RequestBody)body;
            case MULTIPART_FORM_DATA:
                return (RequestBody)body;
        }
        // Only reached for a format that has no case above.
        return null;
    }

    private void enqueue(Request request, final ResponseCallback callback) {
        // OkHttp runs these methods on its own worker threads, so both paths post to the handler
        // before calling back.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure has no response, so the callback gets an empty header map, a null body
                // and a fixed code of 408, whatever the IOException was.
                final Map<String, String> headers = new HashMap<>();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(408, headers, null);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final Map<String, String> headers = new HashMap<>();
                final String body;
                try {
                    // The body is read in full here, on the worker thread, so the handler's thread
                    // does no network reads; string() consumes the body, which can be read only
                    // once.
                    body = response.body().string();
                } catch (IOException e) {
                    // A read error partway through the body is reported the same way as a network
                    // failure, as 408.
                    onFailure(call, e);
                    return;
                }
                for (String name : response.headers().names()) {
                    // response.header(name) returns the last value for that name, so a header sent
                    // several times keeps only one value in the map.
                    headers.put(name, response.header(name));
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(code, headers, body);
                        }
                    }
                });
            }
        });
    }

    /**
     * Protected, so subclasses can change the builder. headers must be non-null, and so must each
     * value in it, because stripAccents normalizes every value.
     */
    protected Request.Builder newRequestBuilder(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        // Set all headers, removing accents and other non-ASCII characters
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header() replaces an earlier value with the same name rather than adding a second
            // one.
            builder.header(entry.getKey(), stripAccents(entry.getValue()));
        }

        return builder;
    }

    @Override
    public void execute(String url, Map<String, String> headers, Object body, final ResponseCallback callback, BodyFormat format) {
        Request.Builder requestBuilder = newRequestBuilder(url, headers);
        // Set after the caller's headers, so it overrides any Content-Type they passed.
        requestBuilder.header("Content-Type", CONTENT_TYPES.get(format));
        requestBuilder.post(buildBody(body, format));

        enqueue(requestBuilder.build(), callback);
    }

    @Override
    public void executeForm(String url, Map<String, String> headers, Map<String, Object> body, ResponseCallback callback) {
        // The parameters go into the query string of a GET, not into a body. Each value is turned
        // into text with toString, so a null value throws NullPointerException. For example, a
        // base ending in /p with {a=1, b="x y"} becomes /p?a=1&b=x%20y.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Add all parameters directly to the URL
        if (body != null) {
            for (Map.Entry<String, Object> entry : body.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
            }
        }

        Request.Builder requestBuilder = newRequestBuilder(builder.build().toString(), headers);
        requestBuilder.get();

        enqueue(requestBuilder.build(), callback);
    }

    @Override
    public void executePut(String url, Map<String, String> headers, Object body, ResponseCallback callback, BodyFormat format) {
        Request.Builder requestBuilder = newRequestBuilder(url, headers);
        requestBuilder.header("Content-Type", CONTENT_TYPES.get(format));
        // Same steps as execute, with PUT in place of POST.
        requestBuilder.put(buildBody(body, format));

        enqueue(requestBuilder.build(), callback);
    }
}
