/*
 * Entry screen with login and signup buttons, which also sends a returning user onward. onCreate
 * prepares a HomeActivity intent. If the launch carried extras, it first tries notification
 * routing, and resumeApp decides otherwise. resumeApp leaves this screen only when user_id exists
 * and remember_me and user_activated are both true. It then sets the base URL from the stored
 * environment and opens the welcome screen, home with notification extras, or home for a
 * deep-linked station. In any other case the buttons stay.
 */
package com.melmetra.evolutionapp.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.EvolutionFCMService;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.LocalParser;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;
import com.melmetra.evolutionapp.views.login.LoginPresenter;
import com.melmetra.evolutionapp.views.login.WelcomeActivity;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoSignUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to show 'Sign up' and 'Sign in' options.
 */

public class ChooseOptionActivity extends BaseActivityFormViews implements View.OnClickListener {

  private static final String ARG_STATION_ID = "station_id";

  /**
   * Builds a launch intent carrying a station id. For a logged-in user, resumeApp passes that id
   * on to HomeActivity.
   */
  public static Intent getIntent(Context context, String station_id) {
    Intent intent = new Intent(context, ChooseOptionActivity.class);
    intent.putExtra(ARG_STATION_ID, station_id);
    return intent;
  }

  /**
   * Snack bars are anchored to R.id.rootView.
   */
  @Override
  public void showSnackBar(boolean isInterruptive, String message) {
    AppUtils.showSnackBar(findViewById(R.id.rootView), isInterruptive, message);
  }

  /**
   * This screen has no form to submit and ignores charge updates.
   */
  @Override protected void implementOnDone() {

  }

  @Override public void onChargeUpdates(Object object) {

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.e("conNewIntent   " + intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_option);

    findViewById(R.id.activity_splash_btn_login).setOnClickListener(ChooseOptionActivity.this);
    findViewById(R.id.activity_splash_btn_signup).setOnClickListener(ChooseOptionActivity.this);


    // The same HomeActivity intent is filled by notification routing or by resumeApp, so extras
    // added in one place travel with it.
    Intent notIntent = new Intent(ChooseOptionActivity.this, HomeActivity.class);
    Bundle bundle = getIntent().getExtras();
    // Any extras take this path, including a bare station_id. With no chargeStatus and no
    // "display" key, the lookup throws and is caught, and resumeApp still runs, so deep links
    // work.
    if (bundle != null) {
      Log.e("Extras    ");
      checkBackGroundNotificationHasData(bundle, notIntent);
    } else {
      Log.e("No Extras   ");
      resumeApp(notIntent);
    }

  }

  private void openLoginScreen() {
    startActivity(new Intent(ChooseOptionActivity.this, LoginActivity.class));
  }

  private void openSignupScreen() {
    startActivity(new Intent(ChooseOptionActivity.this, BasicInfoSignUpActivity.class));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_splash_btn_login:
        openLoginScreen();
        break;
      case R.id.activity_splash_btn_signup:
        openSignupScreen();
        break;
    }
  }

  /**
   * Copies every extra into JSON. An ended chargeStatus opens the charging summary. A display
   * value of "ChargingSummary" opens history detail for transactionId. Any JSONException,
   * including a missing "display" key, skips the remaining checks. When neither opened a screen,
   * resumeApp runs afterwards.
   */
  private void checkBackGroundNotificationHasData(Bundle bundle, Intent notIntent) {
    JSONObject jsonMapObject = new JSONObject();
    // Each extra is copied as-is. A value that put rejects is logged and left out.
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      Log.e("Extras received at onCreate:  Key: " + key + " Value: " + value);
      try {
        jsonMapObject.put(key, value);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    try {
      if (jsonMapObject.has("chargeStatus") && jsonMapObject.get("chargeStatus").toString() != null &&
          !jsonMapObject.get("chargeStatus").toString().isEmpty()) {
        // The chargeStatus extra is a JSON string, parsed into its own object before LocalParser
        // reads it.
        ChargeStatus chargeStatus = LocalParser
            .chargeStatus(new JSONObject(jsonMapObject.get("chargeStatus").toString()));
        // The status is compared case-insensitively, so "ended" or "ENDED" also opens the summary.
        // Any other status falls through to the display check.
        if (chargeStatus != null && chargeStatus.getStatus() != null && chargeStatus.getStatus().toString() != null &&
            chargeStatus.getStatus().toString().equalsIgnoreCase("Ended")) {
          notIntent.putExtra("transaction_id", chargeStatus.getTransactionId());
          notIntent.putExtra("C_SUMMARY", EvolutionFCMService.NAVIGATE_CHARGING_SUMMARY_DISPLAY);
          notIntent.putExtra(ChargeStatus.class.getSimpleName(), chargeStatus);
          startActivity(notIntent);
          finish();
          return;
        }
      }
      if (jsonMapObject.get("display").toString().equalsIgnoreCase("ChargingSummary")) {
        // If "transactionId" is absent, get throws a JSONException. That skips this branch and
        // ends in resumeApp.
        JSONObject jsonObject = new JSONObject(jsonMapObject.toString());
        notIntent.putExtra("transaction_id", jsonObject.get("transactionId").toString());
        notIntent.putExtra("C_HISTORY", EvolutionFCMService.NAVIGATE_CHARGING_HISTORY_DETAIL_DISPLAY);
        startActivity(notIntent);
        finish();
        return;
      }
    } catch (JSONException e) {
    }
    resumeApp(notIntent);
  }

  private void resumeApp(Intent notIntent) {

    // Check for user logged in condition
    Intent intent = getIntent();
    // All three stored flags must hold. Otherwise the method returns and the login and signup
    // buttons remain.
    if (PreferenceUtils.isExist("user_id") && PreferenceUtils
        .getBoolean("remember_me") && PreferenceUtils
        .getBoolean("user_activated")) {
      // Check for Deep Linking
      if (intent == null || intent.getStringExtra(ARG_STATION_ID) == null) {
        if (PreferenceUtils.isExist("user")) {
          User userModel = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
          // The welcome screen needs at least one garage entry, read as a Vehicle with a non-null
          // make and model, and LoginPresenter.signUpUserSameDeviceFirstLogin must return true for
          // the stored useridforwelcome. Otherwise the user goes home.
          if (userModel != null && userModel.getGarage().size() >= 1
              && !AppUtils.isNull(((Vehicle) userModel.getGarage().get(0)).getModel())
              && !AppUtils.isNull(((Vehicle) userModel.getGarage().get(0)).getMake())
              && LoginPresenter.signUpUserSameDeviceFirstLogin(
                  PreferenceUtils.getString("useridforwelcome"))) {
            setEnvironmentType();
            startActivity(new Intent(ChooseOptionActivity.this, WelcomeActivity.class));
          } else {
            String vehicleId = getIntent().getStringExtra("vehicle-id");
            boolean isNotificationPressed =
                getIntent().getBooleanExtra("is-notification-pressed", false);
            EvolutionApplication app = (EvolutionApplication) getApplicationContext();
            ChargeStatus chargeStatus =
                (ChargeStatus) getIntent().getSerializableExtra(ChargeStatus.class.getSimpleName());
            // Both codes default to 0 when absent. The extras are forwarded only when one of them
            // equals its EvolutionFCMService navigation constant.
            int chargeSummary = getIntent().getIntExtra("C_SUMMARY", 0);
            int chargeHistorySummary = getIntent().getIntExtra("C_HISTORY", 0);
            // The session is marked active before any home navigation.
            PreferenceUtils.saveBoolean("is_active_session", true);
            if (chargeSummary == EvolutionFCMService.NAVIGATE_CHARGING_SUMMARY_DISPLAY ||
                chargeHistorySummary == EvolutionFCMService.NAVIGATE_CHARGING_HISTORY_DETAIL_DISPLAY) {
              notIntent.putExtra("vehicle-id", vehicleId);
              notIntent.putExtra("is-notification-pressed", isNotificationPressed);
              notIntent.putExtra("transaction_id", getIntent().getStringExtra("transaction_id"));
              notIntent.putExtra("C_SUMMARY", chargeSummary);
              notIntent.putExtra("C_HISTORY", chargeHistorySummary);
              if (chargeStatus != null) {
                notIntent.putExtra(ChargeStatus.class.getSimpleName(), chargeStatus);
              }
            }
            setEnvironmentType();
            startActivity(notIntent);
          }
        }
        // Finishing here means back from the next screen does not return to this one.
        finish();
      } else {
        setEnvironmentType();
        startActivity(HomeActivity.getIntent(this, intent.getStringExtra(ARG_STATION_ID)));
        finish();
      }
    }
  }

  /**
   * Maps the stored environment prefix to the base URL saved as key_url. It runs before each
   * logged-in screen starts. DEV is matched exactly and DEV_MOBILE ignoring case. A prefix that
   * matches none leaves key_url as it was.
   */
  private void setEnvironmentType() {
    String envType = PreferenceUtils.getString("envPrefixString");
    Log.e("=================" + envType + "=================");
    if (envType.equals(ServerConstants.Environment.DEV.getValue())) {
      ServerUtil.saveString("key_url", "https://dev.api.example");
    } else if (envType.equalsIgnoreCase(ServerConstants.Environment.DEV_MOBILE.getValue())) {
      ServerUtil.saveString("key_url", "https://dev.api.example");
    } else if (envType.equals(ServerConstants.Environment.DEMO.getValue())) {
      ServerUtil.saveString("key_url", "https://demo.api.example");
    } else if (envType.equals(ServerConstants.Environment.QA.getValue())) {
      ServerUtil.saveString("key_url", "https://qa.api.example");
    } else if (envType.equals(ServerConstants.Environment.PROD.getValue())) {
      ServerUtil.saveString("key_url", "https://prod.api.example");
    }
  }
}
