package com.melmetra.evolutionapp.googlePay;

import com.braintreepayments.api.ClientTokenCallback;
import com.braintreepayments.api.ClientTokenProvider;

/**
 * Hands the payment client its client token. The server offers no client-token call, so no token
 * is ever given and Google Pay stays unavailable.
 */
public class ExampleClientTokenProvider implements ClientTokenProvider {
    @Override
    public void getClientToken(ClientTokenCallback callback) {
        callback.onFailure(new Exception("No client token is available"));
    }
}
