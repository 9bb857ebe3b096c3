/*
 * Robolectric tests that sign in a new user, open Help from Home's drawer and check what each help
 * row starts or shows. The first test clicks the phone, website, terms and privacy rows in turn
 * and reads each started intent off the Home activity's shadow. The terms and privacy intents go
 * to document(), which builds the target screen and pulls the HTML out of its WebView. The second
 * test walks the report-problem form through its two refusals to a submit that succeeds.
 */
package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.help.HelpFragment;
import com.melmetra.evolutionapp.views.help.ReportProblemFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoTermsConditionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Help rows and problem reports, from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AccountTestBase {

  @Test
  public void helpDialsOpensWebsiteTermsAndPrivacy() {
    HomeActivity home = signInNewUser();
    // The cast fails at once if the drawer row opened some other screen, so the clicks below
    // always run against the help layout.
    View v = ((HelpFragment) drawer(home, R.id.fragment_home_nv_tv_help)).getView();

    v.findViewById(R.id.fragment_help_ll_phone).performClick();
    // getNextStartedActivity removes the intent it returns, so each click is followed by one read;
    // an unread intent would be handed to the next assertion instead.
    Intent dial = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:5550100000", dial.getDataString());
    v.findViewById(R.id.fragment_help_ll_website).performClick();
    Intent site = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, site.getAction());
    assertEquals("http://www.help-site.example/", site.getDataString());

    v.findViewById(R.id.fragment_help_ll_terms_condition).performClick();
    // document() also checks the target class, so this line proves both which screen opens and
    // that its page holds the heading.
    assertTrue(document(shadowOf(home).getNextStartedActivity()).contains("Terms and Conditions of Service"));
    v.findViewById(R.id.fragment_help_ll_privacy_policy).performClick();
    assertTrue(document(shadowOf(home).getNextStartedActivity()).contains("Privacy Policy"));
  }

  @Test
  public void reportProblemSentWithServerCategory() {
    HomeActivity home = signInNewUser();
    // The report row replaces the help screen, and shown(home) then returns the new fragment.
    drawer(home, R.id.fragment_home_nv_tv_help).getView().findViewById(R.id.fragment_help_ll_report_a_problem).performClick();
    View v = ((ReportProblemFragment) shown(home)).getView();
    Spinner categories = v.findViewById(R.id.fragment_report_problem_sp_category);
    // Categories arrive from the server after the screen shows, so this waits for all 6 before
    // setSelection(1) below; selecting on an empty adapter would leave position 0.
    TestSupport.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 6);
    // The form comes prefilled with the signed-in user's first name.
    assertEquals("Avery", text(v, R.id.fragment_report_problem_et_first_name));

    // Position 0 is still selected here, so the submit is refused on the device with a snackbar.
    v.findViewById(R.id.fragment_report_problem_btn_submit).performClick();
    assertEquals("Please select a category.", TestSupport.snackbarText(home));
    // Clearing the snackbar lets the next snackbarText read see the new message rather than this
    // one.
    TestSupport.dismissSnackbars(home);
    categories.setSelection(1);
    v.findViewById(R.id.fragment_report_problem_btn_submit).performClick();
    // This refusal comes back after a round trip, so it is awaited rather than asserted at once.
    TestSupport.waitFor(() -> "Unable to report problem due to, a description is required".equals(TestSupport.snackbarText(home)));

    ((TextView) v.findViewById(R.id.fragment_report_problem_et_description)).setText("Connector 2 does not lock.");
    v.findViewById(R.id.fragment_report_problem_btn_submit).performClick();
    // Waits for the continue button as well as a dialog, so an older dialog being the latest is
    // not taken for the success dialog.
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_dialog_report_continue) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_dialog_report_continue).performClick();
    // Continue returns the user to the help screen.
    assertTrue(shown(home) instanceof HelpFragment);
  }

  /** Opens the terms/privacy screen the intent names and returns the HTML its WebView shows. */
  private static String document(Intent intent) {
    // Checks the intent targets the terms screen before that screen is built from it.
    assertEquals(BasicInfoTermsConditionActivity.class.getName(), intent.getComponent().getClassName());
    BasicInfoTermsConditionActivity screen = Robolectric.buildActivity(BasicInfoTermsConditionActivity.class, intent).setup().get();
    WebView web = screen.findViewById(R.id.webview);
    // The page is handed to the WebView as a data string, so the last loadDataWithBaseURL call
    // holds its HTML.
    return shadowOf(web).getLastLoadDataWithBaseURL().data;
  }
}
