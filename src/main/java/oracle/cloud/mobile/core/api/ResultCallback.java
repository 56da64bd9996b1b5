package oracle.cloud.mobile.core.api;

import oracle.cloud.mobile.core.model.response.Response;

/**
 * Only Response subclasses can be delivered. Each call brings one completed HTTP exchange, on
 * whatever thread the transport calls back on.
 */
public interface ResultCallback<T extends Response> {
    void onResult(T response);
}
