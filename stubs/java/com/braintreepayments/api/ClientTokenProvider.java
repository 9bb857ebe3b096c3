/*
 * Stand-in for Braintree's ClientTokenProvider (not served by any registry): hands the client a
 * Braintree client token.
 */
package com.braintreepayments.api;

public interface ClientTokenProvider {

    void getClientToken(ClientTokenCallback callback);
}
