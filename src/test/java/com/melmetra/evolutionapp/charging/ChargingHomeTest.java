/*
 * Robolectric tests of how a session that the server runs appears on the device. The first test
 * checks the session screen opened by the first status after sign-in and the progress indicator on
 * Home. The second checks AppRefreshService's status, its parking notification and the clearing of
 * the session on the device once the server ends it. The third checks the ChargingSummary launch
 * path and the server's costs. startOnServer starts charges by direct server calls, and started()
 * waits for and returns the next intent an activity starts. Each test stops the open session, in
 * finally where assertions come before the stop.
 */
package com.melmetra.evolutionapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.melmetra.evolutionapp.AppRefreshService;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionSummaryFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A session the server runs, seen from Home and the background service. */
@RunWith(RobolectricTestRunner.class)
public class ChargingHomeTest extends ChargingTestBase {

  /** The car is plugged in and a charge started on the server (as another device of the user would), transaction id. */
  static String startOnServer(String email, String chargerId, String connectorId, String type, String extra) {
    // The connector is plugged in before the start call.
    plugIn(chargerId, connectorId);
    // type is a path segment such as "chargeMax" or "chargeUpto", and extra is raw JSON that must
    // begin with a comma: ",\"amount\":\"0.01\"" gives {"userId":"...","amount":"0.01"}.
    return call("POST", "/EVMobile/charger/" + type + "/" + chargerId + "/" + connectorId, token(email),
        "{\"userId\":\"" + email + "\"" + extra + "}").get("transactionId").getAsString();
  }

  static Intent started(android.app.Activity activity) {
    // getNextStartedActivity removes the intent it returns, so the lambda stores it in this
    // one-slot array for the caller.
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  @Test
  public void homeIndicatorShowsWhileChargingAndOpensTheSession() {
    String email = newDriver();
    try {
      startOnServer(email, "OAK-201", "1", "chargeMax", "");
      hostRefreshService();
      HomeActivity home = signIn(email);
      // The first status after sign-in opens the running session once.
      Intent first = started(home);
      // The first status after sign-in opens the running session once, flagged with the "session"
      // extra.
      assertEquals(ChargingProcessActivity.class.getName(), first.getComponent().getClassName());
      assertTrue(first.getBooleanExtra("session", false));
      // The status travels as a serialized extra.
      assertEquals(ChargeStatus.StatusEnum.Progress, ((ChargeStatus) first.getSerializableExtra("status")).getStatus());

      // Back on Home, the indicator shows the progress and opens the session.
      homeController.pause().resume();
      View indicator = home.findViewById(R.id.chargingIndicatorLayout);
      await(() -> indicator.getVisibility() == View.VISIBLE);
      // A text such as "Charging: 37% complete" matches.
      assertTrue(text(indicator, R.id.chargeTextView).matches("Charging: \\d+% complete"));
      indicator.findViewById(R.id.chargeTextView).performClick();
      Intent open = started(home);
      assertEquals(ChargingProcessActivity.class.getName(), open.getComponent().getClassName());
      // Tapping the indicator passes a status that names the running charger.
      assertEquals("OAK-201", ((ChargeStatus) open.getSerializableExtra("status")).getChargerId());
    } finally {
      stopOpenSession(email);
    }
  }

  @Test
  public void refreshServiceBroadcastsStatusPostsParkingFeeAndEndsTheSession() throws Exception {
    String email = newDriver();
    try {
      // A one-cent charge at 50 kW is done in about 2 s; parking then costs $4 an hour.
      startOnServer(email, "SF-102", "2", "chargeUpto", ",\"amount\":\"0.01\"");
      // The real-time wait lets the server finish the short charge before the service is hosted
      // and polls.
      Thread.sleep(8000);
      AppRefreshService service = hostRefreshService();
      HomeActivity home = signIn(email);
      Intent first = started(home);
      assertEquals(ChargeStatus.StatusEnum.Finished, ((ChargeStatus) first.getSerializableExtra("status")).getStatus());
      // The service keeps its latest status in chargeStatus, so the service itself can be checked
      // as well as the intent.
      assertEquals(ChargeStatus.StatusEnum.Finished, service.chargeStatus.getStatus());

      // "notification" is the value of Context.NOTIFICATION_SERVICE.
      NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService("notification");
      // The parking notification is looked up by its fixed id.
      Notification parking = shadowOf(nm).getNotification(AppRefreshService.PARKING_NOTIFICATION_ID);
      assertNotNull(parking);
      assertEquals("EvolutionServiceChannelParking", parking.getChannelId());
      float fee = service.chargeStatus.getParkingCharges();
      assertTrue(fee > 0);
      // The message template has "{}" replaced by the fee with two decimals, for example 0.07
      // becomes "$0.07".
      assertEquals(home.getString(R.string.parking_notification_charge_message).replace("{}", String.format("$%.2f", fee)),
          shadowOf(parking).getContentText().toString());

      // The server ends the session: the next poll clears it on the device.
      stopOpenSession(email);
      ((EvolutionApplication) home.getApplication()).starUpdates();
      await(() -> !HomeActivity.isSessionActive());
      assertEquals(ChargeStatus.StatusEnum.Ended, service.chargeStatus.getStatus());
      // The default is true, so false means the flag was cleared, not merely missing.
      assertFalse(home.getSharedPreferences("evolution_shared_pref", 0).getBoolean("session", true));
    } finally {
      stopOpenSession(email);
    }
  }

  @Test
  public void summaryNotificationOpensHomeWithTheServersCosts() {
    String email = newDriver();
    // This session is stopped straight away, so no try/finally is needed.
    String transactionId = startOnServer(email, "OAK-201", "2", "chargeMax", "");
    stopOpenSession(email);
    signIn(email);
    // The intent carries the same extras a ChargingSummary notification's tap would.
    Intent tap = new Intent(RuntimeEnvironment.getApplication(), ChooseOptionActivity.class)
        .putExtra("display", "ChargingSummary").putExtra("transactionId", transactionId);
    ChooseOptionActivity launcher = Robolectric.buildActivity(ChooseOptionActivity.class, tap).setup().get();
    // Home is built from the intent the launcher started, following the same path as a
    // notification tap.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started(launcher)).setup().get();
    await(() -> shown(home, ChargingSessionSummaryFragment.class) != null);
    View summary = shown(home, ChargingSessionSummaryFragment.class).getView();
    // The expected costs come from the server's record, so the screen is compared against the
    // server's own values.
    com.google.gson.JsonObject ended = call("GET", "/EVMobile/user/chargingStatus/" + email + "/" + transactionId,
        token(email), null);
    assertEquals("Charger: OAK-201", text(summary, R.id.fragment_charging_session_summary_charger));
    assertEquals("Aurex Vela - 64 kWh", text(summary, R.id.fragment_charging_session_summary_tv_car));
    // Costs are shown to two decimals, for example 4.376 becomes "$4.38".
    assertEquals(String.format("Final cost: $%.2f", ended.get("finalCharges").getAsFloat()),
        text(summary, R.id.tv_session_summary_final_cost));
    assertEquals(String.format("Charging costs: $%.2f", ended.get("charges").getAsFloat()),
        text(summary, R.id.tv_session_summary_charging_costs));
    View details = summary.findViewById(R.id.ll_additional_detail);
    // The details start collapsed.
    assertFalse(details.isShown());
    summary.findViewById(R.id.btn_show_additional_details).performClick();
    // One click expands the details and a second click hides them again.
    assertTrue(summary.findViewById(R.id.tv_session_summary_charging_costs).isShown());
    summary.findViewById(R.id.btn_show_additional_details).performClick();
    assertFalse(details.isShown());
  }
}
