/*
 * Drives the payment-options screens of a signed-in user and checks each step against the server's
 * own record of the cards. Cards are seeded with addCard, the user signs in, and openPayments
 * opens the list from the drawer. From there the tests add a card through AddCardActivity, read
 * the list order and icons, and set or delete cards from the detail screen. serverCards reads the
 * card list back from the server after each change, so both what is shown and what is stored are
 * asserted. type feeds text one character at a time so the form's watchers react as they would to
 * typing.
 */
package com.melmetra.evolutionapp.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.paymentoptions.carddetail.CardDetailFragment;
import com.melmetra.evolutionapp.views.paymentoptions.cardslisting.PaymentOptionsFragment;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Add a card, saved cards, set a card as default or delete it. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends GarageTestBase {

  /** The user's cards on the server as "type last4", the primary one starred. */
  static String serverCards(String email) {
    // The second entry of serverRequest's result is parsed as the JSON body, whose "cards" array
    // holds one entry per card; each becomes its type, its last four digits and a star when
    // primary, and List.toString joins them, e.g. "[visa 1111*, mastercard 4444]".
    List<String> cards = new ArrayList<>();
    for (JsonElement e : JsonParser.parseString(TestSupport.serverRequest("GET", "/EVMobile/user/getCreditCards/" + email, token(email), null)[1])
        .getAsJsonObject().getAsJsonArray("cards")) {
      JsonObject c = e.getAsJsonObject();
      String n = c.get("number").getAsString();
      cards.add(c.get("type").getAsString() + " " + n.substring(n.length() - 4) + (c.get("primary").getAsBoolean() ? "*" : ""));
    }
    return cards.toString();
  }

  static PaymentOptionsFragment openPayments(HomeActivity home) {
    drawer(home, R.id.fragment_home_nv_tv_payment_options);
    return top(home, PaymentOptionsFragment.class);
  }

  static void type(EditText field, String text) {
    // Appending one character per call raises a text change for each one, so grouping, padding and
    // brand detection run on every digit; a single setText would hand the watchers the whole
    // string in one change.
    for (char c : text.toCharArray()) field.append(String.valueOf(c));
  }

  /**
   * Card rows reuse the garage list's view ids, so the shared rows helper reads the name text of
   * each card.
   */
  private static List<String> cardRows(PaymentOptionsFragment list, int min) {
    return rows(list.getView(), R.id.frag_garage_rv_vehicle, R.id.adapter_garage_tv_name, min);
  }

  @Test
  public void addCardFormatsAsTypedFlagsRejectedNumberAndServerStoresIt() {
    String email = newUser("addcard");
    // The seeded Visa is primary, so the card added below must not take the star; the final server
    // check expects the star on the Visa only.
    addCard(email, "4111111111111111", "visa", true);
    HomeActivity home = signIn(email);
    PaymentOptionsFragment payments = openPayments(home);
    assertEquals(Arrays.asList("visa 1111"), cardRows(payments, 1));
    payments.getView().findViewById(R.id.frag_garage_tv_add_new).performClick();
    // Robolectric records the started activity without launching it, so the add screen is built by
    // hand from that intent.
    Intent started = shadowOf(home).getNextStartedActivity();
    AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, started).setup().get();
    EditText number = add.findViewById(R.id.act_add_card_number);
    EditText expiry = add.findViewById(R.id.act_add_card_expiry_date);
    ((EditText) add.findViewById(R.id.act_add_card_name)).setText("Test Driver");
    type(number, "4242424242424241");
    assertEquals("4242 4242 4242 4241", number.getText().toString());
    type(expiry, "1231");
    assertEquals("12/31", expiry.getText().toString());
    type(add.findViewById(R.id.act_add_card_security_code), "123");
    type(add.findViewById(R.id.act_add_card_zipcode), "95030");

    // Prefix and length pass on the phone; the server's check refuses the number and it is flagged.
    add.findViewById(R.id.act_add_card_continue).performClick();
    // 4242 4242 4242 4241 passes the phone's prefix and length checks, so the invalid-card
    // snackbar here comes from the server's answer, and the number field is marked.
    TestSupport.waitFor(() -> TestSupport.snackbarTexts(add).contains(add.getString(R.string.invalid_card_error_msg)));
    assertEquals(R.drawable.et_error_state, background(number));

    // A brand the phone doesn't know goes with no type, and the server refuses the card.
    TestSupport.dismissSnackbars(add);
    number.setText("");
    // getCardType has no rule for a 35 prefix, as CardRulesTest checks with 3500, so this number
    // is refused by the server with its own text.
    type(number, "3566018744203193");
    add.findViewById(R.id.act_add_card_continue).performClick();
    TestSupport.waitFor(() -> TestSupport.snackbarTexts(add).contains("This card type is not accepted"));

    number.setText("");
    type(number, "5555555555554444");
    assertEquals("5555 5555 5555 4444", number.getText().toString());
    assertEquals(R.drawable.ic_mastercard_enabled,
        shadowOf(((ImageView) add.findViewById(R.id.act_add_card_iv_master)).getDrawable()).getCreatedFromResId());
    // A Mastercard number is accepted, and the server's list then shows it next to the
    // still-primary Visa.
    add.findViewById(R.id.act_add_card_continue).performClick();
    // The "card verified" pop-up.
    TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream()
        .anyMatch(d -> d.isShowing() && d.findViewById(R.id.closeBtn) != null));
    assertEquals("[visa 1111*, mastercard 4444]", serverCards(email));
    // The add screen closes by itself after the verified pop-up; three seconds of main-looper time
    // are run so that close has happened before isFinishing is checked.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    assertTrue(add.isFinishing());
    // The saved-card broadcast reloads the list behind.
    TestSupport.waitFor(() -> cardRows(payments, 2).contains("mastercard 4444"));
  }

  @Test
  public void savedCardsListPrimaryFirstWithBrand() {
    String email = newUser("cards");
    addCard(email, "4111111111111111", "visa", false);
    // The Mastercard is added second but as primary, and it still heads the list, so the order
    // follows the primary flag, not the order of adding.
    addCard(email, "5555555555554444", "mastercard", true);
    HomeActivity home = signIn(email);
    PaymentOptionsFragment payments = openPayments(home);
    assertEquals(Arrays.asList("mastercard 4444", "visa 1111"), cardRows(payments, 2));
    RecyclerView list = payments.getView().findViewById(R.id.frag_garage_rv_vehicle);
    // Only the first row shows the primary badge, and the second row carries the Visa icon.
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.adapter_garage_tv_primary).getVisibility());
    assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.adapter_garage_tv_primary).getVisibility());
    assertEquals(R.drawable.ic_visa_enabled,
        shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.adpt_garage_iv_card)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void setDefaultThenDeletePrimaryCardOnServer() {
    String email = newUser("defcard");
    addCard(email, "4111111111111111", "visa", false);
    addCard(email, "5555555555554444", "mastercard", true);
    HomeActivity home = signIn(email);
    PaymentOptionsFragment payments = openPayments(home);
    // Called before clicking so the list holds its two rows; the result is not used.
    cardRows(payments, 2);
    ((RecyclerView) payments.getView().findViewById(R.id.frag_garage_rv_vehicle)).getChildAt(1).performClick();
    CardDetailFragment detail = top(home, CardDetailFragment.class);
    assertEquals("visa 1111", ((TextView) detail.getView().findViewById(R.id.toolbar_tv_header)).getText().toString());
    assertEquals("12/31", ((TextView) detail.getView().findViewById(R.id.frag_card_detail_tv_exp_date)).getText().toString());
    CheckBox makeDefault = detail.getView().findViewById(R.id.frag_card_detail_cb_default);
    assertEquals(View.VISIBLE, makeDefault.getVisibility());
    // Ticking the box on the non-primary Visa makes it primary on the server, and the list then
    // reorders so the Visa leads.
    makeDefault.performClick();
    TestSupport.waitFor(() -> "[visa 1111*, mastercard 4444]".equals(serverCards(email)));
    TestSupport.waitFor(() -> cardRows(payments, 2).get(0).equals("visa 1111"));

    detail.getView().findViewById(R.id.toolbar_iv_back).performClick();
    top(home, PaymentOptionsFragment.class);
    ((RecyclerView) payments.getView().findViewById(R.id.frag_garage_rv_vehicle)).getChildAt(0).performClick();
    CardDetailFragment primary = top(home, CardDetailFragment.class);
    assertEquals(View.GONE, primary.getView().findViewById(R.id.frag_card_detail_cb_default).getVisibility());
    primary.getView().findViewById(R.id.frag_card_detail_btn_delete).performClick();
    idle();
    Dialog confirm = ShadowDialog.getLatestDialog();
    // The confirmation uses the delete_default_card_pop_up text because the card being deleted is
    // the primary one.
    assertEquals(home.getString(R.string.delete_default_card_pop_up),
        ((TextView) confirm.findViewById(R.id.layout_alert_dialog_tv_message)).getText().toString());
    confirm.findViewById(R.id.layout_alert_dialog_yes).performClick();
    // The list promotes the card left to default.
    TestSupport.waitFor(() -> "[mastercard 4444*]".equals(serverCards(email)));
    top(home, PaymentOptionsFragment.class);
    // Only the Mastercard remains, starred on the server and alone in the list.
    assertEquals(Arrays.asList("mastercard 4444"), cardRows(payments, 1));
  }
}
