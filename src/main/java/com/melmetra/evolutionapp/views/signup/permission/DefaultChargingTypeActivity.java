/*
 * Shows four buttons, each mapped to one charging-type value, for the user id carried in the
 * launching intent. A tap builds a one-field UserUpdate and passes it to saveChargingType. That
 * method sends the update through UserApi only when AppUtils reports a connection, and keeps the
 * loader up until either callback runs. A non-null reply is cached and then home replaces every
 * activity in the task, while an error shows its message and leaves the buttons usable for another
 * try.
 */
package com.melmetra.evolutionapp.views.signup.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.home.HomeActivity;

/**
 * Last sign-up step: the default charging type. A tap saves it to the user and opens home as a
 * fresh task.
 */
public class DefaultChargingTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * getIntent writes this key and onCreate reads it, so both must use the same string.
     */
    private static final String ARG_USER_ID = "user_id";
    private String userId;

    /**
     * Callers build the launch intent here so the id reaches onCreate, where it becomes the target
     * of the update request.
     */
    public static Intent getIntent(Context context, String userId) {
        Intent intent = new Intent(context, DefaultChargingTypeActivity.class);
        intent.putExtra(ARG_USER_ID, userId);
        return intent;
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // The layout's root has no id, so the content frame anchors the bar.
        AppUtils.showSnackBar(findViewById(android.R.id.content), isError, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_charging_type);
        // getStringExtra gives null when the intent lacks this extra, and that null would then be
        // passed to updateUser as the user id.
        userId = getIntent().getStringExtra(ARG_USER_ID);

        findViewById(R.id.fragment_select_charging_type_btn_charge_duration).setOnClickListener(this);
        findViewById(R.id.fragment_select_charging_type_btn_charge_to_max).setOnClickListener(this);
        findViewById(R.id.fragment_select_charging_type_btn_charge_until).setOnClickListener(this);
        findViewById(R.id.fragment_select_charging_type_btn_charge_up_to).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        UserUpdate updateUser = new UserUpdate();
        // Each of the four registered buttons maps to one enum value, and any other id returns
        // before a request is made.
        switch (view.getId()) {
            case R.id.fragment_select_charging_type_btn_charge_duration:
                updateUser.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Duration);
                break;
            case R.id.fragment_select_charging_type_btn_charge_to_max:
                updateUser.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Max);
                break;
            case R.id.fragment_select_charging_type_btn_charge_until:
                updateUser.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Until);
                break;
            case R.id.fragment_select_charging_type_btn_charge_up_to:
                updateUser.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.UpTo);
                break;
            default:
                return;
        }
        saveChargingType(updateUser);
    }

    /**
     * On success the returned user is cached as JSON under "user". A null user does nothing.
     */
    private void saveChargingType(UserUpdate updateUser) {
        if (AppUtils.isInternetActive(this, findViewById(android.R.id.content))) {
            // The loader goes up before the asynchronous call, and both callbacks take it down
            // again.
            showLoader();
            new UserApi().updateUser(PreferenceUtils.getString("app_token"), userId, updateUser, user -> {
                hideLoader();
                if (user != null) {
                    PreferenceUtils.saveString("user", new Gson().toJson(user));
                    Intent intent = new Intent(this, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the earlier sign-up screens, so
                    // Back from home cannot return to them, and finish() closes this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }, volleyError -> {
                // Hiding the loader here re-enables the buttons, so the user can tap again after
                // the error.
                hideLoader();
                showSnackBar(true, volleyError.getMessage());
            });
        }
    }

    /**
     * The base type requires this method; this screen takes no action on charge updates.
     */
    @Override
    public void onChargeUpdates(Object object) {

    }
}
