/*
 * Wraps the server's account, vehicle, card, discount, favourite, charge-history, charging-status
 * and notification endpoints, one asynchronous void method per endpoint, so results reach the
 * caller only through the Response.Listener and Response.ErrorListener it passes in. Every method
 * builds a path, a list of query pairs, header and form maps, a JSON content type and an empty
 * auth-name list, then hands them with ServerConstants.BASE_URL to the shared ApiInvoker's
 * invokeAPI. The raw String reply is turned into the listener's type by ApiInvoker.deserialize,
 * either as one object or, with the "array" marker, as a List. An ApiException thrown while
 * starting the request or while deserializing is wrapped in a VolleyError, so callers handle every
 * failure in the error listener. Except for login, sign-up and resending the activation link, each
 * method takes a token string from the caller and sets it as the Authorization header itself.
 */
package com.melmetra.evolutionapp.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmetra.evolutionapp.client.ApiInvoker;
import com.melmetra.evolutionapp.client.Pair;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.BasicUser;
import com.melmetra.evolutionapp.client.model.ChargeHistory;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.CreditCard;
import com.melmetra.evolutionapp.client.model.CreditCardResponse;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.client.model.NotificationUpdate;
import com.melmetra.evolutionapp.client.model.UpdateNotification;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.client.model.Vehicle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the account endpoints under /EVMobile/user, built like ChargerApi: path ids are
 * escaped into the path, other scalars go as query parameters, a model as the JSON body, and the
 * token only in the Authorization header.
 */
public class UserApi {
    /**
     * Obtained from ApiInvoker.getInstance() when this UserApi is created; every method sends
     * through it and uses its instance helpers escapeString and parameterToString, while
     * parameterToPairs and deserialize are called statically on the ApiInvoker class.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Signs in through POST /EVMobile/user/login with the credentials as a JSON body and no
     * Authorization header. The reply's Authorization header holds the token, which the invoker
     * keeps for getToken(); the body is the User.
     */
    public void loginUser (String email, String password, final Response.Listener<User> responseListener, final Response.ErrorListener errorListener) {

        // The credentials go as a two-key map with the keys "email" and "password" rather than as
        // a model class, and this map is the object handed to invokeAPI as the request body.
        Map<String, String> body = new HashMap<String, String>();
        body.put("email", email);
        body.put("password", password);
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/user/login";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Nothing is added to the headers in this method, so the login request carries no
        // Authorization header; the caller has no token to send at this point.
        Map<String, String> headerParams = new HashMap<String, String>();
        // Form parameters stay empty in every method of this class; the data travels only in the
        // path, the query string or the JSON body.
        Map<String, String> formParams = new HashMap<String, String>();

        // Passed to invokeAPI as the type of the body, which here is the credentials map.
        String contentType = "application/json";
        // No named auth schemes are given to invokeAPI anywhere in this class; the authenticated
        // methods instead write the token into headerParams by hand.
        String[] authNames = new String[] {  };

        // The try covers only starting the request: invokeAPI can throw ApiException before
        // anything is sent, and the catch at the end reports that through errorListener as well.
        try {
            // Asynchronous: this method returns right after invokeAPI, and the listeners below are
            // called later with the outcome of the request.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The empty second argument asks deserialize for a single object, so
                            // the reply String becomes one User passed to the caller's listener.
                            responseListener.onResponse((User) ApiInvoker.deserialize(localVarResponse, "", User.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            // A reply that arrived but could not be turned into a User is reported
                            // as an error, wrapped so the caller sees the same VolleyError type as
                            // for network failures.
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and HTTP failures raised by the invoker are forwarded to the
                            // caller's error listener unchanged, with no wrapping.
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            // A failure to start the request is wrapped in a VolleyError and reported
            // synchronously, before loginUser returns to its caller.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Signs up through POST /EVMobile/user/createUser with the BasicUser body. No token.
     */
    public void createUser (BasicUser body, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // The BasicUser model itself is the body; invokeAPI receives it as a plain Object together
        // with the JSON content type.
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/user/createUser";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // The header map stays empty: sign-up, like login, runs before the user holds any token.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        // As in loginUser, an ApiException raised while starting the call is caught at the end of
        // the method and sent to errorListener.
        try {
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The reply is read as a generic ApiResponse rather than a User, so
                            // the caller receives only the server's status answer for the sign-up.
                            responseListener.onResponse((ApiResponse) ApiInvoker.deserialize(localVarResponse, "", ApiResponse.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            // A reply that could not be parsed as ApiResponse is reported through
                            // the error listener as a wrapped VolleyError.
                            errorListener.onErrorResponse(new VolleyError(exception));
                        }
                    }
                },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // HTTP and network errors reach the caller exactly as the invoker
                            // reported them.
                            errorListener.onErrorResponse(error);
                        }
                    }
            );
        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
            // Start-up failure of the sign-up request, reported before this method returns.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Sends the activation mail again through POST /EVMobile/user/resendActivationLink/{userId}.
     * No token; userId is the sign-up email.
     */
    public void resendActivationLink (String userId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body: the only input travels in the path, where userId is run through escapeString
        // before it replaces {userId}; replaceAll reads its first argument as a regular
        // expression, which is why the braces are written as \\{ and \\}.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/resendActivationLink/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // No headers are set, so this call carries no token and works for an account that has
        // never signed in.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // Sent as POST even though the body is null; the JSON content type is still passed
            // along with it.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as a single ApiResponse, the status answer for the resend
                            // request.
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
            // Wrapped start-up failure, reported through errorListener.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Asks for a password reset through POST /EVMobile/user/forgotPassword?email=.
     */
    public void forgotPassword (String authorization, String email, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; the email goes in the query string instead, added below with
        // parameterToPairs.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/forgotPassword";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // parameterToPairs turns the name "email" and its value into a list of pairs; addAll
        // appends them to queryParams, which invokeAPI attaches to the request URL.
        queryParams.addAll(ApiInvoker.parameterToPairs("","email", email));

        // Unlike login and sign-up, this call sets an Authorization header built with
        // parameterToString from whatever string the caller passes as authorization.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST carrying the email only as a query parameter and no body.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The reply is parsed as an ApiResponse, so the caller learns only the
                            // status of the reset request.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Changes the password through POST /EVMobile/user/changePassword/{userId}, with both
     * passwords as a JSON body.
     */
    public void changePassword (String authorization, String userId, String oldPassword, String newPassword, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Both passwords travel as a two-key map body with the keys "oldPassword" and
        // "newPassword", the same way loginUser sends its credentials.
        Map<String, String> body = new HashMap<String, String>();
        body.put("oldPassword", oldPassword);
        body.put("newPassword", newPassword);
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/user/changePassword/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // The caller's token becomes the Authorization header; userId has already been escaped
        // into the path, so the request names the account in the path and proves access in the
        // header.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with the password map as body and the account id in the path.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse; no User comes back from a password change.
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
            // Start-up failure wrapped and reported before this method returns.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Fetches the user through GET /EVMobile/user/getUser/{userId}.
     */
    public void getUser (String authorization, String userId, final Response.Listener<User> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; apart from the token, the escaped userId in the path is the only
        // input.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/getUser/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token, the same in every authenticated method of
        // this class.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // For GET the null postBody and the JSON content type are still passed, since
            // invokeAPI takes the full argument list on every call.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as a single User, the same type loginUser returns.
                            responseListener.onResponse((User) ApiInvoker.deserialize(localVarResponse, "", User.class));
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Updates the profile through POST /EVMobile/user/updateUser/{userId} with the UserUpdate
     * body. Replies with the updated User.
     */
    public void updateUser (String authorization, String userId, UserUpdate body, final Response.Listener<User> responseListener, final Response.ErrorListener errorListener) {

        // The UserUpdate model is the body, while the account it applies to is named only by the
        // userId in the path.
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/user/updateUser/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // The token goes in the Authorization header; without it the update carries no credentials
        // at all.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with the UserUpdate body to the path built from userId.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Unlike most POST calls here, the reply is parsed as a full User
                            // rather than an ApiResponse, so the caller receives the profile from
                            // the reply.
                            responseListener.onResponse((User) ApiInvoker.deserialize(localVarResponse, "", User.class));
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
            // Start-up failure wrapped and reported through errorListener.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Signs out through POST /EVMobile/user/logout/{userId}.
     */
    public void logoutUser (String authorization, String userId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; the sign-out is identified only by the escaped userId in the path and the
        // token header.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/logout/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // The token is sent in the Authorization header like any other authenticated call; nothing
        // in this method discards it on the client side.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with no body and no query parameters.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse holding the status of the sign-out.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the user's vehicles through GET /EVMobile/user/getVehicles/{userId}.
     */
    public void getVehicles (String authorization, String userId, final Response.Listener<List<Vehicle>> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; the escaped userId in the path selects whose vehicles are listed.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/getVehicles/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // GET request; its reply is expected to be a JSON array.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The "array" marker tells deserialize to build a list of Vehicle; the
                            // cast to List<Vehicle> is unchecked, so the element type rests on
                            // deserialize honouring Vehicle.class.
                            responseListener.onResponse((List<Vehicle>) ApiInvoker.deserialize(localVarResponse, "array", Vehicle.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            // A reply that could not be read as a Vehicle list goes to the error
                            // listener.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Removes a vehicle through POST /EVMobile/user/deleteVehicle/{userId}/{vehicleId}. Replies
     * with the updated User.
     */
    public void deleteVehicle (String authorization, String userId, String vehicleId, final Response.Listener<User> responseListener, final Response.ErrorListener errorListener) {

        // Null body; the path has two placeholders filled in order, {userId} first and then
        // {vehicleId}, each value escaped separately. For example userId u1 and vehicleId v7 give
        // /EVMobile/user/deleteVehicle/u1/v7 when escapeString leaves those characters as they
        // are.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/deleteVehicle/{userId}/{vehicleId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "vehicleId" + "\\}", apiInvoker.escapeString(vehicleId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Token header, as in every authenticated method.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // Sent as POST even though it removes data; the server action is chosen by the path,
            // not the HTTP method.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The reply is parsed as a User rather than an ApiResponse, so the
                            // caller gets a User object back after the removal.
                            responseListener.onResponse((User) ApiInvoker.deserialize(localVarResponse, "", User.class));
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Makes a vehicle the primary one through POST
     * /EVMobile/user/updatePrimary/{userId}/{vehicleId}.
     */
    public void updatePrimary (String authorization, String userId, String vehicleId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; {userId} and then {vehicleId} are replaced in the path with their escaped
        // values, the same order as in deleteVehicle.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/updatePrimary/{userId}/{vehicleId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "vehicleId" + "\\}", apiInvoker.escapeString(vehicleId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with no body; both ids travel only in the path.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse, so the caller gets a status and no vehicle
                            // list.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Fetches the user's cards through GET /EVMobile/user/getCreditCards/{userId}, as one
     * CreditCard object holding the list.
     */
    public void getCreditCards (String authorization, String userId, final Response.Listener<CreditCard> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; the escaped userId in the path selects the account whose cards are
        // fetched.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/getCreditCards/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // GET request whose reply is read as one object.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // No "array" marker here: deserialize builds a single CreditCard from
                            // the whole reply, and the listener is typed to match.
                            responseListener.onResponse((CreditCard) ApiInvoker.deserialize(localVarResponse, "", CreditCard.class));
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Adds a card through POST /EVMobile/user/addCreditCard with the CreditCard body.
     */
    public void addCreditCard (String authorization, CreditCard body, final Response.Listener<CreditCardResponse> responseListener, final Response.ErrorListener errorListener) {

        // The CreditCard model is the body, and this path has no placeholder, so nothing is
        // escaped; the body and the token header are all the request carries.
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/user/addCreditCard";

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with the CreditCard body to the fixed path.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The reply is parsed into CreditCardResponse, a type separate from
                            // both the request model and ApiResponse.
                            responseListener.onResponse((CreditCardResponse) ApiInvoker.deserialize(localVarResponse, "", CreditCardResponse.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            // A reply that does not parse as CreditCardResponse is reported as an
                            // error.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Removes a card through POST /EVMobile/user/deleteCreditCard/{userId}/{creditCardId}.
     */
    public void deleteCreditCard (String authorization, String userId, String creditCardId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; {userId} and then {creditCardId} are replaced in the path with their escaped
        // values.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/deleteCreditCard/{userId}/{creditCardId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "creditCardId" + "\\}", apiInvoker.escapeString(creditCardId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST used for the removal, with both ids only in the path.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse; unlike deleteVehicle, no User comes back.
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Makes a card the primary one through POST
     * /EVMobile/user/updateCreditCardToPrimary/{userId}/{creditCardId}.
     */
    public void updateCreditCardToPrimary (String authorization, String userId, String creditCardId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; the path is filled with the escaped userId and then the escaped creditCardId.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/updateCreditCardToPrimary/{userId}/{creditCardId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "creditCardId" + "\\}", apiInvoker.escapeString(creditCardId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with no body and no query parameters.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse holding the status of the change.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the discounts the user has at a charger through GET
     * /EVMobile/user/getDiscounts/{userId}/{chargerId}.
     */
    public void getDiscounts (String authorization, String userId, String chargerId, final Response.Listener<List<Discount>> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; the escaped userId and then the escaped chargerId fill the path.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/getDiscounts/{userId}/{chargerId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // GET request; the reply is expected to be a JSON array.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The "array" marker makes deserialize build a list of Discount, cast
                            // unchecked to List<Discount>.
                            responseListener.onResponse((List<Discount>) ApiInvoker.deserialize(localVarResponse, "array", Discount.class));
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Looks up a coupon through GET /EVMobile/user/getDiscountsByCouponCode/{couponCode}, with
     * userId and chargerId as query parameters.
     */
    public void getDiscountsByCouponCode (String authorization, String couponCode, String userId, String chargerId, final Response.Listener<Discount> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; only couponCode is escaped into the path, while userId and chargerId
        // go to the query string below.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/getDiscountsByCouponCode/{couponCode}".replaceAll("\\{" + "couponCode" + "\\}", apiInvoker.escapeString(couponCode));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Appends the userId pairs first, so the query string lists userId before chargerId.
        queryParams.addAll(ApiInvoker.parameterToPairs("","userId", userId));
        // Appends the chargerId pairs after userId; the two values are not escaped here, their
        // encoding is left to parameterToPairs and invokeAPI.
        queryParams.addAll(ApiInvoker.parameterToPairs("","chargerId", chargerId));

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // GET with one path value and two query parameters.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as a single Discount, unlike getDiscounts which returns a
                            // list.
                            responseListener.onResponse((Discount) ApiInvoker.deserialize(localVarResponse, "", Discount.class));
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists the user's favourite stations through GET /EVMobile/user/getFavoriteStations/{userId}.
     */
    public void getFavoriteStations (String authorization, String userId, final Response.Listener<List<ChargingStations>> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; the escaped userId in the path selects the account.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/getFavoriteStations/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // GET request whose reply is read as an array.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The "array" marker makes deserialize build a list of
                            // ChargingStations, cast unchecked to List<ChargingStations>.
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Marks a station as favourite through POST
     * /EVMobile/user/favoriteStations/{userId}/{stationId}.
     */
    public void favoriteStations (String authorization, String userId, String stationId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; {userId} and then {stationId} are replaced in the path with their escaped
        // values.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/favoriteStations/{userId}/{stationId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "stationId" + "\\}", apiInvoker.escapeString(stationId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with no body; the station to add is named only by the path.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse; the updated favourites list is not
                            // returned and would need a getFavoriteStations call.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Removes a favourite station through POST
     * /EVMobile/user/deleteFavoriteStation/{userId}/{stationId}.
     */
    public void deleteFavoriteStation (String authorization, String userId, String stationId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; the path takes the escaped userId and then the escaped stationId, mirroring
        // favoriteStations.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/deleteFavoriteStation/{userId}/{stationId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "stationId" + "\\}", apiInvoker.escapeString(stationId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST used for the removal, with both ids only in the path.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse holding the status of the removal.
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Marks a charger as favourite through POST
     * /EVMobile/user/favoriteChargers/{userId}/{chargerId}.
     */
    public void favoriteChargers (String authorization, String userId, String chargerId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; {userId} and then {chargerId} are replaced in the path with their escaped
        // values.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/favoriteChargers/{userId}/{chargerId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with no body and no query parameters.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse with the status of the change.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Removes a favourite charger through POST
     * /EVMobile/user/deleteFavoriteCharger/{userId}/{chargerId}.
     */
    public void deleteFavoriteCharger (String authorization, String userId, String chargerId, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // Null body; the path takes the escaped userId and then the escaped chargerId, mirroring
        // favoriteChargers.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/deleteFavoriteCharger/{userId}/{chargerId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "chargerId" + "\\}", apiInvoker.escapeString(chargerId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST used for the removal, both ids only in the path.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse with the status of the removal.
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Lists past charges through GET /EVMobile/user/chargeHistory/{userId}. Every other argument
     * is an optional query parameter and is left out when null; Dates go as ISO-8601 text.
     */
    public void chargeHistory (String authorization, String userId, String vehicleId, String stationId, Date fromDate, Date toDate, String fromDateStr, String toDateStr, final Response.Listener<List<ChargeHistory>> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; only userId goes into the path, and the six filters are added to the
        // query string below.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/chargeHistory/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // The filters are appended in a fixed order, vehicleId, stationId, fromDate, toDate,
        // fromDateStr, toDateStr, and that is the order they take in queryParams.
        queryParams.addAll(ApiInvoker.parameterToPairs("","vehicleId", vehicleId));
        queryParams.addAll(ApiInvoker.parameterToPairs("","stationId", stationId));
        // The two Date values are passed as objects; turning them into query text is done by
        // parameterToPairs, not here.
        queryParams.addAll(ApiInvoker.parameterToPairs("","fromDate", fromDate));
        queryParams.addAll(ApiInvoker.parameterToPairs("","toDate", toDate));
        // The string forms of the date range are sent as separate parameters next to the Date
        // forms, so a caller can fill either pair.
        queryParams.addAll(ApiInvoker.parameterToPairs("","fromDateStr", fromDateStr));
        queryParams.addAll(ApiInvoker.parameterToPairs("","toDateStr", toDateStr));

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // GET whose URL carries the path id plus whichever filter pairs were appended.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // The "array" marker makes deserialize build a list of ChargeHistory,
                            // cast unchecked to List<ChargeHistory>.
                            responseListener.onResponse((List<ChargeHistory>) ApiInvoker.deserialize(localVarResponse, "array", ChargeHistory.class));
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Fetches the state of a charging session through GET
     * /EVMobile/user/chargingStatus/{userId}/{transactionId}.
     */
    public void chargingStatus (String authorization, String userId, String transactionId, final Response.Listener<ChargeStatus> responseListener, final Response.ErrorListener errorListener) {

        // GET with no body; the escaped userId and then the escaped transactionId fill the path,
        // so a caller needs the transaction id of the session.
        Object postBody = null;

        // create path and map variables
        String path = "/EVMobile/user/chargingStatus/{userId}/{transactionId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId)).replaceAll("\\{" + "transactionId" + "\\}", apiInvoker.escapeString(transactionId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // GET request; each call fetches the state once, and this method sets up no repeat.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as a single ChargeStatus object.
                            responseListener.onResponse((ChargeStatus) ApiInvoker.deserialize(localVarResponse, "", ChargeStatus.class));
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
            // Start-up failure wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Saves the notification settings through POST /EVMobile/user/notificationUpdates/{userId}
     * with the NotificationUpdate body.
     */
    public void notificationUpdates (String authorization, String userId, NotificationUpdate body, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // The NotificationUpdate model is the body; the account is named only by the escaped
        // userId in the path.
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/user/notificationUpdates/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with the settings body.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse; the saved settings are not sent back.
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
            // Start-up failure wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }

    /**
     * Registers the device's push token through POST /EVMobile/user/registerDevice/{userId}.
     */
    public void registerDevice (String authorization, String userId, UpdateNotification body, final Response.Listener<ApiResponse> responseListener, final Response.ErrorListener errorListener) {

        // The body here is an UpdateNotification, a different model from the NotificationUpdate
        // that notificationUpdates sends, so the two methods are not interchangeable.
        Object postBody = body;

        // create path and map variables
        String path = "/EVMobile/user/registerDevice/{userId}".replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Authorization header from the caller's token.
        headerParams.put("Authorization", apiInvoker.parameterToString(authorization));

        String contentType = "application/json";
        String[] authNames = new String[] {  };

        try {
            // POST with the UpdateNotification body to the path built from userId.
            apiInvoker.invokeAPI(ServerConstants.BASE_URL, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String localVarResponse) {
                        try {
                            // Parsed as an ApiResponse with the status of the registration.
                            responseListener.onResponse((ApiResponse) ApiInvoker.deserialize(localVarResponse, "", ApiResponse.class));
                        } catch (com.melmetra.evolutionapp.client.ApiException exception) {
                            // A reply that does not parse as ApiResponse is reported as an error.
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
            // Start-up failure wrapped in a VolleyError and reported before registerDevice
            // returns.
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }
}
