package oracle.cloud.mobile.core;

/**
 * The result of logging in.
 */
public class LoginResult {
}
