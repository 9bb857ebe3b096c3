/*
 * End-to-end charging tests against the server replacement. The first test starts a Charge to Max
 * session, watches the refresh service fill the session screen, stops it and compares the summary
 * with the server's ended transaction. The second chooses vehicle, charging type and coupon in the
 * choice dialog and checks that they reach the server with the start. Both tests sign in a fresh
 * driver and host the refresh service before opening the screens. Both stop any open session in a
 * finally block, so user and connector are free again. serverSession reads the server's state
 * through its API, apart from anything the screens show.
 */
package com.melmetra.evolutionapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionSummaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start a charge, watch it, stop it and read its summary, against the charging server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChargingSessionTest extends ChargingTestBase {

  /** The user's open session on the server, or null. */
  static JsonObject serverSession(String email) {
    // The first id in getUser's transactions is taken as the open session, and an empty array
    // means none. call fails the test on any reply but 200.
    String token = token(email);
    JsonObject user = call("GET", "/EVMobile/user/getUser/" + email, token, null);
    if (user.getAsJsonArray("transactions").size() == 0) return null;
    return call("GET", "/EVMobile/user/chargingStatus/" + email + "/" + user.getAsJsonArray("transactions").get(0).getAsString(), token, null);
  }

  @Test
  public void chargeToMaxStartsWatchesStopsAndSumsUp() throws Exception {
    // Created outside the try so the finally block has the e-mail to stop the session with.
    String email = newDriver();
    try {
      // Hosted before the screens open, so the app's bind to the refresh service is answered.
      hostRefreshService();
      ActivityController<ChargingProcessActivity> controller = chargingTypeScreen(signIn(email), "SJ-102", "1");
      ChargingProcessActivity screen = controller.get();
      // The connector turns Preparing before Start is pressed, as with a car plugged in.
      plugIn("SJ-102", "1");
      screen.findViewById(R.id.startChargeView).performClick();
      // The session fragment appears only once the start went through, after which the server must
      // hold the session.
      await(() -> shown(screen, ChargingSessionFragment.class) != null);
      JsonObject started = serverSession(email);
      // No type was chosen, so the start goes out as Max.
      assertEquals("Max", started.get("chargeType").getAsString());
      assertEquals("SJ-102", started.get("chargerId").getAsString());

      // Watch: the status the service polls fills the screen, and a fresh one follows on return.
      View session = shown(screen, ChargingSessionFragment.class).getView();
      // This text is filled from a status the service polled, so the wait shows that polling
      // reached the screen.
      await(() -> text(session, R.id.fragment_charging_session_completion_time).startsWith("Estimated Completion Time: "));
      String delivered = text(session, R.id.fragment_charging_session_tv_delivered);
      // Paused for a little over two seconds of real time, then resumed. The delivered text must
      // change afterwards, so a new status arrived after the return.
      controller.pause();
      Thread.sleep(2100);
      controller.resume();
      await(() -> !text(session, R.id.fragment_charging_session_tv_delivered).equals(delivered));
      assertTrue(text(session, R.id.fragment_charging_session_tv_delivered).matches("\\d+\\.\\d\\d kWh"));
      assertTrue(text(session, R.id.fragment_charging_session_tv_charged).matches("\\$\\d+\\.\\d\\d"));
      assertEquals("Charge to Max", text(session, R.id.fragment_charging_session_type));

      // Stop: the server ends the session and the summary shows its costs.
      session.findViewById(R.id.fragment_charging_session_tv_stop_charge).performClick();
      dialogWith(R.id.layout_alert_dialog_cancel_charging_yes)
          .findViewById(R.id.layout_alert_dialog_cancel_charging_yes).performClick();
      await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.messageView) != null
          && text(d.getWindow().getDecorView(), R.id.messageView).equals("Charging stopped.")));
      await(() -> shown(screen, ChargingSessionSummaryFragment.class) != null);
      // Once stopped, the user has no open transaction on the server.
      assertEquals(null, serverSession(email));
      View summary = shown(screen, ChargingSessionSummaryFragment.class).getView();
      // The ended transaction is read by the id the start produced, because serverSession now
      // returns null.
      JsonObject ended = call("GET", "/EVMobile/user/chargingStatus/" + email + "/" + started.get("transactionId").getAsString(),
          token(email), null);
      assertEquals("Ended", ended.get("status").getAsString());
      // The summary prints the server's finalCharges and delivered with two decimals.
      assertEquals(String.format("Final cost: $%.2f", ended.get("finalCharges").getAsFloat()),
          text(summary, R.id.tv_session_summary_final_cost));
      assertEquals(String.format("Delivered: %.2f kWh", ended.get("delivered").getAsFloat()),
          text(summary, R.id.fragment_charging_session_summary_tv_delivered));
      assertNotEquals("$0.00", ended.get("charges").getAsString());
      // Stopped while still charging: no parking line. The station's picture comes from the server.
      assertEquals(View.GONE, summary.findViewById(R.id.fl_parking_end_view).getVisibility());
      ImageView picture = summary.findViewById(R.id.fragment_charging_session_summary_iv_station_image);
      // The picture loads asynchronously, so its drawable is awaited, not asserted at once.
      await(() -> picture.getDrawable() != null);
    } finally {
      // Runs even when an assertion fails, so the connector and user are not left with a session.
      stopOpenSession(email);
    }
  }

  @Test
  public void chosenVehicleCardAndCouponGoWithTheStartAndUnknownCouponIsRefused() {
    String email = newDriver();
    try {
      // The garage is replaced by a single vehicle with no primary flag, so the later make check
      // shows the vehicle the spinner chose.
      call("POST", "/EVMobile/user/updateUser/" + email, token(email), "{\"garage\":[{\"make\":\"Corvane\","
          + "\"model\":\"E-Trek\",\"year\":\"2020\",\"plugType\":\"CHAdeMO\"}]}");
      hostRefreshService();
      ChargingProcessActivity screen = chargingTypeScreen(signIn(email), "SJ-101", "1").get();
      // The bottom bar opens the choice dialog. Spinner position 3 picks Charge Up To, and
      // position 1 picks the vehicle.
      screen.findViewById(R.id.bottomBar).performClick();
      Dialog choice = dialogWith(R.id.btn_car_card_dialog);
      ((Spinner) choice.findViewById(R.id.chargingTypeSpinner)).setSelection(3);
      ((Spinner) choice.findViewById(R.id.spn_car_charging)).setSelection(1);
      await(() -> text(screen.getWindow().getDecorView(), R.id.chargingTypeView).equals("Charge Up To"));

      choice.findViewById(R.id.btn_discount_add).performClick();
      EditText code = choice.findViewById(R.id.et_discount_code);
      // The valid mark stays hidden until a code has been validated.
      assertEquals(View.INVISIBLE, choice.findViewById(R.id.btn_code_valid).getVisibility());
      // An unknown code brings a dialog with a message and clears the field.
      code.setText("NOPE");
      choice.findViewById(R.id.btn_discount_validate).performClick();
      Dialog refused = dialogWith(R.id.tv_dialog_text);
      assertTrue(text(refused.getWindow().getDecorView(), R.id.tv_dialog_text).length() > 0);
      refused.dismiss();
      assertEquals("", code.getText().toString());
      // The code is typed in lower case. Once it is accepted, the mark shows and the field is
      // locked.
      code.setText("save5");
      choice.findViewById(R.id.btn_discount_validate).performClick();
      await(() -> choice.findViewById(R.id.btn_code_valid).getVisibility() == View.VISIBLE && !code.isEnabled());

      // Confirming with Charge Up To asks for an amount. Start then shows the discount notice
      // before the charge begins.
      choice.findViewById(R.id.btn_car_card_dialog).performClick();
      Dialog upTo = dialogWith(R.id.layout_alert_dialog_charge_upto_et_amount);
      ((EditText) upTo.findViewById(R.id.layout_alert_dialog_charge_upto_et_amount)).setText("5");
      // Plugged in before Start, as in the other test.
      plugIn("SJ-101", "1");
      upTo.findViewById(R.id.layout_alert_dialog_charge_upto_tv_start).performClick();
      Dialog notice = dialogWith(R.id.tv_discount_applied);
      assertEquals("Five Dollars Off will be applied at the end of this purchase.",
          text(notice.getWindow().getDecorView(), R.id.tv_discount_applied));
      notice.findViewById(R.id.okButton).performClick();
      await(() -> shown(screen, ChargingSessionFragment.class) != null);

      JsonObject session = serverSession(email);
      // The server got the type, the chosen vehicle's make and the coupon's discount id with the
      // start.
      assertEquals("UpTo", session.get("chargeType").getAsString());
      assertEquals("Corvane", session.get("make").getAsString());
      assertEquals("d4", session.getAsJsonObject("discounts").get("discountId").getAsString());
    } finally {
      stopOpenSession(email);
    }
  }
}
