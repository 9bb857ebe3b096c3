/*
 * Covers the launcher and sign-in with an account the server already knows: reaching Home and what
 * is saved, the launcher skipping to Home for a remembered user, a wrong password, the local
 * checks made before any call, the environment prefix, an outdated app and logout from the drawer.
 * openLogin and submit are package-visible and also used by SignUpTest, so both classes open login
 * from the launcher's button and fill it the same way. tearDown resets BASE_URL, which the prefix
 * test changes.
 */
package com.melmetra.evolutionapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;
import com.melmetra.evolutionapp.views.login.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch, sign in, log out, outdated app; and LoginActivity's checks. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  /**
   * Sign-in works without any sign-up in these tests, so this account already exists on the
   * server.
   */
  static final String EMAIL = "driver@example.com";
  static final String PASSWORD = "Charge@2024";

  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  @After
  public void tearDown() {
    ServerConstants.BASE_URL = ServerConstants.URL;
    TestSupport.releaseWhatTheTestStarted();
  }

  static LoginActivity openLogin() {
    ChooseOptionActivity start = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    start.findViewById(R.id.activity_splash_btn_login).performClick();
    return Robolectric.buildActivity(LoginActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
  }

  static void submit(LoginActivity login, String email, String password) {
    ((EditText) login.findViewById(R.id.activity_login_et_email)).setText(email);
    ((EditText) login.findViewById(R.id.activity_login_et_password)).setText(password);
    login.findViewById(R.id.activity_login_btn_login).performClick();
  }

  @Test
  public void signInReachesHomeAndStoresTheSession() {
    Intent next = TestSupport.signIn(EMAIL, PASSWORD);
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    // A non-empty token is the session that later server calls send.
    assertFalse(PreferenceUtils.getString("app_token").isEmpty());
    assertEquals(EMAIL, PreferenceUtils.getString("user_id"));
    assertTrue(PreferenceUtils.getString("user").contains("Reyes"));
    assertTrue(PreferenceUtils.getBoolean("user_activated"));
    // Activated and with a vehicle, so sign-in skips Welcome and goes to Home.
    assertTrue(PreferenceUtils.getBoolean("vehicle"));
  }

  @Test
  public void rememberedUserStartsAtHome() {
    TestSupport.signIn(EMAIL, PASSWORD);
    // Built without an intent, as on a cold start; the stored session alone decides where it goes.
    ChooseOptionActivity start = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    assertEquals(HomeActivity.class.getName(),
        shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    // The launcher finishes itself so Back from Home does not show it.
    assertTrue(start.isFinishing());
    // With no prefix saved the launcher stores the production address under key_url.
    assertEquals("https://prod.api.example", ServerUtil.getString("key_url"));
  }

  @Test
  public void wrongPasswordShowsTheServersMessage() {
    LoginActivity login = openLogin();
    submit(login, EMAIL, "Wrong@2024x");
    TestSupport.waitFor(() -> TestSupport.snackbarText(login) != null);
    // The text comes from the server's reply, so it is read only after the wait.
    assertEquals("Invalid email or password", TestSupport.snackbarText(login));
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  /** validateUserCredentials: only the first failing check is shown, and nothing is sent. */
  @Test
  public void signInChecksComeBeforeAnyCall() {
    // Rows are e-mail, password, expected message. qa/ and / are a prefix with nothing after it,
    // so the e-mail counts as empty; driver@example fails the format check; Ch@2024 has 7
    // characters.
    String[][] cases = {
        {"", PASSWORD, "Please enter your e-mail address."},
        {"qa/", PASSWORD, "Please enter your e-mail address."},
        {"/", PASSWORD, "Please enter your e-mail address."},
        {"driver@example", PASSWORD, "Please enter a valid e-mail address."},
        {EMAIL, "", "Please enter your password."},
        {EMAIL, "Ch@2024", "The password must have at least 8 characters."},
    };
    for (String[] c : cases) {
      LoginActivity login = openLogin();
      submit(login, c[0], c[1]);
      // c[0] names the failing row in the assertion message.
      assertEquals(c[0], c[2], TestSupport.snackbarText(login));
      try {
        // A real pause, unlike looper idling, gives any background call time to answer; the same
        // text afterwards shows no reply replaced it.
        Thread.sleep(300);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      assertEquals(c[0], c[2], TestSupport.snackbarText(login));
      assertNull(shadowOf(login).getNextStartedActivity());      // Let this snackbar time out, so the next case's shows at once.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
    }
  }

  /** "env/e-mail" or "env\e-mail": the prefix picks the server and topic, the rest is the e-mail. */
  @Test
  public void environmentPrefixPicksServerAndKeepsTheEmail() {
    LoginActivity login = openLogin();
    ((CheckBox) login.findViewById(R.id.activity_login_cb_remember_me)).setChecked(true);
    // Upper-case QA with a backslash still picks QA, and the prefix is saved as lower-case qa
    // below.
    submit(login, "QA\\" + EMAIL, PASSWORD);
    // BASE_URL switches as the button is pressed, before the sign-in reply.
    assertEquals(ServerConstants.URL_QA, ServerConstants.BASE_URL);
    TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(HomeActivity.class.getName(),
        shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    assertEquals("qa", PreferenceUtils.getString("envPrefixString"));
    assertEquals("https://qa.service.example", ServerUtil.getString("key_url"));
    assertEquals("Evolution_QA", LoginPresenter.getEnvironmentTopic());

    // The launcher maps the saved prefix to its own address for a remembered user.
    Robolectric.buildActivity(ChooseOptionActivity.class).setup();
    // A different address from the one login stored for the same prefix; on a restart the
    // launcher's mapping replaces it.
    assertEquals("https://qa.api.example", ServerUtil.getString("key_url"));
  }

  @Test
  public void outdatedAppShowsTheUpdateDialog() {
    // Saved so finally can put back the earlier value, or clear it if there was none, leaving
    // later tests unaffected.
    String before = System.getProperty("evserver.minVersion");
    System.setProperty("evserver.minVersion", "99.0");
    try {
      LoginActivity login = openLogin();
      submit(login, EMAIL, PASSWORD);
      // The outdated state is saved as the string true; the dialog is looked for only after that.
      TestSupport.waitFor(() -> "true".equals(PreferenceUtils.getString("outdated_version")));
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      assertEquals(login.getString(R.string.app_outdated_message), ((TextView) dialog.findViewById(R.id.messageView)).getText().toString());
    } finally {
      if (before == null) System.clearProperty("evserver.minVersion");
      else System.setProperty("evserver.minVersion", before);
    }
  }

  @Test
  public void logoutFromTheDrawerEndsTheSession() {
    Intent home = TestSupport.signIn(EMAIL, PASSWORD);
    // Captured before logout so the server can be asked afterwards whether it still accepts it.
    String token = PreferenceUtils.getString("app_token");
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    activity.findViewById(R.id.fragment_home_nv_tv_logout).performClick();
    // Logout asks for confirmation first; yes on the alert goes on.
    ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_dialog_yes).performClick();
    TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

    assertEquals(LoginActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
    assertEquals("", PreferenceUtils.getString("user_id"));
    // 401 for the old token shows the session ended on the server as well.
    assertEquals("401", TestSupport.serverRequest("GET", ServerConstants.URL + "/EVMobile/user/getUser/" + EMAIL, token, null)[0]);
    // The launcher shows its choice again.
    ChooseOptionActivity start = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    // With no session left the launcher starts nothing and stays open.
    assertNull(shadowOf(start).getNextStartedActivity());
    assertFalse(start.isFinishing());
  }
}
