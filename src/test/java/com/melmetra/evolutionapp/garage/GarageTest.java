/*
 * Checks the garage screens of a signed-in user against the server's vehicle records. Vehicles and
 * cards are seeded through server calls, and startCharge and stopCharge create an open or finished
 * charging session where a test needs one. The user then signs in, opens the garage from the
 * drawer and works through the add, edit, detail, delete and history screens. serverGarage reads
 * the vehicle list back after changes, so each test asserts both the rows on screen and what the
 * server stored. The test that keeps a session open closes it in a finally block, so a failed
 * assertion does not leave it running.
 */
package com.melmetra.evolutionapp.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionSummaryFragment;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.garage.mygarage.MyGarageFragment;
import com.melmetra.evolutionapp.views.garage.vehicledetail.VehicleDetailFragment;
import com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory.ChargingHistoryFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Garage, add/edit a vehicle, vehicle details, a vehicle's charging history. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest extends GarageTestBase {

  /** The makes of the user's garage on the server, the primary one starred. */
  static String serverGarage(String email) {
    // The vehicles route answers with a bare JSON array, unlike the cards route's object; each
    // vehicle becomes its make plus a star when primary, e.g. "[Aurex, Corvane*]".
    List<String> makes = new java.util.ArrayList<>();
    for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(
        TestSupport.serverRequest("GET", "/EVMobile/user/getVehicles/" + email, token(email), null)[1]).getAsJsonArray()) {
      com.google.gson.JsonObject v = e.getAsJsonObject();
      makes.add(v.get("make").getAsString() + (v.get("primary").getAsBoolean() ? "*" : ""));
    }
    return makes.toString();
  }

  static MyGarageFragment openGarage(HomeActivity home) {
    drawer(home, R.id.fragment_home_nv_tv_garage);
    return top(home, MyGarageFragment.class);
  }

  @Test
  public void garageListsVehiclesPrimaryFirstAndBlocksAddingWhileCharging() {
    String email = newUser("garage");
    addVehicle(email, "Aurex", "Vela", "2022");
    // After addVehicle, a raw updateUser call writes a garage entry flagged primary; the list
    // below still shows both vehicles, with that primary one first.
    TestSupport.serverRequest("POST", "/EVMobile/user/updateUser/" + email, token(email),
        "{\"garage\":[{\"make\":\"Corvane\",\"model\":\"City\",\"year\":\"2021\",\"plugType\":\"J1772\",\"primary\":true}]}");
    addCard(email, "4111111111111111", "visa", true);
    // A card is added and the session started before sign-in, so the garage opens while a charge
    // is already in progress.
    String session = startCharge(email);
    // stopCharge sits in finally so the session is closed even when an assertion fails.
    try {
      HomeActivity home = signIn(email);
      MyGarageFragment garage = openGarage(home);
      assertEquals(Arrays.asList("Corvane City - 2021", "Aurex Vela - 2022"),
          rows(garage.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 2));
      RecyclerView list = garage.getView().findViewById(R.id.frag_garage_rv_vehicle);
      // Only the primary row's badge is visible.
      assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.adapter_garage_tv_primary).getVisibility());
      assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.adapter_garage_tv_primary).getVisibility());
      // Each row's picture, loaded from the server's images route.
      ImageView picture = list.getChildAt(0).findViewById(R.id.adpt_garage_iv_vehicle);
      // The picture arrives after the row is bound, so the test waits for a drawable rather than
      // asserting at once.
      TestSupport.waitFor(() -> picture.getDrawable() != null);

      // With a session open, tapping add-car shows the charging-in-progress dialog instead of the
      // form, and the garage stays the top fragment.
      garage.getView().findViewById(R.id.frag_garage_ll_add_car).performClick();
      idle();
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertEquals(home.getString(R.string.charging_already_in_progress),
          ((TextView) dialog.findViewById(R.id.tv_dialog_text)).getText().toString());
      assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof MyGarageFragment);
    } finally {
      stopCharge(email, session);
    }
  }

  @Test
  public void addVehicleFlagsMissingMakeThenSavesChoicesFromServer() {
    String email = newUser("addcar");
    addVehicle(email, "Aurex", "Vela", "2022");
    HomeActivity home = signIn(email);
    MyGarageFragment garage = openGarage(home);
    rows(garage.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 1);
    garage.getView().findViewById(R.id.frag_garage_ll_add_car).performClick();
    AddEditVehicleFragment add = top(home, AddEditVehicleFragment.class);
    View v = add.getView();
    assertEquals("Add Car", ((TextView) v.findViewById(R.id.act_sign_up_next)).getText().toString());
    Spinner makes = v.findViewById(R.id.act_user_detail_ev);
    // The make choices come from the server, so the test waits for all four entries before picking
    // from the spinner.
    TestSupport.waitFor(() -> makes.getAdapter() != null && makes.getAdapter().getCount() == 4);

    // Continue with no make chosen marks the make container and shows the empty-field snackbar
    // without leaving the form.
    v.findViewById(R.id.act_sign_up_next).performClick();
    assertEquals(R.drawable.et_error_state, background(v.findViewById(R.id.act_user_detail_rl_ev)));
    assertTrue(TestSupport.snackbarTexts(home).contains(home.getString(R.string.empty_field_error_message)));

    // Make, model, year and plug type are picked by their shown text; the new vehicle then lists
    // after the existing Aurex, and the server stores exactly these four values.
    pick(makes, "Halden");
    pick(v.findViewById(R.id.act_user_detail_model), "Aria");
    pick(v.findViewById(R.id.act_user_detail_year), "2023");
    pick(v.findViewById(R.id.act_user_detail_charge_types), "CCS");
    v.findViewById(R.id.act_sign_up_next).performClick();

    MyGarageFragment back = top(home, MyGarageFragment.class);
    assertEquals(Arrays.asList("Aurex Vela - 2022", "Halden Aria - 2023"),
        rows(back.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 2));
    assertTrue(TestSupport.serverRequest("GET", "/EVMobile/user/getVehicles/" + email, token(email), null)[1]
        .contains("\"make\":\"Halden\",\"model\":\"Aria\",\"year\":\"2023\",\"plugType\":\"CCS\""));
  }

  @Test
  public void vehicleDetailsMakePrimaryAndDeleteReachServerAndGarageFollows() {
    String email = newUser("detail");
    addVehicle(email, "Aurex", "Vela", "2022");
    addVehicle(email, "Corvane", "City", "2021");
    HomeActivity home = signIn(email);
    MyGarageFragment garage = openGarage(home);
    RecyclerView list = garage.getView().findViewById(R.id.frag_garage_rv_vehicle);
    rows(garage.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 2);
    // Row 1 is the Corvane: it was added second, is not primary and lists after the Aurex.
    list.getChildAt(1).performClick();

    VehicleDetailFragment detail = top(home, VehicleDetailFragment.class);
    assertEquals("Corvane City - 2021",
        ((TextView) detail.getView().findViewById(R.id.act_vehicle_detail_tv_vehicle)).getText().toString());
    ViewPager pager = detail.getView().findViewById(R.id.act_station_detail_pager);
    assertEquals(home.getString(R.string.charge_history), pager.getAdapter().getPageTitle(1).toString());
    // instantiateItem hands back the fragment for page 0, so the specs list can be read without
    // swiping; its values include the plug type CCS, though addVehicle was given only make, model
    // and year.
    View specs = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
    List<String> values = rows(specs, R.id.frag_specs_rv_detail, R.id.adpt_specs_tv_value, 5);
    assertEquals(Arrays.asList("Corvane", "City", "2021", "CCS", "No"), values);

    // Make primary: the edit screen's default box, saved on the server; back on the garage it leads.
    detail.getView().findViewById(R.id.toolbar_iv_edit).performClick();
    AddEditVehicleFragment edit = top(home, AddEditVehicleFragment.class);
    CheckBox primary = edit.getView().findViewById(R.id.act_user_detail_cb_default);
    // The edit form starts with the default box unchecked, matching the vehicle's non-primary
    // state.
    assertFalse(primary.isChecked());
    primary.setChecked(true);
    edit.getView().findViewById(R.id.act_sign_up_next).performClick();
    garage = top(home, MyGarageFragment.class);
    // The primary change reaches the garage after the save, so the test waits until the Corvane
    // heads a fresh read of the top garage fragment, then checks the server's star.
    TestSupport.waitFor(() -> "Corvane City - 2021".equals(
        rows(top(home, MyGarageFragment.class).getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 2).get(0)));
    assertEquals("[Aurex, Corvane*]", serverGarage(email));

    // Delete the primary vehicle: the server drops it and the garage promotes the one left.
    list = top(home, MyGarageFragment.class).getView().findViewById(R.id.frag_garage_rv_vehicle);
    // Row 0 is now the primary Corvane, so the delete prompt below uses the default-vehicle text.
    list.getChildAt(0).performClick();
    detail = top(home, VehicleDetailFragment.class);
    detail.getView().findViewById(R.id.toolbar_iv_delete).performClick();
    idle();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals(home.getString(R.string.delete_default_pop_up),
        ((TextView) confirm.findViewById(R.id.layout_alert_dialog_tv_message)).getText().toString());
    confirm.findViewById(R.id.layout_alert_dialog_yes).performClick();
    // The server keeps only the Aurex and makes it primary.
    TestSupport.waitFor(() -> "[Aurex*]".equals(serverGarage(email)));
    idle();
    // Robolectric also hands the broadcast to the detail page's receiver, which unregistered when it
    // closed (Android would not), and that extra back step closes the garage too: reopen it then.
    if (!(home.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof MyGarageFragment)) {
      openGarage(home);
    }
    MyGarageFragment after = top(home, MyGarageFragment.class);
    assertEquals(Arrays.asList("Aurex Vela - 2022"),
        rows(after.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 1));
    // The vehicle left over now shows the primary badge.
    assertEquals(View.VISIBLE, ((RecyclerView) after.getView().findViewById(R.id.frag_garage_rv_vehicle))
        .getChildAt(0).findViewById(R.id.adapter_garage_tv_primary).getVisibility());
  }

  @Test
  public void vehicleChargingHistoryRowOpensSummary() {
    String email = newUser("history");
    addVehicle(email, "Aurex", "Vela", "2022");
    addCard(email, "4111111111111111", "visa", true);
    // Starting a charge and stopping it at once leaves one completed session in this vehicle's
    // history.
    stopCharge(email, startCharge(email));
    HomeActivity home = signIn(email);
    MyGarageFragment garage = openGarage(home);
    rows(garage.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 1);
    ((RecyclerView) garage.getView().findViewById(R.id.frag_garage_rv_vehicle)).getChildAt(0).performClick();
    VehicleDetailFragment detail = top(home, VehicleDetailFragment.class);
    ImageView picture = detail.getView().findViewById(R.id.act_vehicle_detail_iv_vehicle);
    // The detail picture arrives after the screen opens, so the test waits for it before going on.
    TestSupport.waitFor(() -> picture.getDrawable() != null);
    ViewPager pager = detail.getView().findViewById(R.id.act_station_detail_pager);
    // Page 1 is the history; moving there and idling lets the pager create it, and instantiateItem
    // then hands back that fragment, whose view is awaited before its rows are read.
    pager.setCurrentItem(1);
    idle();
    ChargingHistoryFragment history = (ChargingHistoryFragment) pager.getAdapter().instantiateItem(pager, 1);
    TestSupport.waitFor(() -> history.getView() != null);
    List<String> status = rows(history.getView(), R.id.frag_charge_pts_rv, R.id.adpt_specs_tv_date, 1);
    // The row's date view holds the session status, "Complete" for the stopped charge.
    assertEquals(Arrays.asList("Complete"), status);

    RecyclerView list = history.getView().findViewById(R.id.frag_charge_pts_rv);
    list.getChildAt(0).performClick();
    ChargingSessionSummaryFragment summary = top(home, ChargingSessionSummaryFragment.class);
    // The summary names the charger the seeded session ran on.
    assertEquals("Charger: SF-102",
        ((TextView) summary.getView().findViewById(R.id.fragment_charging_session_summary_charger)).getText().toString());
    // Stopped while still charging: it never parked.
    assertEquals(View.GONE, summary.getView().findViewById(R.id.fl_parking_end_view).getVisibility());
  }
}
