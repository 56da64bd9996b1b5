/*
 * Immutable value for a card-token request: number, expiry year, expiry month and security code,
 * with year before month, so new CreditCard(n, 2030, 2, c) is month 2 of 2030. The constructor
 * checks nothing, so an empty number reaches the server.
 */
package oracle.cloud.mobile.core;

/**
 * A payment card, as sent to get a card token.
 */
public class CreditCard {
    private final String cardNumber;
    private final int expYear;
    private final int expMonth;
    private final String securityCode;

    public CreditCard(String cardNumber, int expYear, int expMonth, String securityCode) {
        this.cardNumber = cardNumber;
        this.expYear = expYear;
        this.expMonth = expMonth;
        this.securityCode = securityCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpYear() {
        return expYear;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public String getSecurityCode() {
        return securityCode;
    }
}
