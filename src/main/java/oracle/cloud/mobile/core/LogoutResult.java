package oracle.cloud.mobile.core;

/**
 * The result of logging out.
 */
public class LogoutResult {
}
