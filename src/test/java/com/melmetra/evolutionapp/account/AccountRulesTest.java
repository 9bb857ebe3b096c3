/*
 * Checks the client-side rules behind the account screens. The change-password checks run on a
 * freshly activated and signed-in user through Home's drawer, and each case goes through expect,
 * which fills the three fields, submits, waits for the snackbar and reads the error backgrounds.
 * USPhoneEditText is tested both through its static helpers and through live typing into a field.
 * LocalParser.chargeStatus is fed pushed JSON with malformed and missing values.
 */
package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.customviews.USPhoneEditText;
import com.melmetra.evolutionapp.utils.LocalParser;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the profile, password and push jobs rest on: password rules, US phone format, push charge-status parsing. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AccountTestBase {

  @Test
  public void changePasswordRulesFlagFieldsBeforeAnyRequest() {
    HomeActivity home = signInNewUser();
    // The same fragment view is reused for every case; expect overwrites all three fields each
    // time, so no case depends on text left by the one before.
    View v = drawer(home, R.id.fragment_home_nv_tv_change_password).getView();

    // The flags are given as old, new, confirm. With every field empty, all three are flagged.
    expect(home, v, "", "", "", "Please fill in all fields.", true, true, true);
    expect(home, v, PASSWORD, "", "Newpass@2025", "Please fill in all fields.", false, true, false);
    expect(home, v, PASSWORD, "Ab@1", "Ab@1", "The password must have at least 8 characters.", false, true, false);
    // This password is 31 characters: 8 letters, "@", then 22 digits. That is one character over
    // the 30 limit, and only the new-password field is flagged.
    expect(home, v, PASSWORD, "Abcdefgh@1234567890123456789012", "Abcdefgh@1234567890123456789012",
        "The password must not be longer than 30 characters.", false, true, false);
    expect(home, v, PASSWORD, "Newpass@2025", "Newpass@2026", "The new password and its confirmation do not match.", false, true, true);
    // The test expects an apostrophe not to count as a special character, so the new and confirm
    // fields are flagged.
    expect(home, v, PASSWORD, "Newpass'2025", "Newpass'2025",
        "The password must contain upper and lower case letters, a digit and a special character.", false, true, true);
  }

  @Test
  public void usPhoneFormatAndValidity() {
    assertEquals("(415) 555-0199", USPhoneEditText.getFormattedString("4155550199"));
    assertEquals("(415) 555-0199", USPhoneEditText.getFormattedString("(415) 555-0199"));
    // Five digits are too few to mask, and the test expects them back unchanged.
    assertEquals("41555", USPhoneEditText.getFormattedString("41555"));
    assertTrue(USPhoneEditText.isValidPhoneNumber("(415) 555-0199"));
    assertFalse(USPhoneEditText.isValidPhoneNumber("(415) 555-019"));
    assertFalse(USPhoneEditText.isValidPhoneNumber("415.555.0199"));

    // Typing digits masks them as they come; a backspace over a mask character takes the digit before it.
    USPhoneEditText field = new USPhoneEditText(RuntimeEnvironment.getApplication());
    // Appending one character at a time lets the field re-mask after each keystroke, as typing
    // would.
    for (char c : "4155550199".toCharArray()) field.append(String.valueOf(c));
    assertEquals("(415) 555-0199", field.getText().toString());
    assertEquals("4155550199", field.getUnMaskedText());
    // On "(415) 555-0199", deleting from index 9, the dash, first leaves "(415) 555". The field
    // then also drops the digit before the removed mask character, giving "(415) 55".
    field.getText().delete(9, field.length());
    assertEquals("(415) 55", field.getText().toString());
    // Deleting from index 5, the space, leaves "(415)". The field again takes the digit before the
    // mask, leaving "(41".
    field.getText().delete(5, field.length());
    assertEquals("(41", field.getText().toString());
  }

  @Test
  public void pushedChargeStatusParsing() throws Exception {
    ChargeStatus s = LocalParser.chargeStatus(new JSONObject("{\"status\":\"suspendedev\",\"delivered\":\"12.5\","
        + "\"charges\":null,\"taxCharges\":\"\",\"parkingCharges\":\"n/a\",\"chargerId\":\"SF-101\",\"progressPercent\":\"40\","
        + "\"chargingStart\":\"2024-08-21T20:00:00.000Z\",\"chargingEnd\":\"1724274000000\",\"parkingStart\":\"soon\","
        + "\"discounts\":{\"discountId\":\"d2\",\"type\":\"percentDiscount\",\"percentDiscount\":10}}"));
    // The lower-case "suspendedev" is expected to map to SuspendedEV.
    assertEquals(ChargeStatus.StatusEnum.SuspendedEV, s.getStatus());
    assertEquals(12.5f, s.getDelivered(), 0f);
    // A null charge, an empty tax string and "n/a" for parking all parse to 0 rather than failing.
    assertEquals(0f, s.getCharges(), 0f);
    assertEquals(0f, s.getTaxCharges(), 0f);
    assertEquals(0f, s.getParkingCharges(), 0f);
    assertEquals("SF-101", s.getChargerId());
    assertEquals("40", s.getProgressPercent());
    // The ISO 8601 UTC start and the epoch-millis end string parse to instants 3,600,000 ms (one
    // hour) apart.
    assertEquals(new Date(1724270400000L), s.getChargingStart());
    assertEquals(new Date(1724274000000L), s.getChargingEnd());
    // An unparsable date such as "soon" yields null instead of throwing.
    assertNull(s.getParkingStart());
    assertEquals("d2", s.getDiscounts().getDiscountId());
    assertEquals(10f, s.getDiscounts().getPercentDiscount(), 0f);

    // The test expects a null status for "Charging", and null discounts when the discounts object
    // holds only a discountId.
    ChargeStatus bare = LocalParser.chargeStatus(new JSONObject("{\"status\":\"Charging\",\"discounts\":{\"discountId\":\"d2\"}}"));
    assertNull(bare.getStatus());
    assertNull(bare.getDiscounts());
    assertNull(LocalParser.chargeStatus(new JSONObject("{\"status\":\"Ended\",\"discounts\":null}")).getDiscounts());
  }

  /** Enters the three fields, submits, and checks the message and which fields are flagged. */
  private static void expect(HomeActivity home, View v, String old, String neu, String confirm, String message,
      boolean oldFlagged, boolean newFlagged, boolean confirmFlagged) {
    ((TextView) v.findViewById(R.id.fragment_change_password_old_password)).setText(old);
    ((TextView) v.findViewById(R.id.fragment_change_password_password)).setText(neu);
    ((TextView) v.findViewById(R.id.fragment_change_password_confirm_password)).setText(confirm);
    v.findViewById(R.id.fragment_change_password_btn_change_password).performClick();
    // Waits up to the 15 s of TestSupport.waitFor for the newest snackbar to show exactly this
    // case's message.
    TestSupport.waitFor(() -> message.equals(TestSupport.snackbarText(home)));
    // Passing the message as the assertion text makes a failure name the case that broke.
    assertEquals(message, oldFlagged, flagged(v, R.id.fragment_change_password_old_password));
    assertEquals(message, newFlagged, flagged(v, R.id.fragment_change_password_password));
    assertEquals(message, confirmFlagged, flagged(v, R.id.fragment_change_password_confirm_password));
  }

  private static boolean flagged(View v, int id) {
    // A field counts as flagged when Robolectric's shadow reports that its background was created
    // from the et_error_state drawable.
    return shadowOf(v.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.et_error_state;
  }
}
