/*
 * Stand-in for Braintree's ClientTokenCallback (not served by any registry): receives a client
 * token or the error that stopped it.
 */
package com.braintreepayments.api;

public interface ClientTokenCallback {

    void onSuccess(String clientToken);

    void onFailure(Exception error);
}
