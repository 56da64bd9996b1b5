/*
 * Wires the default stack: create builds one GsonMarshaller and gives that same instance to the
 * OkHttpTransport and the BaseClient, so requests and responses share one JSON mapper.
 */
package oracle.cloud.mobile.core.api;

import oracle.cloud.mobile.core.api.impl.GsonMarshaller;
import oracle.cloud.mobile.core.api.impl.OkHttpTransport;

public final class ClientFactory {
    public static BaseClient.HttpTransport createTransport(BaseClient.JsonMapper serializer) {
        return new OkHttpTransport(serializer);
    }

    public static BaseClient create() {
        BaseClient.JsonMapper serializer = createSerializer();
        return new BaseClient(serializer, createTransport(serializer));
    }

    public static BaseClient.JsonMapper createSerializer() {
        return new GsonMarshaller();
    }
}
