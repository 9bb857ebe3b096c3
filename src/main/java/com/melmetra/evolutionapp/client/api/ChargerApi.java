/*
 * Wraps the server's /EVMobile/charger endpoints as Java calls for station and amenity lookups,
 * connector status, the chargeMax, chargeTime, chargeUntil and chargeUpto POSTs, and stopping a
 * charge. Every method follows one pattern: put the escaped ids into the path, collect query pairs
 * and an Authorization header, fix the content type to application/json, and pass all of it with
 * the static ServerConstants.BASE_URL to the shared ApiInvoker. Two lookups also have blocking
 * forms that return the decoded model or throw. The rest report success to a Volley
 * Response.Listener and failure to a Response.ErrorListener. Reply text becomes models through
 * ApiInvoker.deserialize, either as one object or, with the array container, as a list.
 */
package com.melmetra.evolutionapp.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmetra.evolutionapp.client.ApiException;
import com.melmetra.evolutionapp.client.ApiInvoker;
import com.melmetra.evolutionapp.client.Pair;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.model.Amenities;
import com.melmetra.evolutionapp.client.model.ChargeApiResponse;
import com.melmetra.evolutionapp.client.model.ChargeMax;
import com.melmetra.evolutionapp.client.model.ChargeTime;
import com.melmetra.evolutionapp.client.model.ChargeUntil;
import com.melmetra.evolutionapp.client.model.ChargeUpto;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ConnectorDetails;
import com.melmetra.evolutionapp.client.model.Coordinates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Keeps no request state of its own apart from the invoker reference, and the base URL lives in a
 * static field that all instances share. Each request method builds new header, query and form
 * collections on every call, so per-call values such as the Authorization token never carry over
 * from one call to the next.
 */
public class ChargerApi {
    /**
     * Set when the ChargerApi is created, from ApiInvoker.getInstance(). Every request method,
     * addHeader and cancelRequest go through this reference, so headers added and requests
     * cancelled here concern the same invoker that sends the requests.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Hands the pair to the invoker's addDefaultHeader instead of to a single request. The
     * Authorization value works differently: each request method puts it into its own headerParams
     * map for that call alone.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    /**
     * Returns the same invoker that the request methods and addHeader use, for callers that need
     * its other operations.
     */
    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * Writes the static ServerConstants.BASE_URL, so the new base reaches every ChargerApi and any
     * other code that reads that field. Request methods read the field when they call the invoker,
     * so a request already handed over keeps the old value and only later calls see the new one.
     */
    public void setBasePath(String basePath) {
        ServerConstants.BASE_URL = basePath;
    }

    /**
     * Reads the shared static field, so it shows the last value set by any instance's setBasePath
     * or by a direct write to ServerConstants.BASE_URL.
     */
    public String getBasePath() {
        return ServerConstants.BASE_URL;
    }

    /**
     * Blocking form that fetches a station's amenities through GET
     * /EVMobile/charger/getAmenities/{stationId} and returns the decoded Amenities. It returns
     * null when the invoker gives back a null response. The path is built by calling
     * stationId.toString(), so a null stationId ends in a NullPointerException at that step rather
     * than in an ApiException.
     */
    public Amenities amenitiesStationInfo (String authorization, String stationId) throws TimeoutException, ExecutionException, InterruptedException, com.melmetra.evolutionapp.client.ApiException {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling amenitiesStationInfo",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling amenitiesStationInfo"));
        }

        // verify the required parameter 'stationId' is set
        if (stationId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'stationId' when calling amenitiesStationInfo",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'stationId' when calling amenitiesStationInfo"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/getAmenities/{stationId}".replaceAll("\\{" + "stationId" + "\\}", apiInvoker.escapeString(stationId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // These maps are created fresh for this call. Nothing is ever put into formParams here, so
        // the invoker gets an empty form map, and the request data travels only in the path and
        // the Authorization header.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // The token goes through parameterToString before it becomes the header value. The header
        // name is fixed, and the code here adds no scheme prefix, so callers must pass the value
        // exactly as the server expects it.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		// The content type is the fixed string application/json, so the startsWith test below is
   		// false and the else branch runs. body then takes postBody, which is null for this GET.
   		String contentType = "application/json";
		HttpEntity entity = null;
		Object body = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            body = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	body = postBody;
        
		// No auth names are given to the invoker. Authentication for this call rests on the
		// Authorization header set above and on any default headers the invoker already holds.
		String[] authNames = new String[] {  };

        try {
            // The invoker returns the reply text or throws. A null text is returned to the caller
            // as a null result without calling deserialize.
            String response = apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, body, headerParams, formParams, contentType, authNames);
            if (response != null){
            	// The empty container argument asks deserialize for one Amenities object, while
            	// the list endpoints in this class pass array.
            	return (Amenities) apiInvoker.deserialize(response, "", Amenities.class);
            }
            else {
                return null;
            }
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            // ApiException, interruption and timeout go up unchanged. Only an ExecutionException
            // is translated, in the branch below.
            throw exception;
        } catch (InterruptedException exception) {
            throw exception;
        } catch (ExecutionException exception) {
            // Only a VolleyError that carries a networkResponse becomes an ApiException, using the
            // HTTP status as its code and the error's message. For example, a 404 reply reaches
            // the caller as ApiException code 404. A failure with no reply, such as a connection
            // error, leaves networkResponse null, so the original ExecutionException is rethrown.
            if(exception.getCause() instanceof VolleyError && ((VolleyError)exception.getCause()).networkResponse != null){
                throw new com.melmetra.evolutionapp.client.ApiException(((VolleyError)exception.getCause()).networkResponse.statusCode, ((VolleyError)exception.getCause()).getMessage());
            }else {
                throw exception;
            }
        } catch (TimeoutException exception) {
            throw exception;
        }
    }

    /**
     * Asynchronous form of amenitiesStationInfo. The result or the error is delivered through the
     * listeners, and no checked exception is thrown. A null stationId is reported to errorListener
     * and no request is sent.
     */
    public void amenitiesStationInfo (String authorization, String stationId, final Response.Listener<Amenities> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling amenitiesStationInfo",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling amenitiesStationInfo"));
        }

        // verify the required parameter 'stationId' is set
        if (stationId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'stationId' when calling amenitiesStationInfo",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'stationId' when calling amenitiesStationInfo"));
            // The VolleyError carries a 400 ApiException as its cause and is passed to
            // errorListener on the calling thread. The return that follows comes before
            // stationId.toString() would be reached.
            errorListener.onErrorResponse(error);
            return;
        }

        // create path and map variables
        String path = "/EVMobile/charger/getAmenities/{stationId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "stationId" + "\\}", apiInvoker.escapeString(stationId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // This header map belongs to this request alone. The token reaches the server here, since
        // authNames stays empty further down.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		// With content type fixed to application/json, the multipart test is false, so postBody,
   		// which is null for this GET, is the body passed to the invoker.
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // Nothing is returned. The reply comes back through the success listener below, which
            // decodes it, and the failure listener, which forwards Volley errors.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Catching Exception, not only ApiException, means a runtime failure
                            // in deserialize, or one thrown by responseListener.onResponse itself,
                            // is also wrapped in a VolleyError for errorListener. The other
                            // listener-based methods in this class catch only ApiException at this
                            // point.
                            responseListener.onResponse((Amenities) ApiInvoker.deserialize(localVarResponse, "", Amenities.class));
                        } catch (Exception exception) {
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and HTTP errors go to the caller's errorListener as they
                            // are, so the caller sees Volley's own error with any networkResponse
                            // and status code intact.
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            // An ApiException thrown while the invoker sets up the request is delivered here on
            // the calling thread, wrapped in a VolleyError, before this method returns.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Sends the ChargeMax model to POST /EVMobile/charger/chargeMax/{chargerId}/{connectorId} and
     * delivers the decoded ChargeApiResponse to responseListener. Both ids are escaped and placed
     * in the path. Building the path calls toString() on each id, so a null chargerId or
     * connectorId throws NullPointerException to the caller instead of reaching errorListener.
     */
    public void chargeMax (String authorization, String chargerId, String connectorId, ChargeMax body, final Response.Listener<ChargeApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // The request model itself is the POST body. It goes to the invoker as an object, together
        // with the application/json content type.
        Object postBody = body;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling chargeMax",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling chargeMax"));
        }

        // verify the required parameter 'chargerId' is set
        if (chargerId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'chargerId' when calling chargeMax",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'chargerId' when calling chargeMax"));
        }

        // verify the required parameter 'connectorId' is set
        if (connectorId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'connectorId' when calling chargeMax",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'connectorId' when calling chargeMax"));
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'body' when calling chargeMax",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'body' when calling chargeMax"));
            // A missing body is the only check in this method that stops the call. errorListener
            // gets a VolleyError with a 400 ApiException cause, synchronously, and no path is
            // built and no request is made.
            errorListener.onErrorResponse(error);
            return;
        }

        // create path and map variables
        String path = "/EVMobile/charger/chargeMax/{chargerId}/{connectorId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId.toString())).replaceAll("\\{" + "connectorId" + "\\}", apiInvoker.escapeString(connectorId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // The token is put into this call's header map, which the invoker receives together with
        // the path and body.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		// application/json makes the multipart test false, so postBody stays the ChargeMax model.
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // This is a POST with an empty query list: the ids are in the path, and the model
            // travels as the body.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // One ChargeApiResponse object is decoded from the reply text. An
                            // ApiException from deserialize is wrapped and sent to errorListener
                            // instead of responseListener.
                            responseListener.onResponse((ChargeApiResponse) ApiInvoker.deserialize(localVarResponse, "", ChargeApiResponse.class));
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
            // A setup-time ApiException reaches errorListener before this method returns, just
            // like a reply-time failure but on the caller's thread.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Searches stations through GET /EVMobile/charger/chargeStationSearch, sending searchType,
     * searchValue and radius as query parameters and delivering a list of ChargingStations. No
     * path id is used, and none of the checks below ends the method early.
     */
    public void chargeStationsSearch (String authorization, String searchType, String searchValue, Double radius, final Response.Listener<List<ChargingStations>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling chargeStationsSearch",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling chargeStationsSearch"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/chargeStationSearch".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();


        // Pairs are appended in a fixed order, searchType then searchValue then radius, with an
        // empty string as the first argument to parameterToPairs. How a null value turns into
        // pairs is decided inside parameterToPairs.
        queryParams.addAll(ApiInvoker.parameterToPairs("","searchType", searchType));
        queryParams.addAll(ApiInvoker.parameterToPairs("","searchValue", searchValue));
        // radius is a Double, unlike the two string parameters, so its written form in the query
        // comes from parameterToPairs' conversion.
        queryParams.addAll(ApiInvoker.parameterToPairs("","radius", radius));


        
        // Authorization is the only entry in this call's header map; the search terms go in the
        // query, not the headers.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // GET with the three search pairs in queryParams and a null body.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The array container makes deserialize produce a list, which is cast
                            // unchecked to List<ChargingStations>. The element type comes from
                            // ChargingStations.class.
                            responseListener.onResponse((List<ChargingStations>) ApiInvoker.deserialize(localVarResponse, "array", ChargingStations.class));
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
     * Posts the ChargeTime model to /EVMobile/charger/chargeTime/{chargerId}/{connectorId} and
     * delivers a ChargeApiResponse. The ids go into the path through escapeString, and calling
     * toString() on a null id throws while the path is built.
     */
    public void chargeTime (String authorization, String chargerId, String connectorId, ChargeTime body, final Response.Listener<ChargeApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // The ChargeTime model becomes the POST body as it is; no field of it is changed here.
        Object postBody = body;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling chargeTime",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling chargeTime"));
        }

        // verify the required parameter 'chargerId' is set
        if (chargerId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'chargerId' when calling chargeTime",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'chargerId' when calling chargeTime"));
        }

        // verify the required parameter 'connectorId' is set
        if (connectorId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'connectorId' when calling chargeTime",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'connectorId' when calling chargeTime"));
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'body' when calling chargeTime",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'body' when calling chargeTime"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/chargeTime/{chargerId}/{connectorId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId.toString())).replaceAll("\\{" + "connectorId" + "\\}", apiInvoker.escapeString(connectorId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // Same per-call Authorization header as the other charge requests, taken from the token
        // after parameterToString.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // POST with ids in the path, no query pairs and the ChargeTime model as body.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Decoded as one ChargeApiResponse. An ApiException from deserialize
                            // ends up at errorListener wrapped in a VolleyError.
                            responseListener.onResponse((ChargeApiResponse) ApiInvoker.deserialize(localVarResponse, "", ChargeApiResponse.class));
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
     * Starts a charge through POST /EVMobile/charger/chargeUntil/{chargerId}/{connectorId}, with
     * the ChargeUntil body as JSON. body.getDiscounts() is read before any other check when a
     * body is given.
     */
    public void chargeUntil (String authorization, String chargerId, String connectorId, ChargeUntil body, final Response.Listener<ChargeApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // postBody refers to the same ChargeUntil object that the block below changes, so the
        // invoker sends the object with its discount dates already cleared.
        Object postBody = body;

        // discount dates are cleared so they are not sent
        if( body != null && body.getDiscounts() != null ) {
            // The change is made on the caller's own object and remains after the call. It runs
            // before any id check, so it happens even when a null id later makes path building
            // throw.
            body.getDiscounts().setEndDate(null);
            body.getDiscounts().setStartDate(null);
        }
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling chargeUntil",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling chargeUntil"));
        }

        // verify the required parameter 'chargerId' is set
        if (chargerId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'chargerId' when calling chargeUntil",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'chargerId' when calling chargeUntil"));
        }

        // verify the required parameter 'connectorId' is set
        if (connectorId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'connectorId' when calling chargeUntil",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'connectorId' when calling chargeUntil"));
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'body' when calling chargeUntil",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'body' when calling chargeUntil"));
            // Delivered synchronously with a 400 ApiException cause, and the return means no
            // request goes out without a body.
            errorListener.onErrorResponse(error);
            return;
        }

        // create path and map variables
        String path = "/EVMobile/charger/chargeUntil/{chargerId}/{connectorId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId.toString())).replaceAll("\\{" + "connectorId" + "\\}", apiInvoker.escapeString(connectorId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // The token enters this request's headers only; the discount changes above affect the body
        // alone.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // POST carrying the changed ChargeUntil model, with both ids in the path and an empty
            // query list.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The reply is decoded as a single ChargeApiResponse, the same result
                            // type as the other charge POSTs.
                            responseListener.onResponse((ChargeApiResponse) ApiInvoker.deserialize(localVarResponse, "", ChargeApiResponse.class));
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
     * Posts the ChargeUpto model to /EVMobile/charger/chargeUpto/{chargerId}/{connectorId} and
     * reports a ChargeApiResponse. Apart from the model type and the path, it is built the same
     * way as chargeTime.
     */
    public void chargeUpto (String authorization, String chargerId, String connectorId, ChargeUpto body, final Response.Listener<ChargeApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // The ChargeUpto object is passed through unchanged as the POST body.
        Object postBody = body;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling chargeUpto",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling chargeUpto"));
        }

        // verify the required parameter 'chargerId' is set
        if (chargerId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'chargerId' when calling chargeUpto",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'chargerId' when calling chargeUpto"));
        }

        // verify the required parameter 'connectorId' is set
        if (connectorId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'connectorId' when calling chargeUpto",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'connectorId' when calling chargeUpto"));
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'body' when calling chargeUpto",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'body' when calling chargeUpto"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/chargeUpto/{chargerId}/{connectorId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId.toString())).replaceAll("\\{" + "connectorId" + "\\}", apiInvoker.escapeString(connectorId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // Header map for this call only, holding the Authorization value.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // The invoker receives the base URL as it stands now, the filled path, the model body
            // and an empty query list.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // One ChargeApiResponse is expected. A decoding ApiException is turned
                            // into a VolleyError for errorListener.
                            responseListener.onResponse((ChargeApiResponse) ApiInvoker.deserialize(localVarResponse, "", ChargeApiResponse.class));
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
     * Blocking lookup of stations near a point through GET /EVMobile/charger/chargingStations. It
     * returns the decoded list, or null when the response is null. It is the only method here that
     * throws a missing latitude or longitude, as an ApiException with code 400, instead of passing
     * it to a listener.
     */
    public List<ChargingStations> chargingStations (String authorization, String latitude, String longitude, Double radius, String userId) throws TimeoutException, ExecutionException, InterruptedException, com.melmetra.evolutionapp.client.ApiException {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling chargingStations",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling chargingStations"));
        }

        // verify the required parameter 'latitude' is set
        if (latitude == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'latitude' when calling chargingStations",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'latitude' when calling chargingStations"));
            // Throwing here stops the method before any query pair is built, so no request is sent
            // without a latitude.
            throw new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'latitude' when calling chargingStations");
        }

        // verify the required parameter 'longitude' is set
        if (longitude == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'longitude' when calling chargingStations",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'longitude' when calling chargingStations"));
            // Same rule for longitude: the caller gets a 400 ApiException, and the invoker is
            // never called.
            throw new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'longitude' when calling chargingStations");
        }

        // create path and map variables
        String path = "/EVMobile/charger/chargingStations";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();


        // Pairs are added as latitude, longitude, radius, userId. latitude and longitude are
        // strings, so they are sent in whatever text form the caller gave them.
        queryParams.addAll(ApiInvoker.parameterToPairs("","latitude", latitude));
        queryParams.addAll(ApiInvoker.parameterToPairs("","longitude", longitude));
        queryParams.addAll(ApiInvoker.parameterToPairs("","radius", radius));
        queryParams.addAll(ApiInvoker.parameterToPairs("","userId", userId));


        
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		// The fixed application/json content type leads to the else branch, so body is the null
   		// postBody of this GET.
   		String contentType = "application/json";
		HttpEntity entity = null;
		Object body = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            body = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	body = postBody;
        
		String[] authNames = new String[] {  };

        try {
            // The invoker call returns the reply text; a null text is passed through as a null
            // list below.
            String response = apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, body, headerParams, formParams, contentType, authNames);
            if (response != null){
            	// With the array container, the reply is read as a list of ChargingStations, cast
            	// unchecked to the declared return type.
            	return (List<ChargingStations>) apiInvoker.deserialize(response, "array", ChargingStations.class);
            }
            else {
                return null;
            }
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            throw exception;
        } catch (InterruptedException exception) {
            throw exception;
        } catch (ExecutionException exception) {
            // As in the amenities lookup, a VolleyError with an HTTP reply becomes an ApiException
            // carrying that status. For example, a 401 reply becomes ApiException code 401. Any
            // other ExecutionException is rethrown unchanged.
            if(exception.getCause() instanceof VolleyError && ((VolleyError)exception.getCause()).networkResponse != null){
                throw new com.melmetra.evolutionapp.client.ApiException(((VolleyError)exception.getCause()).networkResponse.statusCode, ((VolleyError)exception.getCause()).getMessage());
            }else {
                throw exception;
            }
        } catch (TimeoutException exception) {
            throw exception;
        }
    }

    /**
     * Listener form of chargingStations. It sends the same GET and query pairs, but the list goes
     * to responseListener and failures go to errorListener instead of being thrown.
     */
    public void chargingStations (String authorization, String latitude, String longitude, Double radius, String userId, final Response.Listener<List<ChargingStations>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling chargingStations",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling chargingStations"));
        }

        // verify the required parameter 'latitude' is set
        if (latitude == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'latitude' when calling chargingStations",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'latitude' when calling chargingStations"));
        }

        // verify the required parameter 'longitude' is set
        if (longitude == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'longitude' when calling chargingStations",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'longitude' when calling chargingStations"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/chargingStations".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();


        // Same pair order as the blocking form: latitude, longitude, radius, userId.
        queryParams.addAll(ApiInvoker.parameterToPairs("","latitude", latitude));
        queryParams.addAll(ApiInvoker.parameterToPairs("","longitude", longitude));
        queryParams.addAll(ApiInvoker.parameterToPairs("","radius", radius));
        queryParams.addAll(ApiInvoker.parameterToPairs("","userId", userId));


        
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // GET to the stations endpoint with the four query pairs and no body. The result comes
            // back only through the listeners below.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The list is decoded with the array container and cast unchecked to
                            // List<ChargingStations>.
                            responseListener.onResponse((List<ChargingStations>) ApiInvoker.deserialize(localVarResponse, "array", ChargingStations.class));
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
     * Reads the connectors of one charger through GET
     * /EVMobile/charger/connectorStatus/{chargerId} and delivers a list of ConnectorDetails. The
     * charger id goes in the path and no query parameters are sent. Building the path calls
     * chargerId.toString(), so a null id throws there.
     */
    public void connectorStatus (String authorization, String chargerId, final Response.Listener<List<ConnectorDetails>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling connectorStatus",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling connectorStatus"));
        }

        // verify the required parameter 'chargerId' is set
        if (chargerId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'chargerId' when calling connectorStatus",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'chargerId' when calling connectorStatus"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/connectorStatus/{chargerId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // Authorization is the only header this method sets for its request.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // GET with an empty query list and a null body. The charger id in the path selects the
            // data.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Each element of the reply array is decoded as ConnectorDetails, and
                            // the result is cast unchecked to the listener's list type.
                            responseListener.onResponse((List<ConnectorDetails>) ApiInvoker.deserialize(localVarResponse, "array", ConnectorDetails.class));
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
     * Fetches coordinates of stations around a point through GET
     * /EVMobile/charger/getChargingStationsCoordinate and delivers a list of Coordinates. The
     * signature takes userId before latitude, but the query pairs are added as latitude,
     * longitude, radius, userId.
     */
    public void getChargingStationsCoordinate (String authorization, String userId, String latitude, String longitude, Double radius, final Response.Listener<List<Coordinates>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling getChargingStationsCoordinate",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling getChargingStationsCoordinate"));
        }

        // verify the required parameter 'latitude' is set
        if (latitude == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'latitude' when calling getChargingStationsCoordinate",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'latitude' when calling getChargingStationsCoordinate"));
        }

        // verify the required parameter 'longitude' is set
        if (longitude == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'longitude' when calling getChargingStationsCoordinate",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'longitude' when calling getChargingStationsCoordinate"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/getChargingStationsCoordinate".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();


        // The order here follows the query, not the parameter list. For example, a call with
        // userId u, latitude 1, longitude 2 and radius 3.0 appends the latitude pair first and the
        // userId pair last.
        queryParams.addAll(ApiInvoker.parameterToPairs("","latitude", latitude));
        queryParams.addAll(ApiInvoker.parameterToPairs("","longitude", longitude));
        queryParams.addAll(ApiInvoker.parameterToPairs("","radius", radius));
        queryParams.addAll(ApiInvoker.parameterToPairs("","userId", userId));


        
        // The token becomes this request's Authorization header through parameterToString.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // GET with the four coordinate query pairs and a null body.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Decoded as an array of Coordinates; an ApiException from deserialize
                            // is sent to errorListener.
                            responseListener.onResponse((List<Coordinates>) ApiInvoker.deserialize(localVarResponse, "array", Coordinates.class));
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
     * Looks up a station id through GET /EVMobile/charger/getStationDetails/{stationId}, with
     * userId as a query parameter. The reply is decoded as a list of ChargingStations, not as one
     * object, so responseListener receives a List even for one station id.
     */
    public void getStation (String authorization, String stationId, String userId, final Response.Listener<List<ChargingStations>> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling getStation",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling getStation"));
        }

        // verify the required parameter 'stationId' is set
        if (stationId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'stationId' when calling getStation",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'stationId' when calling getStation"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/getStationDetails/{stationId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "stationId" + "\\}", apiInvoker.escapeString(stationId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();


        // userId is the only query pair; the station id travels in the path.
        queryParams.addAll(ApiInvoker.parameterToPairs("","userId", userId));


        
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // GET with the station id in the path and userId in the query.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The array container gives a List, matching the listener type even
                            // though one station id was asked for.
                            responseListener.onResponse((List<ChargingStations>) ApiInvoker.deserialize(localVarResponse, "array", ChargingStations.class));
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
     * Fetches station data for a charger id through GET
     * /EVMobile/charger/getStationFromCharger/{chargerId}, with userId as a query parameter.
     * Unlike getStation, the reply is decoded as a single ChargingStations object.
     */
    public void getStationFromCharger (String authorization, String chargerId, String userId, final Response.Listener<ChargingStations> responseListener, final Response.ErrorListener errorListener) {

        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling getStationFromCharger",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling getStationFromCharger"));
        }

        // verify the required parameter 'chargerId' is set
        if (chargerId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'chargerId' when calling getStationFromCharger",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'chargerId' when calling getStationFromCharger"));
        }

        // create path and map variables
        String path = "/EVMobile/charger/getStationFromCharger/{chargerId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();


        // userId is sent as the only query pair.
        queryParams.addAll(ApiInvoker.parameterToPairs("","userId", userId));


        
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // GET with the charger id in the path and userId in the query.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The empty container decodes one ChargingStations object rather than
                            // a list.
                            responseListener.onResponse((ChargingStations) ApiInvoker.deserialize(localVarResponse, "", ChargingStations.class));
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
     * Stops a charge through POST /EVMobile/charger/stopCharge/{userId}/{transactionId}. Both ids
     * go in the path. A null userId throws NullPointerException while the path is built, and a
     * null transactionId is reported to errorListener. Replies with a ChargeApiResponse.
     */
    public void stopCharge (String authorization, String userId, String transactionId, final Response.Listener<ChargeApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Nothing goes in the body of this POST. The user and transaction ids in the path carry
        // the request.
        Object postBody = null;

        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'authorization' when calling stopCharge",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'authorization' when calling stopCharge"));
        }

        // verify the required parameter 'userId' is set
        if (userId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'userId' when calling stopCharge",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'userId' when calling stopCharge"));
        }

        // verify the required parameter 'transactionId' is set
        if (transactionId == null) {
            VolleyError error = new VolleyError(
                    "Missing the required parameter 'transactionId' when calling stopCharge",new com.melmetra.evolutionapp.client.ApiException(400, "Missing the required parameter 'transactionId' when calling stopCharge"));
            // The VolleyError's cause is a 400 ApiException, and it is delivered on the calling
            // thread before the return.
            errorListener.onErrorResponse(error);
            return;
        }

        // create path and map variables
        String path = "/EVMobile/charger/stopCharge/{userId}/{transactionId}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId.toString())).replaceAll("\\{" + "transactionId" + "\\}", apiInvoker.escapeString(transactionId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();



        
        // The per-call header map holds only Authorization; both ids are in the path.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

            
   		String contentType = "application/json";
		HttpEntity entity = null;
		// use multipart/form-data for file upload operations
		if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                

            entity = builder.build();
            postBody = entity;
        }
		else
        	// normal send body (json/xml/plain)
        	postBody = postBody;
        
 
		String[] authNames = new String[] {  };

        try {
            // POST with a null body and an empty query list. The path, built from both escaped
            // ids, names the charge to stop.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The reply is decoded as one ChargeApiResponse, the same result type
                            // that the charge-start POSTs deliver.
                            responseListener.onResponse((ChargeApiResponse) ApiInvoker.deserialize(localVarResponse, "", ChargeApiResponse.class));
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
     * Passes the tag to the invoker's cancelRequest. The null check on the field means that if the
     * invoker reference is null, the call does nothing instead of throwing NullPointerException.
     */
    public void cancelRequest(String tag) {
        if(apiInvoker != null) {
            apiInvoker.cancelRequest(tag);
        }
    }
}
