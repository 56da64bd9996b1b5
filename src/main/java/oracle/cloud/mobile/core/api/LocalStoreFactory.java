package oracle.cloud.mobile.core.api;

import android.content.Context;

import oracle.cloud.mobile.core.api.impl.PlainGsonMarshaller;

public final class LocalStoreFactory {
    /**
     * Builds a LocalStore for the given context whose JSON values are handled by a
     * PlainGsonMarshaller.
     */
    public static LocalStore create(Context ctx) {
        return new LocalStore(ctx, new PlainGsonMarshaller());
    }
}
