/*
 * Drives the sign-up side of the app through Robolectric against the server started in setUp: the
 * two document links, account creation and activation, the first sign-in that lands on Welcome,
 * the vehicle, card and charging-type onboarding steps, forgot password, the step-one field rules
 * and the environment prefix typed before an e-mail. Helpers open sign-up from the launcher, fill
 * its seven fields and wait for the next started activity, whose intent builds the following
 * screen, so each step runs on the intent the real one produced. Results are checked in saved
 * preferences, snackbar and dialog text and by asking the server directly.
 */
package com.melmetra.evolutionapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.model.EV;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.forgotpassword.ForgotPasswordActivity;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;
import com.melmetra.evolutionapp.views.login.WelcomeActivity;
import com.melmetra.evolutionapp.views.signup.AccountActivationActivity;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoSignUpActivity;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoTermsConditionActivity;
import com.melmetra.evolutionapp.views.signup.permission.DefaultChargingTypeActivity;
import com.melmetra.evolutionapp.views.signup.userotherdetail.UserDetailSignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Forgot password, sign up, activation, onboarding; and the sign-up field rules. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

  /**
   * Meets every password rule checked in signUpRulesAreCheckedBeforeAnyCall: ten characters, upper
   * and lower case, digits and '@'; several rule cases are built by changing it.
   */
  private static final String PASSWORD = "Volt@2024x";
  /**
   * Appended by newEmail so two calls in the same nanosecond still give different addresses.
   */
  private static int count;

  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  @After
  public void tearDown() {
    // The prefix tests switch this static address; restoring it keeps the next test on the default
    // server.
    ServerConstants.BASE_URL = ServerConstants.URL;
    TestSupport.releaseWhatTheTestStarted();
  }

  private static String newEmail() {
    return "new" + System.nanoTime() + "x" + (count++) + "@example.com";
  }

  /**
   * Opens sign-up as a user does: the launcher's button starts an intent and that intent builds
   * the screen, so any extras the launcher adds are present.
   */
  private static BasicInfoSignUpActivity openSignUp() {
    ChooseOptionActivity start = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    start.findViewById(R.id.activity_splash_btn_signup).performClick();
    return Robolectric.buildActivity(BasicInfoSignUpActivity.class,
        shadowOf(start).getNextStartedActivity()).setup().get();
  }

  /** Fills step 1 (first, last, phone, e-mail, confirm e-mail, password, confirm) and presses Next. */
  private static void submit(BasicInfoSignUpActivity a, boolean terms, String... f) {
    // f[i] goes into ids[i], so callers must pass at least seven values or the loop throws
    // ArrayIndexOutOfBoundsException.
    int[] ids = {R.id.act_sign_up_first_name, R.id.act_sign_up_last_name, R.id.act_sign_up_phone_no,
        R.id.act_sign_up_email, R.id.act_sign_up_confirm_email, R.id.act_sign_up_password,
        R.id.act_sign_up_confirm_password};
    for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(f[i]);
    ((CheckBox) a.findViewById(R.id.cb_accept_terms)).setChecked(terms);
    // Next runs the field rules first; only when they pass does the screen call the server and
    // later start activation, so callers expecting success must wait.
    a.findViewById(R.id.act_sign_up_next).performClick();
  }

  /** Signs up through step 1 and returns the intent of the activation screen. */
  private static Intent signUp(String email) {
    BasicInfoSignUpActivity a = openSignUp();
    // The ten-digit phone passes the phone rule, and the same e-mail and password go into both
    // confirm fields.
    submit(a, true, "Ada", "Volta", "4155550199", email, email, PASSWORD, PASSWORD);
    // Activation starts only after the server answers, so this polls; peek leaves the intent in
    // place for the get below.
    TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    return shadowOf(a).getNextStartedActivity();
  }

  /**
   * Polling with peek avoids taking an intent before it exists; get then removes it, so a second
   * call sees only a newer one.
   */
  private static Intent next(Activity a) {
    TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    return shadowOf(a).getNextStartedActivity();
  }

  @Test
  public void signUpCreatesTheAccountAndOpensActivation() throws Exception {
    BasicInfoSignUpActivity a = openSignUp();
    TextView terms = a.findViewById(R.id.tv_terms_policy);
    // The spans in text order: the test expects the policy link first and the terms link second.
    ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
    links[0].onClick(terms);
    // Each link starts BasicInfoTermsConditionActivity with DOC_TYPE naming the document; get
    // removes this intent so the next line reads the second link's.
    assertEquals("policy", shadowOf(a).getNextStartedActivity().getStringExtra(BasicInfoTermsConditionActivity.DOC_TYPE));
    links[1].onClick(terms);
    assertEquals("terms", shadowOf(a).getNextStartedActivity().getStringExtra(BasicInfoTermsConditionActivity.DOC_TYPE));

    String email = newEmail();
    Intent activation = signUp(email);
    assertEquals(AccountActivationActivity.class.getName(), activation.getComponent().getClassName());
    // With no environment prefix both keys hold the plain e-mail; in
    // environmentPrefixIsStrippedFromTheEmail only user_id loses the prefix.
    assertEquals(email, PreferenceUtils.getString("sign-up-token"));
    assertEquals(email, PreferenceUtils.getString("user_id"));
    assertTrue(TestSupport.activationLink(email).contains("/EVMobile/user/activate?token="));
  }

  @Test
  public void activationScreenResendsAndLeadsToAFirstSignInAtWelcome() throws Exception {
    String email = newEmail();
    AccountActivationActivity a = Robolectric.buildActivity(AccountActivationActivity.class, signUp(email)).setup().get();
    a.findViewById(R.id.fragment_account_activation_btn_resend_email).performClick();
    // Resend answers only after the server replies, so the snackbar is awaited before its text is
    // read.
    TestSupport.waitFor(() -> TestSupport.snackbarText(a) != null);
    assertEquals("Activation link sent to " + email, TestSupport.snackbarText(a));

    // Following the link directly, as a mail client would, activates the account; element 0 of the
    // reply is the HTTP status and element 1 the body.
    assertEquals("200", TestSupport.serverRequest("GET", TestSupport.activationLink(email), null, null)[0]);
    a.findViewById(R.id.fragment_account_activation_btn_log_in).performClick();
    Intent login = shadowOf(a).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // CLEAR_TASK drops the sign-up screens from the back stack, so Back from login does not return
    // to activation.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

    LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    // A first sign-in of a newly activated account goes to Welcome rather than Home.
    StartTest.submit(l, email, PASSWORD);
    assertEquals(WelcomeActivity.class.getName(), next(l).getComponent().getClassName());
    assertEquals(email, PreferenceUtils.getString("useridforwelcome"));
  }

  @Test
  public void onboardingSavesEachStepAndEndsAtHome() throws Exception {
    String email = newEmail();
    signUp(email);
    // Activates on the server without the app, so onboarding starts straight at the first sign-in.
    TestSupport.serverRequest("GET", TestSupport.activationLink(email), null, null);
    Intent welcome = TestSupport.signIn(email, PASSWORD);
    // Kept to query the server as this user once onboarding ends.
    String token = PreferenceUtils.getString("app_token");

    WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
    // Next is pressed only after the stored user shows "text":true, so it cannot race that update;
    // the same field is checked on the server at the end.
    TestSupport.waitFor(() -> PreferenceUtils.getString("user").contains("\"text\":true"));
    w.findViewById(R.id.fragment_welcome_btn_next).performClick();

    UserDetailSignUpActivity v = Robolectric.buildActivity(UserDetailSignUpActivity.class, next(w)).setup().get();
    Spinner make = v.findViewById(R.id.act_user_detail_ev);
    Spinner model = v.findViewById(R.id.act_user_detail_model);
    Spinner year = v.findViewById(R.id.act_user_detail_year);
    Spinner plug = v.findViewById(R.id.act_user_detail_charge_types);
    CheckBox primary = v.findViewById(R.id.act_user_detail_cb_default);
    assertTrue(primary.isChecked() && !primary.isEnabled());
    // More than one row means the makes have arrived; before that only the first row is present.
    TestSupport.waitFor(() -> make.getAdapter() != null && make.getAdapter().getCount() > 1);
    select(make, "Corvane");
    // Models load only after a make is chosen, so this waits for the list that select(make) set
    // off.
    TestSupport.waitFor(() -> model.getAdapter().getCount() > 1);
    select(model, "City");
    select(year, "2021");
    select(plug, "J1772");
    // Same button id as step one of sign-up; here it leads on to AddCardActivity.
    v.findViewById(R.id.act_sign_up_next).performClick();

    // 4111111111111111 is the common test Visa number; its last four digits, 1111, are what the
    // card check at the end looks for.
    AddCardActivity c = Robolectric.buildActivity(AddCardActivity.class, next(v)).setup().get();
    ((EditText) c.findViewById(R.id.act_add_card_name)).setText("Ada Volta");
    ((EditText) c.findViewById(R.id.act_add_card_number)).setText("4111111111111111");
    ((EditText) c.findViewById(R.id.act_add_card_expiry_date)).setText("12/30");
    ((EditText) c.findViewById(R.id.act_add_card_security_code)).setText("123");
    ((EditText) c.findViewById(R.id.act_add_card_zipcode)).setText("94107");
    c.findViewById(R.id.act_add_card_continue).performClick();
    TestSupport.waitFor(() -> PreferenceUtils.getBoolean("card"));
    // Moves the main looper clock three seconds so anything the card screen posts with a delay
    // runs before next(c) looks for the started activity.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

    DefaultChargingTypeActivity d = Robolectric.buildActivity(DefaultChargingTypeActivity.class, next(c)).setup().get();
    d.findViewById(R.id.fragment_select_charging_type_btn_charge_until).performClick();
    assertEquals(HomeActivity.class.getName(), next(d).getComponent().getClassName());

    // Reading the user back with the saved token shows each step reached the server, not only the
    // app's preferences.
    String user = TestSupport.serverRequest("GET", ServerConstants.URL + "/EVMobile/user/getUser/" + email, token, null)[1];
    assertTrue(user, user.contains("\"make\":\"Corvane\"") && user.contains("\"model\":\"City\"")
        && user.contains("\"year\":\"2021\"") && user.contains("\"plugType\":\"J1772\""));
    assertTrue(user, user.contains("\"chargingTypePreference\":\"Until\"") && user.contains("\"text\":true"));
    String cards = TestSupport.serverRequest("GET", ServerConstants.URL + "/EVMobile/user/getCreditCards/" + email, token, null)[1];
    assertTrue(cards, cards.contains("1111"));
  }

  /**
   * Picks the first entry containing text: EV items read as model and year, such as City 2021,
   * others by toString. It checks item i - 1 but selects position i, so a match at item 2 selects
   * position 3; idle lets the selection listener run, for example to load models after a make. No
   * match fails the test.
   */
  private static void select(Spinner s, String text) {
    for (int i = 1; i < s.getAdapter().getCount(); i++) {
      Object item = s.getAdapter().getItem(i - 1);
      if ((item instanceof EV ? ((EV) item).getModel() + " " + ((EV) item).getYear() : item).toString().contains(text)) {
        s.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError(text + " not offered");
  }

  @Test
  public void forgotPasswordAnswersAndOpensSignInWithTheEmail() throws Exception {
    String email = newEmail();
    signUp(email);
    LoginActivity login = StartTest.openLogin();
    login.findViewById(R.id.activity_login_tv_forgot_password).performClick();
    ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class,
        shadowOf(login).getNextStartedActivity()).setup().get();
    EditText field = f.findViewById(R.id.activity_forgot_password_et_email);
    field.setText("new@example");
    f.findViewById(R.id.activity_forgot_password_btn_forgot_password).performClick();
    // Shown at once with no wait: this check runs on the main thread before any call.
    assertEquals("Please enter a valid e-mail address.", TestSupport.snackbarText(f));

    field.setText(email);
    f.findViewById(R.id.activity_forgot_password_btn_forgot_password).performClick();
    // The popup appears once the server answers; its continue button is pressed below.
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.popup_continue) != null);
    // The server's outbox for this address must hold the temporary password mail.
    assertTrue(TestSupport.serverRequest("GET", "/outbox?to=" + email, null, null)[1].contains("Temporary password"));
    assertTrue(shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText()
        .contains("A temporary password has been sent to your e-mail."));
    ShadowDialog.getLatestDialog().findViewById(R.id.popup_continue).performClick();
    // The popup leads back to login with the e-mail already filled in.
    LoginActivity again = Robolectric.buildActivity(LoginActivity.class, shadowOf(f).getNextStartedActivity()).setup().get();
    assertEquals(email, ((EditText) again.findViewById(R.id.activity_login_et_email)).getText().toString());
  }

  /** BasicInfoSignUpPresenter: the first failing rule is shown and nothing is sent. */
  @Test
  public void signUpRulesAreCheckedBeforeAnyCall() {
    String e = "rule@example.com";
    // Rows hold terms ticked, the seven fields in submit's order, and the expected message. Some
    // rows break two rules to show which check wins: an invalid e-mail beats the mismatch, and a
    // password mismatch beats the confirm's missing capital. Phone is empty in most rows, so it is
    // optional, but 41555 is rejected. Vo@24x has 6 characters; PASSWORD plus 21 digits has 31.
    // Volt#2024x getting the rules message shows '#' is not accepted as the special character.
    Object[][] cases = {
        {false, new String[]{"Ada", "Volta", "", e, e, PASSWORD, PASSWORD}, "Please accept the terms and privacy policy."},
        {true, new String[]{"", "Volta", "", e, e, PASSWORD, ""}, "Please fill in all required fields."},
        {true, new String[]{"Ada", "Volta", "", "rule@", "rule@x", PASSWORD, PASSWORD}, "Invalid e-mail address."},
        {true, new String[]{"Ada", "Volta", "", e, "rules@example.com", PASSWORD, PASSWORD}, "The e-mail addresses do not match."},
        {true, new String[]{"Ada", "Volta", "41555", e, e, PASSWORD, PASSWORD}, "Invalid phone number."},
        {true, new String[]{"Ada", "Volta", "", e, e, "Vo@24x", "Vo@24x"}, "The password must have at least 8 characters."},
        {true, new String[]{"Ada", "Volta", "", e, e, PASSWORD + "123456789012345678901", PASSWORD + "123456789012345678901"},
            "The password must not be longer than 30 characters."},
        {true, new String[]{"Ada", "Volta", "", e, e, PASSWORD, "volt@2024x"}, "The passwords do not match."},
        {true, new String[]{"Ada", "Volta", "", e, e, "volt@2024x", "volt@2024x"},
            "The password must contain upper and lower case letters, a digit and a special character."},
        {true, new String[]{"Ada", "Volta", "", e, e, "Volt#2024x", "Volt#2024x"},
            "The password must contain upper and lower case letters, a digit and a special character."},
    };
    for (Object[] c : cases) {
      BasicInfoSignUpActivity a = openSignUp();
      submit(a, (Boolean) c[0], (String[]) c[1]);
      // Read right after the click with no wait, since the rules run before any call.
      assertEquals(c[2], TestSupport.snackbarText(a));
      assertNull(shadowOf(a).getNextStartedActivity());      // Let this snackbar time out, so the next case's shows at once.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
    }
    // The keyboard's Done on the password field asks for the terms first, as Next does.
    BasicInfoSignUpActivity a = openSignUp();
    ((EditText) a.findViewById(R.id.act_sign_up_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals("Please accept the terms and privacy policy.", TestSupport.snackbarText(a));
  }

  /** The "env/e-mail" prefix of sign-up and forgot password: the part after it is the e-mail. */
  @Test
  public void environmentPrefixIsStrippedFromTheEmail() throws Exception {
    String email = newEmail();
    BasicInfoSignUpActivity a = openSignUp();
    // demo/ is the prefix; it goes into both e-mail fields so the match rule still passes.
    submit(a, true, "Ada", "Volta", "", "demo/" + email, "demo/" + email, PASSWORD, PASSWORD);
    // The address switches as Next is pressed, before any reply is awaited.
    assertEquals("https://backend-b.example", ServerConstants.BASE_URL);
    TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals(email, PreferenceUtils.getString("user_id"));
    // user_id keeps only the part after the prefix while sign-up-token keeps the typed text.
    assertEquals("demo/" + email, PreferenceUtils.getString("sign-up-token"));

    // Built straight from the class without an intent, unlike the launcher-driven screens above.
    ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    EditText field = f.findViewById(R.id.activity_forgot_password_et_email);
    field.setText("dev/");
    f.findViewById(R.id.activity_forgot_password_btn_forgot_password).performClick();
    // A prefix with nothing after it counts as an empty address.
    assertEquals("Please enter your e-mail address.", TestSupport.snackbarText(f));
    // A backslash also ends a prefix, here qa, and the rest still contains a further slash.
    field.setText("qa\\" + email + "/more");
    f.findViewById(R.id.activity_forgot_password_btn_forgot_password).performClick();
    // The forgot-password screen maps qa to this address.
    assertEquals("https://server-three.example", ServerConstants.BASE_URL);
    // The popup showing means the request went through with this input.
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.popup_continue) != null);
  }
}
