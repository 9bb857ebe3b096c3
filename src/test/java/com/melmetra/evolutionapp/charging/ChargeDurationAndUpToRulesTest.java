/*
 * Robolectric tests of the Charge Duration and Charge Up To dialogs for charger SJ-101 port 1,
 * each run for a new driver whose open session is stopped in finally. typeChosen selects a
 * charging type in the choice dialog and confirms it. The test then drives that type's dialog and
 * calls plugIn before pressing Start. started() checks the session screen's label and reads the
 * server's record of the session, returning chargingEnd minus chargingStart. scroll and type
 * reproduce user input so the pickers' listeners and the amount field's input rules react as they
 * would to a person.
 */
package com.melmetra.evolutionapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNumberPicker;

/** The limits of the Duration picker and the Up-To amount input, and what each sends when started (SJ-101 port 1). */
@RunWith(RobolectricTestRunner.class)
public class ChargeDurationAndUpToRulesTest extends ChargingTestBase {

  @Test
  public void durationIsZeroToElevenHoursInFiveMinuteStepsNeverZero() {
    String email = newDriver();
    try {
      ChargingProcessActivity screen = typeChosen(email, 1, "Charge Duration");
      Dialog d = dialogWith(R.id.layout_alert_dialog_charge_duration_start);
      NumberPicker hour = d.findViewById(R.id.layout_alert_dialog_charge_duration_np_hour);
      NumberPicker min = d.findViewById(R.id.layout_alert_dialog_charge_duration_np_minutes);
      // The hour picker spans 0 to 11.
      assertEquals("0-11", hour.getMinValue() + "-" + hour.getMaxValue());
      assertEquals(11, min.getMaxValue());
      // Minute index i shows 5 times i as two digits: 0 shows "00", 1 shows "05", 11 shows "55".
      for (int i = 0; i <= 11; i++) assertEquals(String.format("%02d", 5 * i), min.getDisplayedValues()[i]);
      // 0 h opens on 05; a scrolled hour resets the minutes to 00, back to 0 h to 05.
      assertEquals("0:1", hour.getValue() + ":" + min.getValue());
      // Scrolling to 2 h resets the minute index to 0, that is "00".
      scroll(hour, 2);
      assertEquals(0, min.getValue());
      // Back at 0 h the minutes return to index 1, "05", so a zero-length duration cannot be left
      // selected.
      scroll(hour, 0);
      assertEquals(1, min.getValue());
      scroll(hour, 2);
      scroll(min, 1);
      plugIn("SJ-101", "1");
      d.findViewById(R.id.layout_alert_dialog_charge_duration_start).performClick();
      // 2 h 05 min is 2 × 3600 + 5 × 60 = 7500 seconds on the server.
      assertEquals(7500, started(screen, email, "Charge for 02 Hr 05 Min", "Duration"));
    } finally {
      // Stops the session even when an assertion fails, so no session is left open after the test.
      stopOpenSession(email);
    }
  }

  @Test
  public void upToAmountIsOneOrTwoDigitsWithoutLeadingZero() {
    String email = newDriver();
    try {
      ChargingProcessActivity screen = typeChosen(email, 3, "Charge Up To");
      Dialog d = dialogWith(R.id.layout_alert_dialog_charge_upto_et_amount);
      EditText amount = d.findViewById(R.id.layout_alert_dialog_charge_upto_et_amount);
      // A leading zero is rejected, so typing "0" leaves the field empty.
      type(amount, "0");
      assertEquals("", amount.getText().toString());
      d.findViewById(R.id.layout_alert_dialog_charge_upto_tv_start).performClick();
      // A blank amount is not accepted, and the dialog stays open.
      assertTrue("a blank amount keeps the dialog", d.isShowing());
      type(amount, "123");
      // Only two digits are kept: "123" becomes "12".
      assertEquals("12", amount.getText().toString());
      plugIn("SJ-101", "1");
      d.findViewById(R.id.layout_alert_dialog_charge_upto_tv_start).performClick();
      // $12 at $0.32/kWh and 7.2 kW plans 5.21 h.
      long planned = started(screen, email, "Charging Up to $12", "UpTo");
      // 12 / 0.32 = 37.5 kWh, and 37.5 / 7.2 × 3600 = 18750 seconds; the 1 second margin absorbs
      // rounding.
      assertTrue("planned " + planned, Math.abs(planned - 12 / 0.32 / 7.2 * 3600) <= 1);
    } finally {
      stopOpenSession(email);
    }
  }

  /** Opens the type screen for SJ-101 port 1 and picks the type at that row of the choice dialog. */
  private static ChargingProcessActivity typeChosen(String email, int row, String name) {
    hostRefreshService();
    ChargingProcessActivity screen = chargingTypeScreen(signIn(email), "SJ-101", "1").get();
    // The bottom bar opens the type-choice dialog.
    screen.findViewById(R.id.bottomBar).performClick();
    Dialog choice = dialogWith(R.id.btn_car_card_dialog);
    ((Spinner) choice.findViewById(R.id.chargingTypeSpinner)).setSelection(row);
    // Waits for the screen's type label to show the chosen name before the dialog is confirmed.
    await(() -> text(screen.getWindow().getDecorView(), R.id.chargingTypeView).equals(name));
    choice.findViewById(R.id.btn_car_card_dialog).performClick();
    return screen;
  }

  /** What a user's scroll does: the value moves and the picker's listener hears it. */
  private static void scroll(NumberPicker picker, int value) {
    // The previous value is kept so the listener receives the same old and new pair a real scroll
    // would give it.
    int old = picker.getValue();
    picker.setValue(value);
    // NumberPicker.setValue does not call its listener, so the listener is taken from the shadow
    // and called by hand.
    NumberPicker.OnValueChangeListener l = ((ShadowNumberPicker) Shadow.extract(picker)).getOnValueChangeListener();
    // A picker with no listener only changes its value.
    if (l != null) l.onValueChange(picker, old, value);
  }

  private static void type(EditText et, String keys) {
    // Appending one character at a time lets the field's filters and watchers judge each key, as
    // they would with real typing.
    for (char c : keys.toCharArray()) et.append(String.valueOf(c));
  }

  /** Waits for the session screen, checks its label and the server's type; the planned seconds. */
  private static long started(ChargingProcessActivity screen, String email, String label, String type) {
    await(() -> shown(screen, ChargingSessionFragment.class) != null);
    assertEquals(label, text(shown(screen, ChargingSessionFragment.class).getView(), R.id.fragment_charging_session_type));
    String token = token(email);
    // The first entry of the user's transactions is taken as the session just started.
    String transaction = call("GET", "/EVMobile/user/getUser/" + email, token, null)
        .getAsJsonArray("transactions").get(0).getAsString();
    JsonObject session = call("GET", "/EVMobile/user/chargingStatus/" + email + "/" + transaction, token, null);
    assertEquals(type, session.get("chargeType").getAsString());
    // 7500 for 2 h 05 min shows the difference is in seconds.
    return session.get("chargingEnd").getAsLong() - session.get("chargingStart").getAsLong();
  }
}
