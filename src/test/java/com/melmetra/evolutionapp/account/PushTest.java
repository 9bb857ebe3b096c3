/*
 * Robolectric test that a chargeSession push carrying a JSON status posts one notification whose
 * tap intent targets ChooseOptionActivity. A second message with the same payload but no title or
 * body leaves the count at one. Opening the app from the tap intent then shows the summary for the
 * station named in the status.
 */
package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.melmetra.evolutionapp.EvolutionFCMService;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionSummaryFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed charging status posts its notification; tapping it opens the summary through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AccountTestBase {

  @Test
  public void endedChargeStatusNotifiesAndTapOpensSummary() {
    signInNewUser();
    // The status travels as a JSON string inside one data value; chargingStart is ISO text and
    // chargingEnd is epoch milliseconds.
    String status = "{\"status\":\"ENDED\",\"transactionId\":\"7001\",\"vehicleId\":\"v9\",\"stationId\":\"st-sf-mission\","
        + "\"stationName\":\"Mission Street Garage\",\"chargerId\":\"SF-101\",\"connectorId\":\"1\",\"delivered\":\"12.5\","
        + "\"finalCharges\":\"4.38\",\"chargingStart\":\"2024-08-21T20:00:00.000Z\",\"chargingEnd\":\"1724274000000\"}";
    Robolectric.setupService(EvolutionFCMService.class).onMessageReceived(new RemoteMessage("1234567",
        Map.of("display", "chargeSession", "chargeStatus", status), "Charging complete", "Your session at Mission Street Garage ended."));

    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> posted = shadowOf(nm).getAllNotifications();
    assertEquals(1, posted.size());
    assertEquals("Charging complete", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
    assertEquals(ChooseOptionActivity.class.getName(), tap.getComponent().getClassName());

    // A data-only message updates the screen but posts nothing.
    Robolectric.setupService(EvolutionFCMService.class).onMessageReceived(new RemoteMessage("1234567",
        Map.of("display", "chargeSession", "chargeStatus", status), null, null));
    // The count stays at one, so the data-only message posted nothing.
    assertEquals(1, shadowOf(nm).getAllNotifications().size());

    HomeActivity home = openApp(tap);
    Fragment summary = shown(home);
    // The fragment's string form becomes the failure message, so a failure names the screen
    // actually shown.
    assertTrue(String.valueOf(summary), summary instanceof ChargingSessionSummaryFragment);
    // The name shown comes from the status's stationName field.
    assertEquals("Mission Street Garage",
        text(summary.getView(), R.id.fragment_charging_session_summary_tv_chargingStation));
  }
}
