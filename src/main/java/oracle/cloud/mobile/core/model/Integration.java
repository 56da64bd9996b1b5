package oracle.cloud.mobile.core.model;

import java.io.Serializable;

/**
 * An integration listed in the app configuration.
 */
public class Integration implements Serializable {
}
