/*
 * Builds a Volley GET request whose response body arrives as a String, and attaches the stored
 * caller headers plus an optional Content-Type each time Volley asks getHeaders for the headers to
 * send.
 */
package com.melmetra.evolutionapp.client.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GetRequest extends StringRequest {

    Map<String,String> apiHeaders;
    String contentType;

    public GetRequest(String url, Map<String,String> headers, String contentType, Response.Listener<String> listener , Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.apiHeaders = headers;
        this.contentType = contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // A null or empty result is replaced with a new HashMap, so the puts below always write
        // into a map this method owns.
        Map<String, String> customHeaders = super.getHeaders();

        if(customHeaders == null || customHeaders.equals(Collections.emptyMap())){
            customHeaders = new HashMap<>();
        }

        if(apiHeaders != null && !apiHeaders.equals(Collections.emptyMap())) {
            customHeaders.putAll(apiHeaders);
        }

        if(contentType != null) {
            // Put after the caller headers, so it overrides an apiHeaders entry with exactly the
            // key "Content-Type".
            customHeaders.put("Content-Type", contentType);
        }

        return customHeaders;
    }
}
