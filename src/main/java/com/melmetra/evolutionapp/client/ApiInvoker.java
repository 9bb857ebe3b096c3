package com.melmetra.evolutionapp.client;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.JsonParseException;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.client.request.GetRequest;
import com.melmetra.evolutionapp.client.request.PostRequest;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Builds the Volley requests of the Api classes and sends them through the application's request
 * queue (EvolutionApplication). Also keeps the default headers and the token of the last login.
 */
public class ApiInvoker {
    private static ApiInvoker INSTANCE;

    /** Seconds the blocking invokeAPI waits for its reply. */
    private static final int CONNECTION_TIMEOUT = 30;

    private Map<String, String> defaultHeaderMap = new HashMap<String, String>();

    /** Authorization header of the last login reply (set by PostRequest). */
    private volatile String token;

    /**
     * Creates the instance. It reads no settings, since it runs before PreferenceUtils and
     * ServerUtil are set up; the queue is looked up when a request is sent.
     */
    public static void initializeInstance() {
        INSTANCE = new ApiInvoker();
    }

    public static ApiInvoker getInstance() {
        if (INSTANCE == null) initializeInstance();
        return INSTANCE;
    }

    public void addDefaultHeader(String key, String value) {
        defaultHeaderMap.put(key, value);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String escapeString(String str) {
        try {
            return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * null gives "", a Date gives ISO-8601 text in the pattern JsonUtil writes, anything else
     * its String.valueOf.
     */
    public static String parameterToString(Object param) {
        if (param == null) {
            return "";
        } else if (param instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format((Date) param);
        } else {
            return String.valueOf(param);
        }
    }

    /**
     * One pair for a value, none for null, so optional query parameters are left out.
     */
    public static List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
        List<Pair> params = new ArrayList<Pair>();

        if (name == null || name.isEmpty() || value == null) return params;

        params.add(new Pair(name, parameterToString(value)));
        return params;
    }

    /**
     * "array" or "list" parses a JSON array into a list of cls, anything else a single cls.
     */
    public static Object deserialize(String json, String containerType, Class cls) throws ApiException {
        try {
            if ("list".equalsIgnoreCase(containerType) || "array".equalsIgnoreCase(containerType)) {
                return JsonUtil.deserializeToList(json, cls);
            } else {
                return JsonUtil.deserializeToObject(json, cls);
            }
        } catch (JsonParseException e) {
            throw new ApiException(500, e.getMessage());
        }
    }

    public static String serialize(Object obj) {
        return JsonUtil.serialize(obj);
    }

    /**
     * Blocking form: waits for the reply body. A Volley failure surfaces as ExecutionException
     * whose cause is the VolleyError.
     */
    public String invokeAPI(String host, String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
        RequestFuture<String> future = RequestFuture.newFuture();
        invokeAPI(host, path, method, queryParams, body, headerParams, formParams, contentType, authNames, future, future);
        return future.get(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
    }

    /**
     * Builds the GET or POST request and queues it. The reply body goes to listener as text;
     * Volley errors reach errorListener unchanged.
     */
    public void invokeAPI(String host, String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames, Response.Listener<String> listener, Response.ErrorListener errorListener) throws ApiException {
        StringBuilder b = new StringBuilder();
        b.append("?");
        if (queryParams != null) {
            for (Pair queryParam : queryParams) {
                if (!queryParam.getName().isEmpty()) {
                    b.append(escapeString(queryParam.getName()));
                    b.append("=");
                    b.append(escapeString(queryParam.getValue()));
                    b.append("&");
                }
            }
        }
        String url = host + path + b.substring(0, b.length() - 1);

        // The call's own headers win over the defaults.
        Map<String, String> headers = new HashMap<String, String>(headerParams);
        for (String key : defaultHeaderMap.keySet()) {
            if (!headerParams.containsKey(key)) {
                headers.put(key, defaultHeaderMap.get(key));
            }
        }
        headers.put("Accept", "application/json");

        Request<String> request;
        if ("GET".equals(method)) {
            request = new GetRequest(url, headers, null, listener, errorListener);
        } else if ("POST".equals(method)) {
            HttpEntity entity = null;
            if (body instanceof HttpEntity) {
                entity = (HttpEntity) body;
            } else if (body != null) {
                entity = new StringEntity(serialize(body), ContentType.create(contentType, "UTF-8"));
            }
            request = new PostRequest(url, headers, contentType, entity, listener, errorListener);
        } else {
            throw new ApiException(405, "Unsupported method " + method);
        }

        EvolutionApplication.getInstance().addToRequestQueue(request, null);
    }

    /**
     * Cancels the queued requests that carry tag.
     */
    public void cancelRequest(String tag) {
        EvolutionApplication.getInstance().cancelPendingRequests(tag);
    }
}
