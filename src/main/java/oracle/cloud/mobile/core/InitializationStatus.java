package oracle.cloud.mobile.core;

/**
 * The result of initializing the SDK.
 */
public class InitializationStatus {
}
