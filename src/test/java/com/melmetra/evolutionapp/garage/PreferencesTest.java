/*
 * Exercises the charging preferences reached from Home's account-info button, end to end against
 * the server replacement. Each test builds a fresh account through the GarageTestBase helpers,
 * signs in through the real login path and opens AccountInfoFragment from Home. The first test
 * changes the payment method, the default charging type and then the primary vehicle and card, and
 * checks each change twice: read back from the server through getUser, and as the labels the
 * account screen shows. The second gives the account a vehicle with no year and checks that the
 * car/card dialog still opens and names it. Server-side checks use waitFor because the app saves
 * asynchronously.
 */
package com.melmetra.evolutionapp.garage;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.home.AccountInfoFragment;
import com.melmetra.evolutionapp.views.home.ChargingOptionsFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Charging preferences from Home's account-info button. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest extends GarageTestBase {

  /**
   * Fetches the whole user from the server as JSON and returns one field of its preferences object
   * as a string; a missing preferences object or key makes this throw rather than return null.
   */
  private static String serverPreference(String email, String key) {
    JsonObject user = JsonParser.parseString(TestSupport.serverRequest("GET", "/EVMobile/user/getUser/" + email, token(email), null)[1]).getAsJsonObject();
    return user.getAsJsonObject("preferences").get(key).getAsString();
  }

  /**
   * Reads a label from the fragment's current view, so the fragment must already have created its
   * view.
   */
  private static String text(AccountInfoFragment f, int id) {
    return ((TextView) f.getView().findViewById(id)).getText().toString();
  }

  @Test
  public void chargingTypeGooglePayAndPrimaryVehicleSavedOnServer() {
    // Two vehicles are added in order, then one primary card; the later checks expect the first
    // vehicle added to be the one shown on the account screen.
    String email = newUser("prefs");
    addVehicle(email, "Aurex", "Vela", "2022");
    addVehicle(email, "Corvane", "City", "2021");
    addCard(email, "4111111111111111", "visa", true);
    HomeActivity home = signIn(email);
    home.findViewById(R.id.home_account_info).performClick();
    AccountInfoFragment account = top(home, AccountInfoFragment.class);
    // The card label fills in asynchronously; waiting for "visa 1111" (card type plus the last
    // four digits of 4111111111111111) means the screen has its data before the car label is
    // asserted.
    TestSupport.waitFor(() -> text(account, R.id.tv_card_Detail).equals("visa 1111"));
    // The car label is make, model and a two-digit year: 2022 becomes "'22".
    assertEquals("Aurex Vela'22", text(account, R.id.tv_car_detail));

    // Google Pay as payment: saved on the server and in the stored user.
    account.getView().findViewById(R.id.googlePayButton).performClick();
    // The choice must reach both the server and the user JSON the app keeps under the "user"
    // preference.
    TestSupport.waitFor(() -> "GooglePay".equals(serverPreference(email, "defaultPaymentMethod")));
    TestSupport.waitFor(() -> PreferenceUtils.getString("user").contains("\"defaultPaymentMethod\":\"GooglePay\""));

    // Default charging type; back on the account screen both labels follow.
    account.getView().findViewById(R.id.chargingType).performClick();
    ChargingOptionsFragment options = top(home, ChargingOptionsFragment.class);
    options.getView().findViewById(R.id.fragment_select_charging_type_btn_charge_up_to).performClick();
    // Choosing "charge up to" is expected to open a confirmation dialog; by the time it shows, the
    // server already holds "UpTo", so that check needs no wait.
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog done = ShadowDialog.getLatestDialog();
    assertEquals(home.getString(R.string.default_type_set_message), ((TextView) done.findViewById(R.id.message)).getText().toString());
    assertEquals("UpTo", serverPreference(email, "chargingTypePreference"));
    done.findViewById(R.id.layout_alert_dialog_change_password_continue).performClick();
    top(home, AccountInfoFragment.class);
    // Back on the account screen, the charging type label follows the new choice, and the payment
    // label still reads "Google Pay" from the earlier step.
    assertEquals("Charge Up To", text(account, R.id.tv_default_charge_type));
    assertEquals("Google Pay", text(account, R.id.tv_card_Detail));

    // Primary vehicle and the card again, picked in the car/card dialog.
    account.getView().findViewById(R.id.tv_car_type).performClick();
    idle();
    // After idling, the car/card dialog is the latest dialog; both of its spinners are expected to
    // report two entries.
    Dialog pick = ShadowDialog.getLatestDialog();
    Spinner cars = pick.findViewById(R.id.spn_car_charging);
    Spinner cards = pick.findViewById(R.id.spn_card_charging);
    assertEquals(2, cars.getAdapter().getCount());
    assertEquals(2, cards.getAdapter().getCount());
    // The spinners' listeners are called directly: position 1 of the car spinner is the second
    // vehicle, Corvane, and position 0 of the card spinner is expected to be the visa card,
    // switching payment back to CreditCard.
    cars.getOnItemSelectedListener().onItemSelected(cars, null, 1, 1);
    cards.getOnItemSelectedListener().onItemSelected(cards, null, 0, 0);
    pick.findViewById(R.id.btn_car_card_dialog).performClick();
    TestSupport.waitFor(() -> "CreditCard".equals(serverPreference(email, "defaultPaymentMethod")));
    // The garage string read from the server is expected to mark Corvane with the asterisk once it
    // is the chosen primary.
    TestSupport.waitFor(() -> "[Aurex, Corvane*]".equals(GarageTest.serverGarage(email)));
    TestSupport.waitFor(() -> text(account, R.id.tv_car_detail).equals("Corvane City'21"));
    assertEquals("visa 1111", text(account, R.id.tv_card_Detail));
  }

  @Test
  public void primaryVehicleWithoutAYearStillLoadsTheAccountScreenAndItsDialog() {
    String email = newUser("noyear");
    // The garage is posted by hand because addVehicle always sends a year, and this test needs a
    // vehicle without one.
    TestSupport.serverRequest("POST", "/EVMobile/user/updateUser/" + email, token(email),
        "{\"garage\":[{\"make\":\"Aurex\",\"model\":\"Vela\",\"plugType\":\"CCS\"}]}");
    addCard(email, "4111111111111111", "visa", true);
    HomeActivity home = signIn(email);
    home.findViewById(R.id.home_account_info).performClick();
    AccountInfoFragment account = top(home, AccountInfoFragment.class);
    TestSupport.waitFor(() -> text(account, R.id.tv_card_Detail).equals("visa 1111"));

    // The primary vehicle has no year: the dialog names it by make and model.
    account.getView().findViewById(R.id.tv_car_type).performClick();
    idle();
    Dialog pick = ShadowDialog.getLatestDialog();
    Spinner cars = pick.findViewById(R.id.spn_car_charging);
    // Row 0 of the car spinner must read "Aurex Vela" with no year suffix, so a missing year is
    // expected to drop the "'yy" part.
    assertEquals("Aurex Vela", ((TextView) cars.getAdapter().getView(0, null, cars).findViewById(R.id.tv_car_spinner)).getText().toString());
  }
}
