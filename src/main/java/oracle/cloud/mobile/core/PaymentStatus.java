package oracle.cloud.mobile.core;

/**
 * The result of a payment.
 */
public class PaymentStatus {
}
