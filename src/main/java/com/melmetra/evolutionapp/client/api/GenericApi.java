/*
 * Wraps the /EVMobile/generic endpoints, each method sending one asynchronous request through the
 * shared ApiInvoker and returning nothing. Every method builds a path, optional query pairs and an
 * Authorization header, then calls invokeAPI with an inner listener that parses the reply text
 * through ApiInvoker.deserialize. Results reach the caller only through the two listeners. Volley
 * errors pass through unchanged, while parse failures and invokeAPI's own ApiException are wrapped
 * in a VolleyError, so the caller's errorListener is the one place every failure arrives. Default
 * headers kept by ApiInvoker still apply, except Authorization, which every method here sets
 * itself.
 */
package com.melmetra.evolutionapp.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmetra.evolutionapp.client.ApiInvoker;
import com.melmetra.evolutionapp.client.Pair;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.BroadcastHistory;
import com.melmetra.evolutionapp.client.model.EV;
import com.melmetra.evolutionapp.client.model.ReportProblem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the shared endpoints under /EVMobile/generic (version check, lists of names,
 * problem reports, broadcasts, EV makes and models), built like ChargerApi.
 */
public class GenericApi {
    /**
     * Taken when this GenericApi is built; getInstance creates the singleton on first use, and a
     * later initializeInstance replaces the singleton without changing the instance this field
     * already holds.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Asks whether the app's API version is still served, through GET
     * /EVMobile/generic/checkCompatibility?version=. An unsupported one answers code 1, type
     * "failed".
     */
    public void checkCompatibility (String authorization, String version, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // No body; the GET branch of invokeAPI builds no entity.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/generic/checkCompatibility";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // A null version adds no pair, so the URL is just BASE_URL plus the path, the lone "?"
        // being cut off; version "1.2" gives ?version=1.2.
        queryParams.addAll(ApiInvoker.parameterToPairs("","version", version));

        // parameterToString turns a null authorization into "", so the header is always sent, and
        // because it is in headerParams, invokeAPI never replaces it with a default.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        // invokeAPI only uses contentType to build a POST request and its entity; for GET it has
        // no effect.
        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // invokeAPI only queues the request and returns before any reply; the listeners below
            // run later.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // "" is neither "list" nor "array", so deserialize reads one
                            // ApiResponse object; a JsonParseException comes back as ApiException
                            // with code 500.
                            responseListener.onResponse((ApiResponse) ApiInvoker.deserialize(localVarResponse, "", ApiResponse.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            // Wrapping the parse failure gives the caller one error type for
                            // network and parse failures alike.
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley's own error reaches the caller unchanged.
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            // invokeAPI throws ApiException before queueing only for a method other than GET or
            // POST; handing it to errorListener here means this method never throws a checked
            // exception.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the plug type names through GET /EVMobile/generic/plugTypes.
     */
    public void plugTypes (String authorization, final Response.Listener<List<String>> responseListener, final Response.ErrorListener errorListener) {

        // Nothing is sent in the body, and the endpoint takes no query parameters either.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/generic/plugTypes";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // "array" makes deserialize call JsonUtil.deserializeToList, so a JSON
                            // array of names becomes List<String>; if Gson rejects the text, the
                            // caller gets the wrapped code-500 ApiException through errorListener.
                            responseListener.onResponse((List<String>) ApiInvoker.deserialize(localVarResponse, "array", String.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the problem categories through GET /EVMobile/generic/reportingCategories.
     */
    public void reportingCategories (String authorization, final Response.Listener<List<String>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/generic/reportingCategories";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // With an empty pair list the URL is BASE_URL plus the path with nothing appended.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed like plugTypes; the cast is unchecked, so the elements are
                            // whatever JsonUtil produced for String.class.
                            responseListener.onResponse((List<String>) ApiInvoker.deserialize(localVarResponse, "array", String.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Sends a problem report through POST /EVMobile/generic/reportAProblem with the ReportProblem
     * body.
     */
    public void reportAProblem (String authorization, ReportProblem body, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // invokeAPI serializes a non-null body through JsonUtil into a UTF-8 StringEntity; a null
        // body sends a POST with no entity, and an HttpEntity body would be sent as is.
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/generic/reportAProblem";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        // For POST this value becomes both the request's content type and the entity's, with UTF-8
        // as the charset.
        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // "POST" is compared case-sensitively in invokeAPI and selects PostRequest; "post"
            // would end in ApiException 405, handed to errorListener below.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // A single ApiResponse, as in checkCompatibility; the caller reads the
                            // outcome from its fields, not from the HTTP status.
                            responseListener.onResponse((ApiResponse) ApiInvoker.deserialize(localVarResponse, "", ApiResponse.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the broadcast messages between two "yyyy-MM-dd" dates through GET
     * /EVMobile/generic/broadcastHistory. JsonUtil has no BroadcastHistory entry, so the elements
     * are Gson's generic maps (NotificationListAdapter reads them that way).
     */
    public void broadcastHistory (String authorization, String startDate, String endDate, final Response.Listener<List<BroadcastHistory>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/generic/broadcastHistory";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // A null date is left out; with both dates set the query is ?startDate=...&endDate=..., in
        // this order, and invokeAPI drops the trailing "&".
        queryParams.addAll(ApiInvoker.parameterToPairs("","startDate", startDate));
        // escapeString URL-encodes each value; a yyyy-MM-dd date has only digits and '-', so it
        // passes through unchanged.
        queryParams.addAll(ApiInvoker.parameterToPairs("","endDate", endDate));

        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // Unlike the list endpoints above, this one carries query parameters on a GET, so the
            // dates travel in the URL rather than a body.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            responseListener.onResponse((List<BroadcastHistory>) ApiInvoker.deserialize(localVarResponse, "array", BroadcastHistory.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the EV make names through GET /EVMobile/generic/evMakers.
     */
    public void evMakers (String authorization, final Response.Listener<List<String>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/generic/evMakers";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // The same header rule as every other method: a null authorization is sent as an empty
        // value.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // A JSON array of make names becomes List<String>; each name can then
                            // be passed to evModels as make.
                            responseListener.onResponse((List<String>) ApiInvoker.deserialize(localVarResponse, "array", String.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the models of one make through GET /EVMobile/generic/evModels/{make}, one EV per
     * model and year.
     */
    public void evModels (String authorization, String make, final Response.Listener<List<EV>> responseListener, final Response.ErrorListener errorListener) {

        // Before anything is queued, make is URL-encoded into the path; a null make makes
        // URLEncoder throw NullPointerException to the caller instead of reaching errorListener.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/generic/evModels/{make}".replaceAll("\\{" + "make" + "\\}", apiInvoker.escapeString(make));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // The path already holds the encoded make, e.g. "Big Car" gives
            // /EVMobile/generic/evModels/Big%20Car; URLEncoder also encodes '$' and '\', so the
            // text cannot trigger replaceAll's group references.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Each array element is parsed into an EV through JsonUtil's list
                            // path.
                            responseListener.onResponse((List<EV>) ApiInvoker.deserialize(localVarResponse, "array", EV.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            // As in the other methods, a failure from invokeAPI goes to errorListener instead of
            // being thrown.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }
}
