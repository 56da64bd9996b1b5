/*
 * A thin request layer shared by the API clients. Each helper puts the configured base path in
 * front of a relative path, attaches the current header map and hands the body to an HttpTransport
 * together with a ResponseCallback. Object bodies go through postJson or putJson with JSON format,
 * and prebuilt bodies go through send with an explicit format. Parameter maps go through
 * executeForm, which takes no format. The JsonMapper is exposed as serializer so that callers
 * decode the response text themselves.
 */
package oracle.cloud.mobile.core.api;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class BaseClient {
    /**
     * Tells the transport how to treat body. Callers pass maps or model objects with JSON, and a
     * prebuilt FormBody or MultipartBody with URL_ENCODED or MULTIPART_FORM_DATA.
     */
    public enum BodyFormat {
        JSON,
        URL_ENCODED,
        MULTIPART_FORM_DATA;
    }

    public interface JsonMapper {
        String toJson(Object object);
        <T> T fromJson(String json, Class<T> cls);
    }

    public interface HttpTransport {
        void execute(String path, Map<String, String> headers, Object body, ResponseCallback responseCallback, BodyFormat bodyFormat);
        void executePut(String path, Map<String, String> headers, Object body, ResponseCallback responseCallback, BodyFormat bodyFormat);

        void executeForm(String path, Map<String, String> headers, Map<String, Object> params, ResponseCallback responseCallback);
    }

    public interface ResponseCallback {
        void onResponse(int httpCode, Map<String, String> headers, String responseJson);
    }

    protected final JsonMapper serializer;
    protected final HttpTransport transport;
    private Map<String, String> headers;
    private String basePath;

    public BaseClient(JsonMapper serializer, HttpTransport transport) {
        this.serializer = serializer;
        this.transport = transport;
        // With an empty base path, paths reach the transport unchanged until setBasePath is
        // called.
        this.basePath = "";
    }

    public Map<String, String> getHeaders() {
        // When no headers were set, each call returns a new empty map, so entries put into it are
        // not kept. setHeaders stores the caller's map itself.
        return headers == null
            ? new HashMap<String, String>()
            : headers;
    }

    public void setBasePath(@NonNull String basePath) {
        this.basePath = basePath;
    }

    protected void postJson(String path, Object body, ResponseCallback responseCallback) {
        send(path, body, responseCallback, BodyFormat.JSON);
    }

    protected void send(String path,
                        Object body,
                        ResponseCallback responseCallback,
                        BodyFormat bodyFormat) {
        transport.execute(this.basePath + path, getHeaders(), body, responseCallback, bodyFormat);
    }

    protected void postForm(String relativePath,
                            Map<String, Object> params,
                            ResponseCallback responseCallback) {
        transport.executeForm(this.basePath + relativePath, getHeaders(), params, responseCallback);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    protected void putJson(String path, Object body, ResponseCallback responseCallback) {
        put(path, body, responseCallback, BodyFormat.JSON);
    }

    protected void put(String path, Object body, ResponseCallback responseCallback, BodyFormat bodyFormat) {
        transport.executePut(this.basePath + path, getHeaders(), body, responseCallback, bodyFormat);
    }
}
