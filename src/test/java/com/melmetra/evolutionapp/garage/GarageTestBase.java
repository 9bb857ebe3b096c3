package com.melmetra.evolutionapp.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.AppRefreshService;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Garage, cards and preferences tests: fresh accounts on the server replacement and a real sign-in. */
public abstract class GarageTestBase {

  static final String PASSWORD = "Charge@2024";

  @Before
  public void startServer() {
    TestSupport.startServer();
    // Android creates the manifest's providers when the process starts; Robolectric only on first use.
    org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
        .acquireContentProviderClient("com.melmetra.evolutionapp.com.squareup.picasso");
  }

  /**
   * Leaves nothing for the next test: snackbars run out their 20 s (the library's snackbar queue is
   * static), and the answers still in flight are cancelled (Volley matches the app's tag by identity).
   */
  @After
  public void settle() {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21));
    com.melmetra.evolutionapp.client.ApiInvoker.getInstance()
        .cancelRequest(com.melmetra.evolutionapp.EvolutionApplication.class.getSimpleName());
  }

  /** One request to the server replacement under the app's production host; [status, body, Authorization]. */
  static String[] http(String method, String path, String token, String json) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL("https://api.backend.example" + path).openConnection();
      c.setRequestMethod(method);
      if (token != null) c.setRequestProperty("Authorization", token);
      if (json != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
          out.write(json.getBytes(StandardCharsets.UTF_8));
        }
      }
      int status = c.getResponseCode();
      InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      if (in != null) in.transferTo(body);
      return new String[]{String.valueOf(status), body.toString(StandardCharsets.UTF_8), c.getHeaderField("Authorization")};
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** Signs up a fresh account and opens the activation link the server mailed; returns its e-mail. */
  static String newUser(String tag) {
    String email = tag + System.nanoTime() + "@example.com";
    http("POST", "/EVMobile/user/createUser", null, "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD
        + "\",\"firstName\":\"Test\",\"lastName\":\"Driver\",\"phone\":\"4155550100\"}");
    Matcher link = Pattern.compile("https://[^/\\s]+(/\\S+)").matcher(http("GET", "/outbox?to=" + email, null, null)[1]);
    link.find();
    assertEquals("200", http("GET", link.group(1), null, null)[0]);
    return email;
  }

  static String token(String email) {
    return http("POST", "/EVMobile/user/login", null, "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}")[2];
  }

  static void addVehicle(String email, String make, String model, String year) {
    http("POST", "/EVMobile/user/updateUser/" + email, token(email), "{\"garage\":[{\"make\":\"" + make
        + "\",\"model\":\"" + model + "\",\"year\":\"" + year + "\",\"plugType\":\"CCS\"}]}");
  }

  static void addCard(String email, String number, String type, boolean primary) {
    http("POST", "/EVMobile/user/addCreditCard", token(email), "{\"userId\":\"" + email + "\",\"cards\":[{\"number\":\""
        + number + "\",\"cvv\":\"123\",\"type\":\"" + type + "\",\"primary\":" + primary + ",\"name\":\"Test Driver\",\"expirationMonth\":\"12\",\"expirationYear\":\"2031\"}]}");
  }

  /** Starts a Charge-to-Max session on the server for the user; returns its transaction id. */
  static String startCharge(String email) {
    String body = http("POST", "/EVMobile/charger/chargeMax/SF-102/2", token(email), "{\"userId\":\"" + email + "\"}")[1];
    Matcher m = Pattern.compile("\"transactionId\":\"(\\d+)\"").matcher(body);
    if (!m.find()) throw new AssertionError(body);
    return m.group(1);
  }

  static void stopCharge(String email, String transactionId) {
    http("POST", "/EVMobile/charger/stopCharge/" + email + "/" + transactionId, token(email), "{}");
  }

  /**
   * Signs in on the real login screen with "remember me", then starts the app from the launcher,
   * which hands the remembered user on to Home.
   */
  static HomeActivity signIn(String email) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.activity_login_et_email)).setText(email);
    ((EditText) login.findViewById(R.id.activity_login_et_password)).setText(PASSWORD);
    login.findViewById(R.id.activity_login_cb_remember_me).performClick();
    login.findViewById(R.id.activity_login_btn_login).performClick();
    TestSupport.waitFor(login::isFinishing);
    ChooseOptionActivity start = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    Intent home = shadowOf(start).getNextStartedActivity();
    assertNotNull("launcher did not resume the user", home);
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    // The OS would bind the app's own refresh service; Robolectric needs its binder handed over.
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, AppRefreshService.class),
        Robolectric.setupService(AppRefreshService.class).onBind(null));
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    idle();
    return activity;
  }

  static void idle() {
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** Clicks a drawer item of Home (the drawer opens from the menu button). */
  static void drawer(HomeActivity home, int itemId) {
    home.findViewById(R.id.fragment_home_iv_menu).performClick();
    idle();
    home.findViewById(itemId).performClick();
    idle();
  }

  /** The fragment on top of Home's rootLayout once it is of the given class. */
  static <T extends Fragment> T top(HomeActivity home, Class<T> type) {
    TestSupport.waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.rootLayout)));
    return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.rootLayout));
  }

  /** The texts of every snackbar now in the window, oldest first. */
  static List<String> snackbars(android.app.Activity activity) {
    // A new snackbar waits for the one before it to slide out.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), R.id.snackbar_text, texts);
    return texts;
  }

  private static void collect(View view, int id, List<String> texts) {
    if (view.getId() == id) texts.add(((TextView) view).getText().toString());
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        collect(((android.view.ViewGroup) view).getChildAt(i), id, texts);
      }
    }
  }

  /** The texts a spinner offers below its hint row, once it has more than the hint. */
  static List<String> offered(android.widget.Spinner spinner) {
    TestSupport.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
    List<String> texts = new ArrayList<>();
    for (int i = 1; i < spinner.getAdapter().getCount(); i++) {
      View row = spinner.getAdapter().getView(i, null, spinner);
      texts.add((row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.spinner_tv)).getText().toString());
    }
    return texts;
  }

  /** Picks the spinner row with the given text (row 0 is the hint) as a user's choice does. */
  static void pick(android.widget.Spinner spinner, String text) {
    int i = offered(spinner).indexOf(text) + 1;
    if (i == 0) throw new AssertionError(text + " not offered");
    spinner.setSelection(i);
    idle();
  }

  /** The drawable resource a view's background was loaded from. */
  static int background(View view) {
    return shadowOf(view.getBackground()).getCreatedFromResId();
  }

  /** The texts a list shows under the given id, row by row, once it has at least min rows. */
  static List<String> rows(View root, int listId, int textId, int min) {
    RecyclerView list = root.findViewById(listId);
    TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
    }
    return texts;
  }
}
