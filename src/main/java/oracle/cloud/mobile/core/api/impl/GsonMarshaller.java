/*
 * Converts between JSON text and objects with one Gson instance whose serialization leaves out
 * every field carrying the LocalOnly annotation. fromJson returns null for null input, and also
 * for any exception Gson throws, after logging the raw text at debug level. toJson maps a null
 * object to an empty string. The exclusion is registered for serialization only, so LocalOnly
 * fields found in incoming JSON are still read.
 */
package oracle.cloud.mobile.core.api.impl;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import oracle.cloud.mobile.core.annotation.LocalOnly;
import oracle.cloud.mobile.core.api.BaseClient;

/** Default marshaller based on GSON.
 * <p>Marshalled objects skip fields annotated {@link LocalOnly}.
 */
public class GsonMarshaller implements BaseClient.JsonMapper {

    private final Gson gson;

    public GsonMarshaller() {
        gson = new GsonBuilder().addSerializationExclusionStrategy(new FieldExclusionStrategy()).create();
    }

    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        T result = null;
        if (json != null) {
            try {
                result = gson.fromJson(json, clazz);
            }
            catch (Exception e) {
                Log.d("MarshallLayerGsonImpl", String.format("Unable to unmarshall data: %s", json), e);
            }
        }
        return result;
    }

    @Override
    public String toJson(Object object) {
        return object == null ? "" : gson.toJson(object);
    }

    /** Used to filter GSON marshalled fields. See {@link LocalOnly}.
     */
    private static class FieldExclusionStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Whole classes are never skipped; filtering happens field by field.
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            return fieldAttributes.getAnnotation(LocalOnly.class) != null;
        }
    }
}
