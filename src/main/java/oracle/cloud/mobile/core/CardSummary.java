package oracle.cloud.mobile.core;

/**
 * The summary of the app user's payment card.
 */
public interface CardSummary {
}
