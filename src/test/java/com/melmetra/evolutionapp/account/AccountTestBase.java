package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.BasicUser;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;

/** Account tests start signed in: a fresh user signed up on the server, activated and logged in on the login screen. */
public abstract class AccountTestBase {

  static final String PASSWORD = "Charge@2024";
  private static int count;

  /** Signs up a new user (createUser, then the activation link the server mailed) and returns its e-mail. */
  static String newAccount(String firstName, String lastName, String phone) {
    TestSupport.startServer();
    String email = "acct" + System.nanoTime() + "-" + (++count) + "@example.com";
    BasicUser user = new BasicUser();
    user.setFirstName(firstName);
    user.setLastName(lastName);
    user.setPhone(phone);
    user.setEmail(email);
    user.setPassword(PASSWORD);
    AtomicReference<ApiResponse> created = new AtomicReference<>();
    new UserApi().createUser(user, created::set, e -> {
      throw new AssertionError(e);
    });
    TestSupport.waitFor(() -> created.get() != null);
    assertEquals(created.get().getMessage(), 0, (int) created.get().getCode());
    Matcher link = Pattern.compile("https://\\S+/activate\\?token=\\w+")
        .matcher(get("https://api.backend.example/outbox?to=" + email));
    link.find();
    get(link.group());
    return email;
  }

  /** Logs in on the login screen with remember-me, then opens the app at the launcher, which hands on to Home. */
  static HomeActivity signInAndOpenHome(String email, String password) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((TextView) login.findViewById(R.id.activity_login_et_email)).setText(email);
    ((TextView) login.findViewById(R.id.activity_login_et_password)).setText(password);
    ((android.widget.CheckBox) login.findViewById(R.id.activity_login_cb_remember_me)).setChecked(true);
    login.findViewById(R.id.activity_login_btn_login).performClick();
    TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(HomeActivity.class.getName(),
        shadowOf(login).getNextStartedActivity().getComponent().getClassName());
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
    ChooseOptionActivity choose = (launch == null ? Robolectric.buildActivity(ChooseOptionActivity.class)
        : Robolectric.buildActivity(ChooseOptionActivity.class, launch)).setup().get();
    Intent home = shadowOf(choose).getNextStartedActivity();
    assertNotNull("launcher handed on nothing", home);
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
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

  /** The text of the snackbar shown in the activity, or null. */
  static String snackbar(Activity activity) {
    shadowOf(android.os.Looper.getMainLooper()).idle();
    return find(activity.getWindow().getDecorView());
  }

  private static String find(View v) {
    if (v.getId() == R.id.snackbar_text && v.isShown()) return ((TextView) v).getText().toString();
    if (v instanceof ViewGroup) {
      String found = null;
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        String s = find(((ViewGroup) v).getChildAt(i));
        if (s != null) found = s;
      }
      return found;
    }
    return null;
  }

  static String get(String url) {
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }
}
