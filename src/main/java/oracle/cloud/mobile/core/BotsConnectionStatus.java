package oracle.cloud.mobile.core;

/**
 * The state of the connection to the bots.
 */
public class BotsConnectionStatus {
}
