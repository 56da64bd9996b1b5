package oracle.cloud.mobile.core.api;

import java.util.Map;

import okhttp3.FormBody;

import oracle.cloud.mobile.core.CreditCard;
import oracle.cloud.mobile.core.model.Identifier;
import oracle.cloud.mobile.core.model.response.IdResponse;

/**
 * Obtains a card token from the Stripe API by posting the card fields as a URL-encoded form
 * through a BaseClient pointed at the Stripe host. It returns the decoded identifier in an
 * IdResponse.
 */
public class StripeClient {
    private final BaseClient baseClient;

    public StripeClient(BaseClient baseClient) {
        this.baseClient = baseClient;
        // This changes the passed BaseClient itself, so every later request through that instance,
        // from any client sharing it, is prefixed with the Stripe host.
        this.baseClient.setBasePath("https://api.stripe.com");
    }

    public void createCardToken(CreditCard creditCard, final ResultCallback<IdResponse> callback) {
        // Expiry year and month become decimal strings by concatenation with an empty string. The
        // fields use bracketed card names.
        FormBody body = new FormBody.Builder()
                .add("card[number]", creditCard.getCardNumber())
                .add("card[exp_year]", "" + creditCard.getExpYear())
                .add("card[exp_month]", "" + creditCard.getExpMonth())
                .add("card[cvc]", creditCard.getSecurityCode())
                .build();

        baseClient.send(
                "/v1/tokens",
                body,
                new BaseClient.ResponseCallback() {
                    @Override
                    public void onResponse(int statusCode, Map<String, String> headers, String body) {
                        if (callback == null) {
                            return;
                        }
                        callback.onResult(new IdResponse(
                                statusCode,
                                headers,
                                baseClient.serializer.fromJson(body, Identifier.class)
                        ));
                    }
                },
                BaseClient.BodyFormat.URL_ENCODED
        );
    }
}
