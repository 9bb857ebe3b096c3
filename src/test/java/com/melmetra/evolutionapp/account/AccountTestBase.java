package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;

/** Account tests start signed in: a fresh user signed up on the server, activated and logged in on the login screen. */
public abstract class AccountTestBase {

  static final String PASSWORD = "Charge@2024";

  /** Stops the timers, services and Volley threads this test started (see TestSupport). */
  @After
  public void releaseWhatTheTestStarted() {
    TestSupport.releaseWhatTheTestStarted();
  }

  /** Signs up a new user (createUser, then the activation link the server mailed) and returns its e-mail. */
  static String newAccount(String firstName, String lastName, String phone) {
    TestSupport.startServer();
    return TestSupport.newActivatedAccount("acct", firstName, lastName, phone, PASSWORD);
  }

  /** Signs in through the launcher and the login screen with remember-me, then opens the app at the launcher, which hands on to Home. */
  static HomeActivity signInAndOpenHome(String email, String password) {
    assertEquals(HomeActivity.class.getName(), TestSupport.signIn(email, password).getComponent().getClassName());
    return openApp(null);
  }

  static HomeActivity signInNewUser() {
    return signInAndOpenHome(newAccount("Avery", "Stone", "4155550199"), PASSWORD);
  }

  /** The signed-in user as the server now holds it (getUser with the stored token). */
  static User serverUser() {
    AtomicReference<User> user = new AtomicReference<>();
    new UserApi().getUser(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), user::set, e -> {
      throw new AssertionError(e);
    });
    TestSupport.waitFor(() -> user.get() != null);
    return user.get();
  }

  /** Starts the launcher (with the given intent, e.g. a tapped notification's) and the Home screen it hands on to. */
  static HomeActivity openApp(Intent launch) {
    return TestSupport.openHomeFromLauncher(launch).get();
  }

  /** Opens a drawer item of Home and returns the fragment then shown in rootLayout. */
  static Fragment drawer(HomeActivity home, int itemId) {
    home.findViewById(R.id.fragment_home_iv_menu).performClick();
    home.findViewById(itemId).performClick();
    return shown(home);
  }

  static Fragment shown(HomeActivity home) {
    shadowOf(android.os.Looper.getMainLooper()).idle();
    return home.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
  }

  static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }
}
