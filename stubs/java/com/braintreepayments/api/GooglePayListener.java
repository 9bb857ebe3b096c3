/*
 * Stand-in for Braintree's GooglePayListener (not served by any registry): receives the outcome
 * of a Google Pay request.
 */
package com.braintreepayments.api;

import androidx.annotation.NonNull;

public interface GooglePayListener {

    void onGooglePaySuccess(@NonNull PaymentMethodNonce paymentMethodNonce);

    void onGooglePayFailure(@NonNull Exception error);
}
