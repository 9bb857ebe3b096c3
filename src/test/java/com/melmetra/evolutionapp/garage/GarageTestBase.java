package com.melmetra.evolutionapp.garage;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.After;
import org.junit.Before;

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

  /** Stops the timers, services and Volley threads this test started (see TestSupport). */
  @After
  public void releaseWhatTheTestStarted() {
    TestSupport.releaseWhatTheTestStarted();
  }

  /** Signs up a fresh account and opens the activation link the server mailed; returns its e-mail. */
  static String newUser(String tag) {
    return TestSupport.newActivatedAccount(tag, "Test", "Driver", "4155550100", PASSWORD);
  }

  static String token(String email) {
    return TestSupport.serverToken(email, PASSWORD);
  }

  static void addVehicle(String email, String make, String model, String year) {
    TestSupport.serverRequest("POST", "/EVMobile/user/updateUser/" + email, token(email), "{\"garage\":[{\"make\":\"" + make
        + "\",\"model\":\"" + model + "\",\"year\":\"" + year + "\",\"plugType\":\"CCS\"}]}");
  }

  static void addCard(String email, String number, String type, boolean primary) {
    TestSupport.serverRequest("POST", "/EVMobile/user/addCreditCard", token(email), "{\"userId\":\"" + email + "\",\"cards\":[{\"number\":\""
        + number + "\",\"cvv\":\"123\",\"type\":\"" + type + "\",\"primary\":" + primary + ",\"name\":\"Test Driver\",\"expirationMonth\":\"12\",\"expirationYear\":\"2031\"}]}");
  }

  /** Starts a Charge-to-Max session on the server for the user; returns its transaction id. */
  static String startCharge(String email) {
    String body = TestSupport.serverRequest("POST", "/EVMobile/charger/chargeMax/SF-102/2", token(email), "{\"userId\":\"" + email + "\"}")[1];
    Matcher m = Pattern.compile("\"transactionId\":\"(\\d+)\"").matcher(body);
    if (!m.find()) throw new AssertionError(body);
    return m.group(1);
  }

  static void stopCharge(String email, String transactionId) {
    TestSupport.serverRequest("POST", "/EVMobile/charger/stopCharge/" + email + "/" + transactionId, token(email), "{}");
  }

  /**
   * Signs in through the launcher and the real login screen with "remember me", then starts the app from
   * the launcher, which hands the remembered user on to Home.
   */
  static HomeActivity signIn(String email) {
    TestSupport.signIn(email, PASSWORD);
    // The OS would bind the app's own refresh service; Robolectric needs its binder handed over.
    TestSupport.hostRefreshService();
    HomeActivity activity = TestSupport.openHomeFromLauncher(null).get();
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
