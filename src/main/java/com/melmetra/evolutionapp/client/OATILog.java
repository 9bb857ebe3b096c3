/*
 * Holds the app-wide log tag and a switch that gates error-level output through e.
 */
package com.melmetra.evolutionapp.client;

import android.util.Log;

public class OATILog {
    public static final String TAG = "EVolution";
    public static final Boolean LOGS_ENABLED = Boolean.TRUE;

    public static void e(String str) {
        if (LOGS_ENABLED)
            Log.e(TAG, str);
    }
}
