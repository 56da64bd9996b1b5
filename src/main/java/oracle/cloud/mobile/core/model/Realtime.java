package oracle.cloud.mobile.core.model;

import java.io.Serializable;

/**
 * Realtime settings of the app user.
 */
public class Realtime implements Serializable {
}
