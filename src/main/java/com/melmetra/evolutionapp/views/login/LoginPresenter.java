/*
 * Validates login input, logs the user in through UserApi, and on success stores the user and
 * session state before choosing the next screen. The presenter passes itself as both the success
 * and the error listener, so each attempt ends in onResponse or onErrorResponse. Both hide the
 * loader that loginUser shows. validateUserCredentials stores envUserId and envPrefix before any
 * request goes out, and onResponse and setEnv read them later. A successful login also starts a
 * compatibility check, device token registration and a topic subscription, all asynchronous and
 * all independent of the screen navigation.
 */
package com.melmetra.evolutionapp.views.login;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ApiInvoker;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.client.api.GenericApi;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.UpdateNotification;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.math.BigDecimal;
import java.util.List;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter, Response.Listener<com.melmetra.evolutionapp.client.model.User> {

    private final LoginContract.View loginContractView;
    /**
     * Set on every validateUserCredentials call, even when validation fails. envPrefix must be
     * non-null by the time setEnv calls equals on it, and envUserId is compared with the saved
     * sign-up token.
     */
    private String envPrefix, envUserId;


    LoginPresenter(Context mContext, LoginContract.View loginContractView) {
        super(mContext, loginContractView);
        this.loginContractView = loginContractView;
    }


    /**
     * True only when a sign-up token is saved and it matches userId ignoring case; null on either
     * side counts as empty, so it never matches. Example: saved "AB12" with userId "ab12" gives
     * true, and a null saved token gives false.
     */
    public static boolean signUpUserSameDeviceFirstLogin(String userId) {


        String savedUserId = PreferenceUtils.getString("sign-up-token");
        Log.e("First time user signUp id saved = " + savedUserId);
        if (savedUserId == null) {
            savedUserId = "";
        }
        if (userId == null) {
            userId = "";
        }

        return !savedUserId.isEmpty() && savedUserId.equalsIgnoreCase(userId);
    }


    /**
     * Reads the same key as above but returns "" instead of null, so callers can use the result
     * without a null check.
     */
    public static String signUpUserSameDeviceFirstLoginId() {
        String savedUserId = PreferenceUtils.getString("sign-up-token");
        Log.e("First time user signUp id saved = " + savedUserId);
        if (savedUserId == null) {
            savedUserId = "";
        }
        return savedUserId;
    }


    @Override
    public void loginUser(String envPrefix, String email, String password) {

        // When this check fails, no loader is shown and no request is sent.
        if (isInternetActive()) {
            loginContractView.showLoader();
            UserApi api = new UserApi();
            // Passing this twice sends the User result to onResponse and any failure to
            // onErrorResponse.
            api.loginUser(email, password, this, this);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden first so the loader clears on every failure branch below.
        loginContractView.hideLoader();
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // A 401 shows a message only when its body parses with code 1 and a non-null message.
            // Any other status shows the generic server error. Without a network response the
            // generic server error is shown as well.
            if (response.statusCode == 401) {
                String json = new String(response.data);
                ApiResponse apiResponse = new Gson().fromJson(json, ApiResponse.class);
                if (apiResponse != null && apiResponse.getCode() == 1 && apiResponse.getMessage() != null) {
                    String msg = apiResponse.getMessage();
                    loginContractView.showSnackBar(false, msg);
                }
            } else {
                Log.i("Api response code: " + String.valueOf(response.statusCode));
                loginContractView.showSnackBar(true, context.getString(R.string.server_error));
            }
        } else {
            if (error.getMessage() != null && error.getMessage().contains("SSLHandshakeException")) {
            }
            loginContractView.showSnackBar(true, context.getString(R.string.server_error));
        }
    }

    @Override
    public void validateUserCredentials(String uderId, String envPrefix, String email, String password) {

        this.envUserId = uderId;
        // Stored before validation so a later successful response can reach them through the
        // fields.
        this.envPrefix = envPrefix;

        if (TextUtils.isEmpty(email)) {
            loginContractView.onEmailError();
            loginContractView.showSnackBar(true, context.getResources().getString(R.string.validation_email_empty));
        } else if (AppUtils.isInvalidEmailAddress(email)) {
            loginContractView.onEmailError();
            loginContractView.showSnackBar(true, context.getResources().getString(R.string.validation_email_invalid));
        } else if (TextUtils.isEmpty(password)) {
            loginContractView.onPasswordError();
            loginContractView.showSnackBar(true, context.getResources().getString(R.string.validation_password_empty));
        } else if (password.length() < 8) {
            loginContractView.onPasswordError();
            loginContractView.showSnackBar(true, context.getResources().getString(R.string.validation_password_min_characters));
        } else {
            loginUser(envPrefix, email, password);
        }
    }

    @Override
    public void onResponse(User user) {
        loginContractView.hideLoader();

        // The token is read from the ApiInvoker singleton after the login call. It is saved even
        // when null so an old value does not linger.
        String appToken = ApiInvoker.getInstance().getToken();

        PreferenceUtils.saveString("app_token", appToken);

        if (appToken != null && !appToken.isEmpty()) {
            // The client version comes from app metadata and is sent with the token. The check
            // runs only with a non-empty token and does not block the navigation below.
            String version = AppUtils.getMetaData(context, "api_supported_version");
            GenericApi api = new GenericApi();
            api.checkCompatibility(appToken, version, response -> {
                boolean status = response.getType().equalsIgnoreCase("failed");
                boolean response_status = response.getCode() == 1;

                // The app is marked outdated only when the type is "failed" and the code is 1
                // together. Any other reply saves "false". When LoginActivity.isPaused is true the
                // dialog is skipped, but the flag is still saved.
                if (response_status && status) {
                    PreferenceUtils.saveString("outdated_version", "true");
                    if (!LoginActivity.isPaused) {
                        AppUtils.showOutDatedDialog(context);
                    }

                } else {
                    PreferenceUtils.saveString("outdated_version", "false");
                }
            }, error -> {

                // On failure only a log line is written, and the saved outdated_version stays as
                // it was.
                Log.e("checkCompatibility failed due to : " + error.getMessage());
            });
        }

        if (user != null) {

            // This runs asynchronously, so it may finish after the view has already navigated
            // away. A failed task registers nothing and subscribes to nothing.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Log.e("getInstanceId failed" + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        Log.e("FCM Token received");
                        // The device token is registered with the app token and user id captured
                        // from this login.
                        registerTokenWithAPI(appToken, user.getUserId(), token);

                        // Topics from earlier sessions are dropped before the topic for the saved
                        // environment is subscribed.
                        AppUtils.unSubscribeFromAllTopics(context);
                        final String topic = getEnvironmentTopic();
                        subscribeTopic(topic);

                    });

            boolean isVehicle = false;

            // A garage of exactly one vehicle whose make is null counts as no vehicle. Example:
            // [make=null] gives isVehicle false, while [make=null, second vehicle] gives true
            // because the rule applies only to size 1.
            List<Vehicle> vehicles = user.getGarage();
            if (vehicles != null) {
                if (vehicles.size() == 1) {
                    Vehicle vehicle = vehicles.get(0);
                    if (vehicle.getMake() == null) {
                        vehicles = null;
                    }
                }
            }
            if (vehicles != null) {
                if (!vehicles.isEmpty()) {
                    isVehicle = true;
                    PreferenceUtils.saveBoolean("vehicle", true);
                }
            }

            // This write stores the final result whatever the branches above decided.
            PreferenceUtils.saveBoolean("vehicle", isVehicle);

            // WelcomeActivity reads this JSON back from the "user" key.
            PreferenceUtils.saveString("user", new Gson().toJson(user));
            PreferenceUtils.saveString("user_id", user.getUserId());
            PreferenceUtils.saveString("envPrefixString", envPrefix);
            // The old session id is cleared before the first transaction, if there is one, becomes
            // the new session id.
            EvolutionApplication.removeSessionId();

            if (user.getTransactions() != null && user.getTransactions().size() > 0) {
                BigDecimal transId = user.getTransactions().get(0);
                String transactionId = transId.toString();
                Log.e("transId =============== " + transactionId);
                EvolutionApplication.saveSessionId(transactionId);
                PreferenceUtils.saveBoolean("session", true);
                EvolutionApplication app = (EvolutionApplication) context.getApplicationContext();
                PreferenceUtils.saveBoolean("is_active_session", true);
            }

            // "active" leads to the welcome screen only on the sign-up device with no vehicle, and
            // to the home screen otherwise. "inactive" shows a message. Any other status saves
            // nothing under user_activated and does not navigate.
            if ("active".equalsIgnoreCase(user.getStatus())) {

                PreferenceUtils.saveBoolean("user_activated", true);

                if (signUpUserSameDeviceFirstLogin(envUserId)) {


                    if (!isVehicle) {

                        // The welcome path returns without calling setEnv, so key_url is not
                        // written here.
                        PreferenceUtils.saveString("useridforwelcome", envUserId);
                        loginContractView.goToWelcomeScreen();
                        return;
                    } else {
                        setEnv();
                        loginContractView.goToHomeScreen();
                    }
                } else {

                    setEnv();
                    loginContractView.goToHomeScreen();
                }
            } else if ("inactive".equalsIgnoreCase(user.getStatus())) {
                PreferenceUtils.saveBoolean("user_activated", false);
                loginContractView.showSnackBar(true, context.getResources().getString(R.string.message_user_not_active));
            }
        }
    }

    /**
     * Maps the saved environment to a messaging topic. DEV_MOBILE is compared ignoring case and
     * the others exactly. Any unmatched value falls through to the production topic.
     */
    public static String getEnvironmentTopic() {
        String envvar = ServerConstants.getSavedEnvironment();

        if (envvar.equals(ServerConstants.Environment.DEV.getValue())) {
            return "Evolution_Integration";
        } else if (envvar.equalsIgnoreCase(ServerConstants.Environment.DEV_MOBILE.getValue())) {
            return "MobileTeam_Broadcast";
        } else if (envvar.equals(ServerConstants.Environment.DEMO.getValue())) {
            return "Evolution_Broadcast";
        } else if (envvar.equals(ServerConstants.Environment.QA.getValue())) {
            return "Evolution_QA";
        }
        return "Evolution_Production";
    }

    /**
     * The device token goes into an UpdateNotification body. Success and failure are only logged,
     * so login does not depend on this call.
     */
    private void registerTokenWithAPI(String authToken, String userId, String device_token) {
        UpdateNotification notificationUpdate = new UpdateNotification();
        notificationUpdate.setDevicetoken(device_token);
        UserApi api = new UserApi();

        api.registerDevice(authToken, userId, notificationUpdate,response -> {
            Log.e("response -> " + response);
            Log.e("register token with API success " + response.getMessage());
        }, error -> {
            Log.e("error -> " + String.valueOf(error));
            Log.e("failed to register token with API due to " + error.getMessage());
        });
    }

    /**
     * Only the outcome is logged, and a failed subscription is not retried.
     */
    private void subscribeTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    String msg = "Registered  for topic " + topic;
                    if (!task.isSuccessful()) {
                        msg = "Registration failed for topic " + topic;
                    }
                    Log.e("==================TOPIC REGISTRATION==================");
                    Log.e(msg);
                    Log.e("==================TOPIC REGISTRATION==================");
                });
    }

    /**
     * Writes the base URL for envPrefix under "key_url". DEV and DEV_MOBILE share one URL, and a
     * prefix matching no environment leaves the saved value unchanged.
     */
    private void setEnv() {

        if (envPrefix.equals(ServerConstants.Environment.DEV.getValue())) {

            ServerUtil.saveString("key_url", "https://dev.service.example");

        } else if (envPrefix.equals(ServerConstants.Environment.DEV_MOBILE.getValue())) {

            ServerUtil.saveString("key_url", "https://dev.service.example");
        } else if (envPrefix.equals(ServerConstants.Environment.DEMO.getValue())) {
            ServerUtil.saveString("key_url", "https://demo.service.example");

        } else if (envPrefix.equals(ServerConstants.Environment.QA.getValue())) {
            ServerUtil.saveString("key_url", "https://qa.service.example");
        } else if (envPrefix.equals(ServerConstants.Environment.PROD.getValue())) {
            ServerUtil.saveString("key_url", "https://api.service.example");
        }
    }
}
