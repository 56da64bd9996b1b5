package oracle.cloud.mobile.core.model;

import java.io.Serializable;

/**
 * Profile settings of the app user.
 */
public class Profile implements Serializable {
}
