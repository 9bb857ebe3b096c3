/*
 * Sends a POST through Volley with a body taken from an Apache HttpEntity and returns the reply as
 * a String. Volley calls getHeaders, getBodyContentType and getBody while it builds the request.
 * It then calls parseNetworkResponse on its worker thread before the listener runs on the main
 * thread, so a token from the reply is already stored when the listener sees the response.
 */
package com.melmetra.evolutionapp.client.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.melmetra.evolutionapp.client.ApiInvoker;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley POST request that sends the given entity as its body. Headers are merged as in
 * GetRequest. An Authorization header in the reply (the login answer carries the token there) is
 * handed to the ApiInvoker.
 */
public class PostRequest extends StringRequest {

    HttpEntity entity;
    Map<String,String> apiHeaders;
    String contentType;

    public PostRequest(String url, Map<String,String> headers, String contentType, HttpEntity entity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.apiHeaders = headers;
        this.contentType = contentType;
        this.entity = entity;
    }

    @Override
    public String getBodyContentType() {
        // With no entity, or no Content-Type on it, Volley's own default body type is used.
        if (entity == null || entity.getContentType() == null) {
            return super.getBodyContentType();
        }
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null entity sends an empty POST.
        if (entity == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            entity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Volley's header map ignores case.
        String token = response.headers == null ? null : response.headers.get("Authorization");
        // A reply without the header leaves the stored token as it was rather than clearing it.
        if (token != null) {
            ApiInvoker.getInstance().setToken(token);
        }
        return super.parseNetworkResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String, String> customHeaders = super.getHeaders();

        // Volley's base getHeaders returns an immutable empty map, so it is replaced with a
        // HashMap first; putAll on the empty map would throw UnsupportedOperationException.
        if(customHeaders == null || customHeaders.equals(Collections.emptyMap())){
            customHeaders = new HashMap<>();
        }

        if(apiHeaders != null && !apiHeaders.equals(Collections.emptyMap())) {
            customHeaders.putAll(apiHeaders);
        }

        // Added last, so this value replaces any Content-Type passed in apiHeaders.
        if(contentType != null) {
            customHeaders.put("Content-Type", contentType);
        }

        return customHeaders;
    }
}
