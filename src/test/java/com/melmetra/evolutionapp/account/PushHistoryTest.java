/*
 * End-to-end test that a pushed ChargingSummary message naming a transaction opens that
 * transaction's summary. It first gives the signed-in user a car and a card by direct server
 * calls, then creates two ended sessions on different chargers. A message is then delivered to
 * EvolutionFCMService, and the test checks the posted notification and its tap intent before
 * opening the app from that intent. post() sends JSON with the token stored at sign-in, so signing
 * in must come before any call to post() or endedSession().
 */
package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melmetra.evolutionapp.EvolutionFCMService;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionSummaryFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed ChargingSummary with a transaction id opens that transaction's history summary. */
@RunWith(RobolectricTestRunner.class)
public class PushHistoryTest extends AccountTestBase {

  @Test
  public void chargingSummaryPushOpensThatTransactionsHistorySummary() {
    String email = newAccount("Avery", "Stone", "4155550199");
    signInAndOpenHome(email, PASSWORD);
    // The car and card are stored straight on the server, since the sessions below are also
    // started by server calls and not through the app's screens.
    post("/EVMobile/user/updateUser/" + email, "{\"garage\":[{\"make\":\"Aurex\",\"model\":\"Vela\",\"year\":\"2022\","
        + "\"plugType\":\"CCS\",\"primary\":true}]}");
    post("/EVMobile/user/addCreditCard", "{\"userId\":\"" + email + "\",\"cards\":[{\"name\":\"Avery Stone\","
        + "\"number\":\"4111111111111111\",\"cvv\":\"123\",\"type\":\"visa\",\"expirationMonth\":\"12\",\"expirationYear\":\"2031\"}]}");
    // Two ended sessions: the pushed one is the older, so the newest-first list alone would not pick it.
    String older = endedSession(email, "SF-201/2");
    endedSession(email, "SF-102/2");

    // The message carries display and transactionId data plus a title and body; it is the title
    // and body that make the service post a notification.
    Robolectric.setupService(EvolutionFCMService.class).onMessageReceived(new RemoteMessage("1234567",
        Map.of("display", "ChargingSummary", "transactionId", older), "Charging summary", "Your receipt is ready."));
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> posted = shadowOf(nm).getAllNotifications();
    assertEquals(1, posted.size());
    assertEquals("Charging summary", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    // The tap intent targets the launcher activity, not Home; routing to the summary happens when
    // the launcher runs.
    Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
    assertEquals(ChooseOptionActivity.class.getName(), tap.getComponent().getClassName());

    HomeActivity home = openApp(tap);
    // The summary opens after Home starts, so it is awaited.
    TestSupport.waitFor(() -> shown(home) instanceof ChargingSessionSummaryFragment);
    // SF-201 is the older session's charger; the label shows the charger without its port.
    assertEquals("Charger: SF-201", text(shown(home).getView(), R.id.fragment_charging_session_summary_charger));
  }

  /** Starts a Charge-to-Max session on the charger/port and stops it; returns its transaction id. */
  private static String endedSession(String email, String port) {
    // Pulls the digits out of the raw JSON reply; for example a reply holding
    // "transactionId":"7001" yields "7001".
    Matcher id = Pattern.compile("\"transactionId\":\"(\\d+)\"")
        .matcher(post("/EVMobile/charger/chargeMax/" + port, "{\"userId\":\"" + email + "\"}"));
    // A reply without a transaction id fails the test here instead of later on a null.
    if (!id.find()) throw new AssertionError("no session started on " + port);
    post("/EVMobile/charger/stopCharge/" + email + "/" + id.group(1), "{}");
    return id.group(1);
  }

  /** A POST to the server replacement with the token the app's sign-in stored. */
  private static String post(String path, String json) {
    try {
      // The path is appended to a fixed base URL for the server replacement.
      HttpURLConnection c = (HttpURLConnection) new URL("https://api.backend.example" + path).openConnection();
      c.setRequestMethod("POST");
      // The token is read from preferences at call time, so sign-in must already have stored it.
      c.setRequestProperty("Authorization", PreferenceUtils.getString("app_token"));
      c.setRequestProperty("Content-Type", "application/json");
      // Output must be enabled before getOutputStream can send a body.
      c.setDoOutput(true);
      try (OutputStream out = c.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
      // Any status but 200 fails with the path as the message; reading the status also completes
      // the request.
      assertEquals(path, 200, c.getResponseCode());
      return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    } catch (java.io.IOException e) {
      // I/O errors become assertion failures, so callers need no throws clause.
      throw new AssertionError(e);
    }
  }
}
