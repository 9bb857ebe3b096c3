/*
 * Stand-in for Braintree's PaymentMethodNonce (not served by any registry): the one-time reference
 * to a payment method; the stand-ins never make one.
 */
package com.braintreepayments.api;

public abstract class PaymentMethodNonce {

    public abstract String getString();
}
