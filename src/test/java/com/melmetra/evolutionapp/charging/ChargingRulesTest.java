/*
 * Robolectric tests of the charging rules, run without a full charge: which scanned payloads the
 * QR screen refuses, how the stored session id decides whether a session is active, which statuses
 * open the session screen, how charges, parking fees and discounts turn into text, and what the
 * refresh service does with Finished and Ended statuses. Each test uses the ChargingTestBase
 * helpers to reach the app's screens and service. It then reads the outcome from views, dialogs,
 * notifications and stored preferences.
 */
package com.melmetra.evolutionapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;

import com.melmetra.evolutionapp.AppRefreshService;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Rules the charging jobs rest on: QR payloads, session status and cost display, the session id, the parking fee. */
@RunWith(RobolectricTestRunner.class)
public class ChargingRulesTest extends ChargingTestBase {

  @Test
  public void qrPayloadsThatNameNoAvailableConnectorAreRefused() throws Exception {
    // The scan screen opens from Home's QR button, so a signed-in Home comes first. Idling the
    // main looper commits the fragment transaction before shown() looks for the fragment.
    HomeActivity home = signIn(newDriver());
    home.findViewById(R.id.home_qr_scan).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    QRScanningFragment scan = shown(home, QRScanningFragment.class);
    // A key the payload lacks keeps the last scan's value, so each half-payload follows a text that clears both.
    for (String payload : new String[]{"https://charger.example/SJ-101/1", "{\"charger_number\":\"SJ-101\"}", "SJ-101",
        "{\"connector_number\":\"1\"}", "{\"charger_number\":\"SJ-101\",\"connector_number\":\"9\"}"}) {
      // Every payload goes through the scanner's own callback, and each one must end in the
      // unsuccessful-scan dialog that offers manual entry.
      scan.barcodeResult(ChargingStartTest.scanned(payload));
      Dialog d = dialogWith(R.id.qr_dialog_title);
      // The payload is the assertion message, so a failure names the payload that was let through.
      assertEquals(payload, View.VISIBLE, d.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_manually).getVisibility());
      // Try again must close the dialog. dialogWith only picks showing dialogs, so the next round
      // then finds its own dialog and not this one.
      d.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_again).performClick();
      assertFalse(d.isShowing());
    }
    // A charger that is out of order reports its connectors unavailable.
    scan.barcodeResult(ChargingStartTest.scanned("{\"charger_number\":\"sf-302\",\"connector_number\":\"1\"}"));
    Dialog d = dialogWith(R.id.qr_dialog_title);
    assertEquals(home.getString(R.string.connector_not_available_title), text(d.getWindow().getDecorView(), R.id.qr_dialog_title));
    assertEquals(View.GONE, d.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_manually).getVisibility());
    assertNull(shadowOf(home).getNextStartedActivity());
  }

  @Test
  public void sessionIdStatusAndCostRules() {
    // The stored id is parsed as a number. "0" means no session, a positive id means one is
    // active, and text throws NumberFormatException instead of returning false.
    PreferenceUtils.saveString("CHARGE_TRANS_ID", "0");
    assertFalse(HomeActivity.isSessionActive());
    PreferenceUtils.saveString("CHARGE_TRANS_ID", "1001");
    assertTrue(HomeActivity.isSessionActive());
    PreferenceUtils.saveString("CHARGE_TRANS_ID", "abc");
    assertThrows(NumberFormatException.class, HomeActivity::isSessionActive);
    // Cleared so the following steps start with no stored session.
    PreferenceUtils.saveString("CHARGE_TRANS_ID", null);

    // Only Progress, Finished, Zombie and Offline open the session screen.
    ChargeStatus status = new ChargeStatus();
    status.setStatus(ChargeStatus.StatusEnum.Ended);
    // With status Ended, the screen built from this intent shows no session fragment.
    ChargingProcessActivity ended = Robolectric.buildActivity(ChargingProcessActivity.class,
        ChargingProcessActivity.getIntent(RuntimeEnvironment.getApplication(), null, true, status)).setup().get();
    assertNull(shown(ended, ChargingSessionFragment.class));

    status.setStatus(ChargeStatus.StatusEnum.Progress);
    // From "67.5", the percent text rounds to "68%" while the progress bar gets 67. Delivered is
    // not set yet and shows "0.00 kWh".
    status.setProgressPercent("67.5");
    ActivityController<ChargingProcessActivity> controller = Robolectric.buildActivity(ChargingProcessActivity.class,
        ChargingProcessActivity.getIntent(RuntimeEnvironment.getApplication(), null, true, status)).setup();
    ChargingProcessActivity screen = controller.get();
    ChargingSessionFragment session = shown(screen, ChargingSessionFragment.class);
    View v = session.getView();
    // The fragment is updated directly, without the refresh service in between.
    session.updateChargingStatus(status);
    assertEquals("68%", text(v, R.id.fragment_charging_session_tv_progress_percent));
    assertEquals(67, ((android.widget.ProgressBar) v.findViewById(R.id.fragment_charging_session_pb_charging)).getProgress());
    assertEquals("0.00 kWh", text(v, R.id.fragment_charging_session_tv_delivered));

    // Negative charges count as 0; a discount never takes the total below 0.
    Discount percent = new Discount();
    percent.setType("percentDiscount");
    percent.setPercentDiscount(50f);
    status.setDiscounts(percent);
    // The text joins the regular total and the discounted total. The charges of -2 count as 0,
    // plus 1.50 of parking, give "$1.50". The discounted part is held at "$0.00".
    status.setCharges(-2f);
    status.setParkingCharges(1.5f);
    status.setTotalDiscountCharges(4f);
    // Delivered is shown with two decimals: 12.345 reads "12.35 kWh".
    status.setDelivered(12.345f);
    session.updateChargingStatus(status);
    assertEquals("$1.50$0.00", text(v, R.id.fragment_charging_session_tv_charged));
    assertEquals("12.35 kWh", text(v, R.id.fragment_charging_session_tv_delivered));
    // A free (100 %) discount shows the final charges.
    percent.setPercentDiscount(100f);
    // With a 100 % discount the field shows only finalCharges, $0.00, even though charges are now
    // 3.
    status.setFinalCharges(0f);
    status.setCharges(3f);
    session.updateChargingStatus(status);
    assertEquals("$0.00", text(v, R.id.fragment_charging_session_tv_charged));
    // An amount discount is settled at the end: the regular total shows.
    percent.setType("Amount");
    percent.setPercentDiscount(null);
    session.updateChargingStatus(status);
    assertEquals("$4.50", text(v, R.id.fragment_charging_session_tv_charged));
    // A discount without a type is no amount discount: the discounted total shows too.
    percent.setType(null);
    session.updateChargingStatus(status);
    assertEquals("$4.50$0.50", text(v, R.id.fragment_charging_session_tv_charged));

    // Error updates that repeat keep one aborted dialog on screen.
    status.setStatus(ChargeStatus.StatusEnum.Error);
    session.updateChargingStatus(status);
    session.updateChargingStatus(status);
    // Showing dialogs that hold topImageView are taken as the aborted dialog, and the second Error
    // update must not add one.
    assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.topImageView) != null).count());

    // Leaving the screen in the two seconds after a stop succeeds drops the dialogs still due.
    session.showWaitingDisconnectDialog();
    session.hideWaitingDisconnectDialog();
    // The screen is destroyed while the dialogs are still due. Advancing the looper three seconds
    // runs them, and the step passes only if nothing throws.
    controller.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
  }

  @Test
  public void parkingFeeNotificationOnlyForANetFeeInCents() {
    // A stored user with push turned on, saved before the service is created.
    PreferenceUtils.saveString("user", "{\"preferences\":{\"push\":true}}");
    AppRefreshService service = Robolectric.buildService(AppRefreshService.class).create().get();
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService("notification");
    ChargeStatus finished = new ChargeStatus();
    finished.setStatus(ChargeStatus.StatusEnum.Finished);
    // The net fee is 1.004 - 1 = 0.004, under a cent, so no notification is posted.
    finished.setParkingCharges(1.004f);
    finished.setParkingDiscountCharges(1f);
    service.onResponse(finished);
    assertEquals(0, shadowOf(nm).getAllNotifications().size());

    // Now the net fee is 5 - 1.5 = 3.50. Formatted as "$3.50", it fills the "{}" of the message.
    finished.setParkingCharges(5f);
    finished.setParkingDiscountCharges(1.5f);
    service.onResponse(finished);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.parking_notification_charge_message).replace("{}", "$3.50"),
        shadowOf(shadowOf(nm).getNotification(AppRefreshService.PARKING_NOTIFICATION_ID)).getContentText().toString());

    // Ended clears the session on the device.
    PreferenceUtils.saveString("CHARGE_TRANS_ID", "1001");
    PreferenceUtils.saveBoolean("session", true);
    finished.setStatus(ChargeStatus.StatusEnum.Ended);
    service.onResponse(finished);
    assertFalse(HomeActivity.isSessionActive());
    assertFalse(PreferenceUtils.getBoolean("session"));
    assertEquals(-1L, ((EvolutionApplication) RuntimeEnvironment.getApplication()).DELIVER_REFRESH_SECS);
  }
}
