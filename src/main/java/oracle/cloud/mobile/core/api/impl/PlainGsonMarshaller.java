package oracle.cloud.mobile.core.api.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import oracle.cloud.mobile.core.api.LocalStore;

/** Like {@link GsonMarshaller}, but it does not exclude fields annotated
 * {@link oracle.cloud.mobile.core.annotation.LocalOnly} and does not catch parse errors.
 */
public class PlainGsonMarshaller implements LocalStore.Serializer {
    private final Gson gson;

    public PlainGsonMarshaller() {
        gson = new GsonBuilder().create();
    }

    /**
     * Parse errors propagate to the caller. Null input gives null.
     */
    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        return json == null ? null : gson.fromJson(json, clazz);
    }

    @Override
    public String toJson(Object object) {
        return object == null ? "" : gson.toJson(object);
    }
}
