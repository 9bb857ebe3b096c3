/*
 * Shows a welcome screen with an envelope animation and, on creation, asks the server to turn on
 * every notification channel and charging alert for the logged-in user. It reads the "user",
 * "app_token" and "user_id" preferences that LoginPresenter.onResponse writes. When the request
 * succeeds, updateNotifications mirrors the same settings into the cached user JSON. The next
 * button reads that cached user at click time and opens UserDetailSignUpActivity with its id.
 */
package com.melmetra.evolutionapp.views.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.NotificationUpdate;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserPreferences;
import com.melmetra.evolutionapp.client.model.UserPreferencesNotification;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.signup.userotherdetail.UserDetailSignUpActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Builds a new preferences object that replaces any earlier one on the cached user. It holds a
     * single notification entry whose five charging flags all equal status, while push, text and
     * email are always true. Nothing happens when the cached user parses to null.
     */
    public static void updateNotifications(boolean status) {
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
        if (user != null) {
            UserPreferences userPreferences = new UserPreferences();
            List<UserPreferencesNotification> list = new ArrayList<>();
            UserPreferencesNotification userPreferencesNotification = new UserPreferencesNotification();
            userPreferencesNotification.setChargingAvailable(status);
            userPreferencesNotification.setChargingComplete(status);
            userPreferencesNotification.setChargingSummary(status);
            userPreferencesNotification.setChargingStarted(status);
            userPreferencesNotification.setChargingPaused(status);
            list.add(userPreferencesNotification);
            userPreferences.setPush(true);
            userPreferences.setText(true);
            userPreferences.setEmail(true);
            user.setPreferences(userPreferences);
            userPreferences.setNotification(list);
            PreferenceUtils.saveString("user", new Gson().toJson(user));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        GifView mGifViewContact = findViewById(R.id.loader);
        ((TextView) findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.welcome_to_evolution));
        findViewById(R.id.fragment_welcome_btn_next).setOnClickListener(view -> {


            // Read at click time, so it reflects any change updateNotifications has already saved.
            User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);

            Intent intent = UserDetailSignUpActivity.getIntent(this, user.getUserId());

            startActivity(intent);
        });

        mGifViewContact.setGifResource(R.drawable.envelope_anim);
        mGifViewContact.play();
        // Runs on every onCreate, so a recreated activity sends the request again.
        callNotificationAPI();
    }




    @Override
    public void showSnackBar(boolean status, String msg) {
        // Messages are anchored to the layout's rootView.
        AppUtils.showSnackBar(findViewById(R.id.rootView), status, msg);
    }

    private void callNotificationAPI() {
        // When offline, no loader is shown and nothing is sent.
        if (AppUtils.isInternetActive(WelcomeActivity.this, findViewById(R.id.rootView))) {
            showLoader();
            NotificationUpdate notificationUpdate = new NotificationUpdate();
            notificationUpdate.setText(true);
            notificationUpdate.setPush(true);
            notificationUpdate.setEmail(true);
            notificationUpdate.setChargerAvailable(true);
            notificationUpdate.setChargingComplete(true);
            notificationUpdate.setChargingPaused(true);
            notificationUpdate.setChargingStarted(true);
            notificationUpdate.setChargingSummary(true);
            UserApi api = new UserApi();
            // Uses the token and user id saved at login. On success the cached user is updated to
            // match. On error only the loader is hidden and the cached preferences stay as they
            // were.
            api.notificationUpdates(PreferenceUtils.getString("app_token"),
                    PreferenceUtils.getString("user_id"), notificationUpdate, user -> {
                        WelcomeActivity.updateNotifications(true);
                        hideLoader();
                    }, error -> {
                        hideLoader();
                    });
        }
    }

    @Override
    public void onChargeUpdates(Object object) {

    }
}
