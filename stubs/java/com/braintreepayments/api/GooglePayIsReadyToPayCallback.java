/*
 * Stand-in for Braintree's GooglePayIsReadyToPayCallback (not served by any registry): answers
 * whether Google Pay can be used.
 */
package com.braintreepayments.api;

public interface GooglePayIsReadyToPayCallback {

    void onResult(boolean isReadyToPay, Exception error);
}
