package com.melmetra.evolutionapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmetra.evolutionapp.AppRefreshService;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.SelectChargingTypeFragment;
import com.melmetra.evolutionapp.views.charging.manualentry.ManualEntryFragment;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drivers of their own on the server replacement, signed in through the app's launcher and sign-in screen. */
abstract class ChargingTestBase {

  static final String PASSWORD = "Charge@2024";

  /** Stops the timers, services and Volley threads this test started (see TestSupport). */
  @After
  public void releaseWhatTheTestStarted() {
    TestSupport.releaseWhatTheTestStarted();
  }

  /**
   * A new activated account with a primary vehicle and a card, made through the server's own API as
   * sign-up, the activation e-mail and the garage and card screens would (one open session per user).
   */
  static String newDriver() {
    TestSupport.startServer();
    String email = TestSupport.newActivatedAccount("charging-", "Cara", "Volt", "4155550199", PASSWORD);
    String token = token(email);
    call("POST", "/EVMobile/user/updateUser/" + email, token, "{\"garage\":[{\"make\":\"Aurex\",\"model\":\"Vela\","
        + "\"year\":\"2022\",\"plugType\":\"CCS\",\"primary\":true}]}");
    call("POST", "/EVMobile/user/addCreditCard", token, "{\"userId\":\"" + email + "\",\"cards\":[{\"name\":\"Cara Volt\","
        + "\"number\":\"4111111111111111\",\"cvv\":\"123\",\"type\":\"visa\",\"expirationMonth\":\"12\","
        + "\"expirationYear\":\"2031\"}]}");
    return email;
  }

  /** Signs in through the launcher and the sign-in screen (remember me), then starts the launcher again: Home. */
  static HomeActivity signIn(String email) {
    assertEquals(HomeActivity.class.getName(), TestSupport.signIn(email, PASSWORD).getComponent().getClassName());
    return home();
  }

  /**
   * Runs the main looper until the condition holds, for at most about 20 s, asking it once a round
   * (a condition may take what it finds, e.g. a started intent).
   */
  static void await(BooleanSupplier condition) {
    boolean held = false;
    for (int i = 0; i < 2000 && !(held = condition.getAsBoolean()); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", held);
  }

  /** The last Home that {@link #home()} started. */
  static ActivityController<HomeActivity> homeController;

  /** The launcher of a remembered user hands on to Home. */
  static HomeActivity home() {
    homeController = TestSupport.openHomeFromLauncher(null);
    return homeController.get();
  }

  /**
   * Opens the charging-type screen for a charger and port as a user does: Home's QR button, typed
   * entry, then the screen the app starts; waits for the user's vehicle and card.
   */
  static ActivityController<ChargingProcessActivity> chargingTypeScreen(HomeActivity home, String chargerId, String connectorId) {
    home.findViewById(R.id.home_qr_scan).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    shown(home, QRScanningFragment.class).getView().findViewById(R.id.frag_qr_scanning_btn_manual).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View manual = shown(home, ManualEntryFragment.class).getView();
    ((EditText) manual.findViewById(R.id.frag_manual_entry_et_charger)).setText(chargerId);
    ((EditText) manual.findViewById(R.id.frag_manual_entry_ct)).setText(connectorId);
    manual.findViewById(R.id.frag_manual_entry_btn_next).performClick();
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
    ActivityController<ChargingProcessActivity> screen = Robolectric.buildActivity(ChargingProcessActivity.class, next[0]).setup();
    View type = shown(screen.get(), SelectChargingTypeFragment.class).getView();
    await(() -> ((TextView) type.findViewById(R.id.tv_car_type)).length() > 0
        && ((TextView) type.findViewById(R.id.tv_card_type)).length() > 0);
    return screen;
  }

  /** The system's part of bindService: a running AppRefreshService hands the app its binder. */
  static AppRefreshService hostRefreshService() {
    return TestSupport.hostRefreshService();
  }

  /** Waits for a showing dialog that holds the view id (the newest such). */
  static Dialog dialogWith(int id) {
    Dialog[] found = new Dialog[1];
    await(() -> {
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
      }
      return found[0] != null;
    });
    return found[0];
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @SuppressWarnings("unchecked")
  static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
    T found = null;
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) found = (T) f;
    }
    return found;
  }

  /** The car is plugged in: an Available connector turns Preparing. */
  static void plugIn(String chargerId, String connectorId) {
    call("POST", "/plugIn/" + chargerId + "/" + connectorId, null, "");
  }

  /** Ends the user's open session, if any, so the user and connector are free again. */
  static void stopOpenSession(String email) {
    String token = token(email);
    JsonObject user = call("GET", "/EVMobile/user/getUser/" + email, token, null);
    for (com.google.gson.JsonElement t : user.getAsJsonArray("transactions")) {
      call("POST", "/EVMobile/charger/stopCharge/" + email + "/" + t.getAsString(), token, "");
    }
  }

  static String token(String email) {
    return TestSupport.serverToken(email, PASSWORD);
  }

  static JsonObject call(String method, String path, String token, String body) {
    String[] reply = TestSupport.serverRequest(method, path, token, body);
    assertEquals(path + ": " + reply[1], "200", reply[0]);
    return reply[1].isEmpty() ? new JsonObject() : JsonParser.parseString(reply[1]).getAsJsonObject();
  }
}
