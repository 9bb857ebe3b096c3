/*
 * Checks the add-vehicle form's rules for an account whose garage is empty. The test opens the
 * garage from Home, starts adding a vehicle and first checks that the primary checkbox is ticked
 * and locked, and that the spinners offer the server's makes and plug types. It then walks the
 * dependent spinners in order: models need a make, years need a model, each enforced by a snackbar
 * message. Submitting with only a make must flag the three empty fields, leave the make field
 * marked complete and send nothing to the server.
 */
package com.melmetra.evolutionapp.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.garage.mygarage.MyGarageFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The vehicle rules that adding a vehicle rests on: field checks in order, the first vehicle forced primary. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRulesTest extends GarageTestBase {

  /**
   * A lone ACTION_UP at (0,0) with no matching down is what the test uses to trigger the spinner's
   * prerequisite check.
   */
  private static void touch(View view) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
  }

  /**
   * Waits until Home's snackbar texts include the given string resource.
   */
  private static void shows(HomeActivity home, int message) {
    TestSupport.waitFor(() -> TestSupport.snackbarTexts(home).contains(home.getString(message)));
  }

  @Test
  public void firstVehicleIsForcedPrimaryAndFieldsAreCheckedInOrder() {
    String email = newUser("rules");
    HomeActivity home = signIn(email);
    MyGarageFragment garage = GarageTest.openGarage(home);
    garage.getView().findViewById(R.id.frag_garage_ll_add_car).performClick();
    AddEditVehicleFragment add = top(home, AddEditVehicleFragment.class);
    View v = add.getView();
    CheckBox primary = v.findViewById(R.id.act_user_detail_cb_default);
    // With no vehicles yet, the first one must be primary: the checkbox is checked and cannot be
    // unticked.
    assertTrue(primary.isChecked());
    assertFalse(primary.isEnabled());
    Spinner makes = v.findViewById(R.id.act_user_detail_ev);
    Spinner models = v.findViewById(R.id.act_user_detail_model);
    Spinner years = v.findViewById(R.id.act_user_detail_year);
    assertEquals(Arrays.asList("Aurex", "Corvane", "Halden"), offered(makes));
    assertEquals(Arrays.asList("CCS", "CHAdeMO", "J1772"), offered(v.findViewById(R.id.act_user_detail_charge_types)));

    // Touching models before a make, and later years before a model, must each show their own
    // message.
    touch(models);
    shows(home, R.string.alert_choose_make);
    pick(makes, "Aurex");
    assertEquals(Arrays.asList("Nimbus", "Vela"), offered(models));
    touch(years);
    shows(home, R.string.alert_choose_model);

    // With only a make, the other three fields are flagged and nothing is sent.
    v.findViewById(R.id.act_sign_up_next).performClick();
    assertEquals(R.drawable.et_completed_state, background(v.findViewById(R.id.act_user_detail_rl_ev)));
    assertEquals(R.drawable.et_error_state, background(v.findViewById(R.id.act_user_detail_rl_model)));
    assertEquals(R.drawable.et_error_state, background(v.findViewById(R.id.act_user_detail_rl_year)));
    assertEquals(R.drawable.et_error_state, background(v.findViewById(R.id.act_user_detail_rl_charge_type)));
    shows(home, R.string.empty_field_error_message);
    assertEquals("[]", GarageTest.serverGarage(email));

    // Years are those of the chosen model, newest first.
    pick(models, "Nimbus");
    // Nimbus offers only 2023 and 2022, newest first.
    assertEquals(Arrays.asList("2023", "2022"), offered(years));
  }
}
