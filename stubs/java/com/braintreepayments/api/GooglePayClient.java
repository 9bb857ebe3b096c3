/*
 * Stand-in for Braintree's GooglePayClient (not served by any registry): billing is not rebuilt;
 * Google Pay is never ready to pay and never pays.
 */
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class GooglePayClient {

    private GooglePayListener listener;

    public GooglePayClient(FragmentActivity activity, BraintreeClient braintreeClient) {
    }

    public void setListener(GooglePayListener listener) {
        this.listener = listener;
    }

    /** Always answers "not ready to pay". */
    public void isReadyToPay(FragmentActivity activity, GooglePayIsReadyToPayCallback callback) {
        callback.onResult(false, null);
    }

    /** There is no payment sheet: the request fails. */
    public void requestPayment(FragmentActivity activity, GooglePayRequest request) {
        if (listener != null) {
            listener.onGooglePayFailure(new Exception("Google Pay is not available"));
        }
    }
}
