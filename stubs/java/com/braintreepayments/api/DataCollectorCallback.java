/*
 * Stand-in for Braintree's DataCollectorCallback (not served by any registry): receives the
 * collected device data or the error.
 */
package com.braintreepayments.api;

public interface DataCollectorCallback {

    void onResult(String deviceData, Exception error);
}
