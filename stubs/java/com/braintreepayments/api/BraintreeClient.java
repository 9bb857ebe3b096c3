/*
 * Stand-in for Braintree's BraintreeClient (not served by any registry): billing is not rebuilt,
 * so nothing is asked of the token provider.
 */
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {

    public BraintreeClient(Context context, ClientTokenProvider clientTokenProvider) {
    }
}
