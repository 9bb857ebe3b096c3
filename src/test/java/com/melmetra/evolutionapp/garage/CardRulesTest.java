/*
 * Checks the card-entry rules under Robolectric in two layers. CreditCardUtils is called directly
 * for brand detection, number validity and expiry. A freshly set-up AddCardActivity is then driven
 * through its fields to see the number and expiry watchers and the Continue checks at work. Each
 * form test builds its own activity with form(), so no field state carries from one test to the
 * next. Typing goes through CardsTest.type so the watchers see one keystroke at a time, and the
 * tests read back the snackbar texts and error backgrounds the activity shows.
 */
package com.melmetra.evolutionapp.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputFilter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.creditcardutils.CreditCardUtils;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

/** The card rules that adding a card rests on: CreditCardUtils, the two text watchers and the form checks. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest extends GarageTestBase {

  /**
   * Builds and fully sets up the add-card screen from the intent AddCardActivity itself builds for
   * the "payment_options" caller, so each call gives a new form in its starting state.
   */
  private static AddCardActivity form() {
    return Robolectric.buildActivity(AddCardActivity.class,
        AddCardActivity.getIntent(RuntimeEnvironment.getApplication(), "payment_options")).setup().get();
  }

  private static EditText field(AddCardActivity a, int id) {
    return a.findViewById(id);
  }

  /**
   * Relies on the field's first input filter being its LengthFilter; the tests read this cap as
   * the brand changes, e.g. 18 for a grouped Amex number, or 4 then 3 for the security code.
   */
  private static int maxLength(EditText field) {
    InputFilter[] filters = field.getFilters();
    return ((InputFilter.LengthFilter) filters[0]).getMax();
  }

  /**
   * Answers with the drawable resource the brand icon was inflated from, so a test can tell the
   * enabled icon apart from any other image the same ImageView may hold.
   */
  private static int icon(AddCardActivity a, int id) {
    return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  /**
   * Formats a Calendar as the MM/YY text the expiry check takes: Calendar.MONTH counts from zero,
   * hence the +1, and the year keeps only its last two digits, so month index 2 gives "03" before
   * the slash.
   */
  private static String mmyy(Calendar c) {
    return String.format(Locale.US, "%02d/%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR) % 100);
  }

  @Test
  public void cardTypeComesFromThePrefixFirstMatchWins() {
    // Prefixes are probed in order and the first match decides: 2720, 5100 and 5599 are Mastercard
    // while 5600 falls to OTHER, 3400 and 3700 are Amex while 3500 is OTHER, and 6011 and 6500
    // give Discover while 6012 does not.
    assertEquals(CreditCardUtils.VISA, CreditCardUtils.getCardType("4000"));
    assertEquals(CreditCardUtils.MASTERCARD, CreditCardUtils.getCardType("2720"));
    assertEquals(CreditCardUtils.MASTERCARD, CreditCardUtils.getCardType("5100"));
    assertEquals(CreditCardUtils.MASTERCARD, CreditCardUtils.getCardType("5599"));
    assertEquals(CreditCardUtils.OTHER, CreditCardUtils.getCardType("5600"));
    assertEquals(CreditCardUtils.AMEX, CreditCardUtils.getCardType("3400"));
    assertEquals(CreditCardUtils.AMEX, CreditCardUtils.getCardType("3700"));
    assertEquals(CreditCardUtils.OTHER, CreditCardUtils.getCardType("3500"));
    assertEquals(CreditCardUtils.DISCOVER, CreditCardUtils.getCardType("6011"));
    assertEquals(CreditCardUtils.DISCOVER, CreditCardUtils.getCardType("6500"));
    assertEquals(CreditCardUtils.OTHER, CreditCardUtils.getCardType("6012"));
    // Too short for the four-digit Discover probe, and empty.
    assertEquals(CreditCardUtils.OTHER, CreditCardUtils.getCardType("601"));
    assertEquals(CreditCardUtils.OTHER, CreditCardUtils.getCardType(""));
  }

  @Test
  public void numberIsValidByPrefixAndLengthWithoutChecksum() {
    // Each brand is held to its own length: Visa passes at 16 digits but not 15, Mastercard fails
    // at 17, and Amex passes at 15 but fails at 16; the numbers here are judged on prefix and
    // length alone.
    assertTrue(CreditCardUtils.isValid("4111111111111112"));
    assertFalse(CreditCardUtils.isValid("411111111111111"));
    assertTrue(CreditCardUtils.isValid("5555555555554445"));
    assertFalse(CreditCardUtils.isValid("55555555555544445"));
    assertTrue(CreditCardUtils.isValid("6011000000000004"));
    assertTrue(CreditCardUtils.isValid("378282246310005"));
    assertFalse(CreditCardUtils.isValid("3782822463100055"));
    // A number of no known brand passes anywhere from 13 to 19 digits, while 12 and 20 digits
    // fail.
    assertTrue(CreditCardUtils.isValid("9000000000000"));
    assertTrue(CreditCardUtils.isValid("9000000000000000000"));
    assertFalse(CreditCardUtils.isValid("900000000000"));
    assertFalse(CreditCardUtils.isValid("90000000000000000000"));
  }

  @Test
  public void expiryIsMmYyFromThisMonthOn() {
    // Built from the current clock, so this month must pass and the month before must fail
    // whatever day the test runs; the fixed cases below add a far-off year, month 13, month 00, a
    // one-digit month and letters.
    Calendar now = Calendar.getInstance();
    assertTrue(CreditCardUtils.isValidDate(mmyy(now)));
    Calendar last = Calendar.getInstance();
    last.add(Calendar.MONTH, -1);
    assertFalse(CreditCardUtils.isValidDate(mmyy(last)));
    assertTrue(CreditCardUtils.isValidDate("12/99"));
    assertFalse(CreditCardUtils.isValidDate("13/30"));
    assertFalse(CreditCardUtils.isValidDate("00/30"));
    assertFalse(CreditCardUtils.isValidDate("1/30"));
    assertFalse(CreditCardUtils.isValidDate("ab/cd"));
  }

  @Test
  public void numberWatcherGroupsHighlightsBrandAndCapsLengths() {
    AddCardActivity a = form();
    EditText number = field(a, R.id.act_add_card_number);
    EditText cvv = field(a, R.id.act_add_card_security_code);
    // Fifteen Amex digits come out grouped 4-4-4-3, and the cap of 18 is those 15 digits plus
    // three spaces; the Amex icon lights up and the security code takes four digits.
    CardsTest.type(number, "378282246310005");
    assertEquals("3782 8224 6310 005", number.getText().toString());
    assertEquals(R.drawable.ic_americanexpress_enabled, icon(a, R.id.act_add_card_iv_american_exp));
    assertEquals(18, maxLength(number));
    assertEquals(4, maxLength(cvv));
    CardsTest.type(cvv, "1234");
    assertEquals("1234", cvv.getText().toString());

    // Another brand: the four-digit code is cleared and the caps follow the brand.
    number.setText("");
    // Switching to a Visa prefix clears the four-digit code already typed and lowers the code cap
    // to 3, so an Amex-length code cannot stay behind on a Visa card.
    CardsTest.type(number, "4111111");
    assertEquals("4111 111", number.getText().toString());
    assertEquals(R.drawable.ic_visa_enabled, icon(a, R.id.act_add_card_iv_visa));
    assertEquals("", cvv.getText().toString());
    assertEquals(3, maxLength(cvv));
  }

  @Test
  public void expiryWatcherPadsMonthAndInsertsSlash() {
    AddCardActivity a = form();
    EditText expiry = field(a, R.id.act_add_card_expiry_date);
    // A first digit of 5 cannot begin a two-digit month, so the watcher pads it to "05" and the
    // next digit lands after an inserted slash.
    CardsTest.type(expiry, "5");
    assertEquals("05", expiry.getText().toString());
    CardsTest.type(expiry, "2");
    assertEquals("05/2", expiry.getText().toString());
    expiry.setText("");
    // "15" is no month: after the 1, the 5 turns the entry into month 01, with the 5 moved past
    // the slash.
    CardsTest.type(expiry, "15");
    assertEquals("01/5", expiry.getText().toString());
    expiry.setText("");
    // A lone 1 could still become 10, 11 or 12, so it stays unpadded until the second digit
    // arrives and only a third digit brings the slash.
    CardsTest.type(expiry, "1");
    assertEquals("1", expiry.getText().toString());
    CardsTest.type(expiry, "2");
    assertEquals("12", expiry.getText().toString());
    CardsTest.type(expiry, "3");
    assertEquals("12/3", expiry.getText().toString());
    // Deleting back to "12/" drops the slash.
    expiry.getText().delete(3, 4);
    assertEquals("12", expiry.getText().toString());
  }

  @Test
  public void formFlagsEmptyShortAndInvalidFieldsAndForcesFirstCardDefault() {
    // On a fresh form the make-default box is already checked and disabled, so the user cannot add
    // this card as a non-default one.
    AddCardActivity a = form();
    CheckBox makeDefault = a.findViewById(R.id.act_add_card_cb_default);
    assertTrue(makeDefault.isChecked());
    assertFalse(makeDefault.isEnabled());

    // With every field empty, only the name field gets the error background, even though the
    // number field is empty too, and the empty-field snackbar shows.
    a.findViewById(R.id.act_add_card_continue).performClick();
    assertEquals(R.drawable.et_error_state, background(field(a, R.id.act_add_card_name)));
    assertNotEquals(R.drawable.et_error_state, background(field(a, R.id.act_add_card_number)));
    assertTrue(TestSupport.snackbarTexts(a).contains(a.getString(R.string.empty_field_error_message)));

    // Empty code and zip are flagged together.
    field(a, R.id.act_add_card_name).setText("Test Driver");
    // Name, number and expiry are now filled, so the next Continue marks the code and zip
    // containers together.
    CardsTest.type(field(a, R.id.act_add_card_number), "4111111111111111");
    CardsTest.type(field(a, R.id.act_add_card_expiry_date), "1231");
    a.findViewById(R.id.act_add_card_continue).performClick();
    assertEquals(R.drawable.et_error_state, background(a.findViewById(R.id.act_add_card_rl_cvv)));
    assertEquals(R.drawable.et_error_state, background(a.findViewById(R.id.act_add_card_rl_zip)));

    // Each case changes one thing from an otherwise valid form and waits for its own snackbar: a
    // two-digit code, a four-digit zip, a three-digit code on an Amex number, a twelve-digit
    // number and an expiry in the past.
    assertMessage(a, "12", "95030", R.string.info_security_Code);
    assertMessage(a, "123", "9503", R.string.invalid_zip_code);
    field(a, R.id.act_add_card_number).setText("");
    CardsTest.type(field(a, R.id.act_add_card_number), "378282246310005");
    assertMessage(a, "123", "95030", R.string.info_security_emex_Code);
    field(a, R.id.act_add_card_number).setText("");
    CardsTest.type(field(a, R.id.act_add_card_number), "411111111111");
    assertMessage(a, "123", "95030", R.string.invalid_card_error_msg);
    field(a, R.id.act_add_card_number).setText("");
    CardsTest.type(field(a, R.id.act_add_card_number), "4111111111111111");
    field(a, R.id.act_add_card_expiry_date).setText("01/20");
    assertMessage(a, "123", "95030", R.string.invalid_date_error_msg);
  }

  /**
   * Overwrites the code and zip with whole strings, presses Continue and waits until the given
   * message is among the activity's snackbar texts.
   */
  private static void assertMessage(AddCardActivity a, String cvv, String zip, int message) {
    field(a, R.id.act_add_card_security_code).setText(cvv);
    field(a, R.id.act_add_card_zipcode).setText(zip);
    a.findViewById(R.id.act_add_card_continue).performClick();
    TestSupport.waitFor(() -> TestSupport.snackbarTexts(a).contains(a.getString(message)));
  }
}
