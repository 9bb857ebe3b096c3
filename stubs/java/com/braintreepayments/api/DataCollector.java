/*
 * Stand-in for Braintree's DataCollector (not served by any registry): device data for fraud
 * checks is not rebuilt; collection always fails.
 */
package com.braintreepayments.api;

import android.content.Context;

public class DataCollector {

    public DataCollector(BraintreeClient braintreeClient) {
    }

    public void collectDeviceData(Context context, String merchantId, DataCollectorCallback callback) {
        callback.onResult(null, new Exception("Device data collection is not available"));
    }
}
