package com.melmetra.evolutionapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other two charging types: a Duration and a Charge Until start through the type screen's choice dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTypesTest extends ChargingTestBase {

  @Test
  public void durationStartReachesTheServerAndShowsTheSession() {
    start(1);
  }

  @Test
  public void untilStartReachesTheServerAndShowsTheSession() {
    start(2);
  }

  /** Picks the type at that row of the choice dialog, starts it on its own port of SF-301 and checks the session. */
  private static void start(int type) {
    String email = newDriver();
    String connector = String.valueOf(type);
    try {
      hostRefreshService();
      ChargingProcessActivity screen = chargingTypeScreen(signIn(email), "SF-301", connector).get();
      // SF-301 offers no discount: the card shows, not "Free charging".
      assertEquals(View.GONE, screen.findViewById(R.id.ll_free_charging).getVisibility());
      screen.findViewById(R.id.bottomBar).performClick();
      Dialog choice = dialogWith(R.id.btn_car_card_dialog);
      ((Spinner) choice.findViewById(R.id.chargingTypeSpinner)).setSelection(type);
      String name = type == 1 ? "Charge Duration" : "Charge Until";
      await(() -> text(screen.getWindow().getDecorView(), R.id.chargingTypeView).equals(name));
      choice.findViewById(R.id.btn_car_card_dialog).performClick();
      String label;
      if (type == 1) {
        // 0 h 10 min: the minutes picker holds five-minute steps.
        Dialog duration = dialogWith(R.id.layout_alert_dialog_charge_duration_start);
        ((NumberPicker) duration.findViewById(R.id.layout_alert_dialog_charge_duration_np_minutes)).setValue(2);
        plugIn("SF-301", connector);
        duration.findViewById(R.id.layout_alert_dialog_charge_duration_start).performClick();
        label = "Charge for 00 Hr 10 Min";
      } else {
        // The dialog offers now + 30 min on a 12-hour clock.
        Dialog until = dialogWith(R.id.layout_alert_dialog_charge_until_start);
        int hour = ((NumberPicker) until.findViewById(R.id.layout_alert_dialog_charge_until_np_hour)).getValue();
        int minute = ((NumberPicker) until.findViewById(R.id.layout_alert_dialog_charge_until_np_minutes)).getValue();
        int amPm = ((NumberPicker) until.findViewById(R.id.layout_alert_dialog_charge_until_np_am_pm)).getValue();
        plugIn("SF-301", connector);
        until.findViewById(R.id.layout_alert_dialog_charge_until_start).performClick();
        label = String.format("Charge until %02d:%02d %s", hour, minute, amPm == 0 ? "AM" : "PM");
      }
      await(() -> shown(screen, ChargingSessionFragment.class) != null);
      assertEquals(label, text(shown(screen, ChargingSessionFragment.class).getView(), R.id.fragment_charging_session_type));

      String token = token(email);
      String transaction = call("GET", "/EVMobile/user/getUser/" + email, token, null)
          .getAsJsonArray("transactions").get(0).getAsString();
      JsonObject session = call("GET", "/EVMobile/user/chargingStatus/" + email + "/" + transaction, token, null);
      assertEquals(type == 1 ? "Duration" : "Until", session.get("chargeType").getAsString());
      assertEquals("SF-301", session.get("chargerId").getAsString());
      // The session is planned to end after the chosen 10 min, or at the chosen clock time (UTC on the wire).
      long planned = session.get("chargingEnd").getAsLong() - session.get("chargingStart").getAsLong();
      if (type == 1) assertEquals(600, planned);
      else assertTrue("planned " + planned + " s", planned > 28 * 60 && planned <= 30 * 60);
    } finally {
      stopOpenSession(email);
    }
  }
}
