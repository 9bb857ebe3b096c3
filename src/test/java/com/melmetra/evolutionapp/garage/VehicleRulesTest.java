package com.melmetra.evolutionapp.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.garage.mygarage.MyGarageFragment;
import com.melmetra.evolutionapp.views.garage.vehicledetail.VehicleDetailFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The vehicle rules jobs 28-29 rest on: field checks and the primary vehicle. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRulesTest extends GarageTestBase {

  private static void touch(View view) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
  }

  private static void shows(HomeActivity home, int message) {
    TestSupport.waitFor(() -> snackbars(home).contains(home.getString(message)));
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
    assertTrue(primary.isChecked());
    assertFalse(primary.isEnabled());
    Spinner makes = v.findViewById(R.id.act_user_detail_ev);
    Spinner models = v.findViewById(R.id.act_user_detail_model);
    Spinner years = v.findViewById(R.id.act_user_detail_year);
    assertEquals(Arrays.asList("Aurex", "Corvane", "Halden"), offered(makes));
    assertEquals(Arrays.asList("CCS", "CHAdeMO", "J1772"), offered(v.findViewById(R.id.act_user_detail_charge_types)));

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
    assertEquals(Arrays.asList("2023", "2022"), offered(years));
  }

  @Test
  public void editKeepsPrimaryLockedAndDeletingLastVehicleClearsFlag() {
    String email = newUser("edit");
    addVehicle(email, "Aurex", "Vela", "2022");
    HomeActivity home = signIn(email);
    MyGarageFragment garage = GarageTest.openGarage(home);
    rows(garage.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 1);
    ((RecyclerView) garage.getView().findViewById(R.id.frag_garage_rv_vehicle)).getChildAt(0).performClick();
    VehicleDetailFragment detail = top(home, VehicleDetailFragment.class);
    detail.getView().findViewById(R.id.toolbar_iv_edit).performClick();
    AddEditVehicleFragment edit = top(home, AddEditVehicleFragment.class);
    View v = edit.getView();
    assertEquals("Edit Aurex Vela - 2022", ((TextView) v.findViewById(R.id.toolbar_tv_header)).getText().toString());
    CheckBox primary = v.findViewById(R.id.act_user_detail_cb_default);
    assertTrue(primary.isChecked());
    assertFalse(primary.isEnabled());
    pick(v.findViewById(R.id.act_user_detail_year), "2023");
    v.findViewById(R.id.act_sign_up_next).performClick();
    TestSupport.waitFor(() -> http("GET", "/EVMobile/user/getVehicles/" + email, token(email), null)[1]
        .matches("\\[\\{[^}]*\"primary\":true,\"make\":\"Aurex\",\"model\":\"Vela\",\"year\":\"2023\"[^}]*\\}\\]"));

    garage = top(home, MyGarageFragment.class);
    View list = garage.getView();
    TestSupport.waitFor(() -> Arrays.asList("Aurex Vela - 2023").equals(
        rows(list, R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, 1)));
    ((RecyclerView) garage.getView().findViewById(R.id.frag_garage_rv_vehicle)).getChildAt(0).performClick();
    detail = top(home, VehicleDetailFragment.class);
    detail.getView().findViewById(R.id.toolbar_iv_delete).performClick();
    idle();
    Dialog confirm = ShadowDialog.getLatestDialog();
    confirm.findViewById(R.id.layout_alert_dialog_yes).performClick();
    TestSupport.waitFor(() -> "[]".equals(GarageTest.serverGarage(email)));
    idle();
    assertFalse(PreferenceUtils.getBoolean("vehicle"));
  }
}
