/*
 * Opens a station's detail from Home's list and checks what it shows and does. openDetail searches
 * a ZIP, opens the first row's detail, waits for the name and lays out the pager so its pages
 * exist; page() then selects the ports or info page and returns its view. Tests cover the header,
 * the favourite toggle against the server, navigation handed to the maps app, the outdated-app
 * logout, the ports list with its live status refresh, and the info page's amenities, hours and
 * contact. The outdated test sets a system property for the server replacement and clears it in
 * finally, so later tests are not affected.
 */
package com.melmetra.evolutionapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;
import com.melmetra.evolutionapp.views.stationdetail.StationDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;

/** A station's detail from Home's list: name, address, favourite, navigation, ports and fees, info. */
public class StationDetailTest extends HomeTestBase {

  /** Searches Home for a ZIP and opens the first station's detail from the list. */
  private static View openDetail(HomeActivity home, String zip) {
    // Same search path as Home's other tests: text set, then the Done action.
    EditText search = home.findViewById(R.id.fragment_home_et_search);
    search.setText(zip);
    search.onEditorAction(EditorInfo.IME_ACTION_DONE);
    RecyclerView list = home.findViewById(R.id.fragment_home_view_nearby_rv_nearby_stations);
    TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
    row(list, 0).findViewById(R.id.item_nearby_station_tv_select_details).performClick();
    settle();
    Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    assertTrue(shown instanceof StationDetailFragment);
    View detail = shown.getView();
    // The detail fills in asynchronously; only once the name shows is the pager laid out, so its
    // pages get created and bound, with the looper idled after each step.
    TestSupport.waitFor(() -> text(detail, R.id.act_station_detail_tv_station_name).length() > 0);
    settle();
    laidOutView(detail.findViewById(R.id.act_station_detail_pager));
    settle();
    return detail;
  }

  /**
   * Selects a page, lays the pager out and returns one of its children: position 0 takes the first
   * child and any other position takes the last, then that page is laid out too.
   */
  private static View page(View detail, int position) {
    ViewPager pager = detail.findViewById(R.id.act_station_detail_pager);
    pager.setCurrentItem(position);
    laidOutView(pager);
    settle();
    return laidOutView(pager.getChildAt(position == 0 ? 0 : pager.getChildCount() - 1));
  }

  @Test
  public void detailShowsTheStationFavouritesOnTheServerAndHandsNavigationToTheSystem() {
    HomeActivity home = signInToHome();
    View detail = openDetail(home, "94610");
    assertEquals("Lakeside Park Station", text(detail, R.id.act_station_detail_tv_station_name));
    assertEquals("666 Bellevue Ave, ", text(detail, R.id.act_station_detail_tv_address));
    assertEquals("Oakland, CA 94610", text(detail, R.id.act_station_detail_tv_location));
    // The station's picture, loaded from the server's images route.
    ImageView picture = detail.findViewById(R.id.act_station_detail_iv_station);
    TestSupport.waitFor(() -> picture.getDrawable() != null);

    ImageView heart = detail.findViewById(R.id.toolbar_iv_favourite);
    // The toolbar heart starts as the white outline and must turn filled, and then back, as the
    // server adds and drops the station.
    assertEquals(R.drawable.ic_favorite_outline_heart_white, resOf(heart.getDrawable()));
    heart.performClick();
    TestSupport.waitFor(() -> resOf(heart.getDrawable()) == R.drawable.ic_favorite_white);
    assertTrue(favouriteIds().contains("st-oak-lakeside"));
    heart.performClick();
    TestSupport.waitFor(() -> resOf(heart.getDrawable()) == R.drawable.ic_favorite_outline_heart_white);
    assertFalse(favouriteIds().contains("st-oak-lakeside"));

    // Tapping the address must start a VIEW intent for turn-by-turn navigation to the station's
    // coordinates, addressed to the maps package.
    detail.findViewById(R.id.act_station_detail_tv_address).performClick();
    Intent navigation = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, navigation.getAction());
    assertEquals("google.navigation:q=37.8090,-122.2567", navigation.getDataString());
    assertEquals("com.google.android.apps.maps", navigation.getPackage());
  }

  /** A station opened once the server calls the app outdated logs out to sign-in, which says why. */
  @Test
  public void outdatedAppLogsOutToSignInWhichShowsTheUpdateDialog() {
    HomeActivity home = signInToHome();
    // A minimum version of 99.0 is expected to make the server refuse the app; it is cleared in
    // finally whatever the outcome.
    System.setProperty("evserver.minVersion", "99.0");
    try {
      EditText search = home.findViewById(R.id.fragment_home_et_search);
      search.setText("94610");
      search.onEditorAction(EditorInfo.IME_ACTION_DONE);
      RecyclerView list = home.findViewById(R.id.fragment_home_view_nearby_rv_nearby_stations);
      TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
      row(list, 0).findViewById(R.id.item_nearby_station_tv_select_details).performClick();
      // Opening the detail must start LoginActivity; that intent is then run so the update dialog
      // can be checked.
      TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
      Intent next = shadowOf(home).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
      Robolectric.buildActivity(LoginActivity.class, next).setup();
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      assertEquals(home.getString(R.string.app_outdated_message), text(dialog.getWindow().getDecorView(), R.id.messageView));
    } finally {
      System.clearProperty("evserver.minVersion");
    }
  }

  @Test
  public void portsShowEachConnectorWithStatusAndCostAndFollowTheServer() throws Exception {
    HomeActivity home = signInToHome();
    View ports = page(openDetail(home, "94610"), 0);
    RecyclerView chargers = ports.findViewById(R.id.frag_charging_points_rv);
    View row = row(chargers, 0);
    assertEquals("Charger 201", text(row, R.id.chargerIdView));
    assertEquals("$0.42/kWh", text(row, R.id.costValueView));
    View port2 = row.findViewById(R.id.port2);
    assertEquals("Port 2", text(port2, R.id.portIdView));
    assertEquals("CHAdeMO", text(port2, R.id.portTypeView));
    // Index 0 of the compound drawables is the label's left icon, the port's status; port 2 must
    // start as available.
    assertEquals(R.drawable.ic_port_available_icon, resOf(((TextView) port2.findViewById(R.id.portIdView)).getCompoundDrawables()[0]));
    row.findViewById(R.id.expCollapseView).performClick();
    assertEquals(View.VISIBLE, row.findViewById(R.id.expandableLayout).getVisibility());
    assertEquals("$0.42 per kWh", text(row, R.id.chargingFeeView));
    assertEquals("$3.00 per hour after charging completes", text(row, R.id.parkingFeeView));

    // A car is plugged into port 2 at the charger; the open screen asks the server again every 5 s.
    HttpsURLConnection plug = (HttpsURLConnection) new URL("https://localhost/plugIn/OAK-201/2").openConnection();
    plug.setRequestMethod("POST");
    assertEquals(200, plug.getResponseCode());
    // Advancing the main looper's clock 5 s lets the screen's periodic refresh run; port 2's icon
    // must then turn to the preparing icon.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    TestSupport.waitFor(() -> resOf(((TextView) row(chargers, 0).findViewById(R.id.port2).findViewById(R.id.portIdView))
        .getCompoundDrawables()[0]) == R.drawable.ic_preparing_charger_circle_icon_01);
  }

  @Test
  public void infoShowsAmenitiesHoursAndContactFromTheServer() {
    HomeActivity home = signInToHome();
    View info = page(openDetail(home, "94610"), 1);
    // The hours list gets its adapter only once the info has loaded, so every later check waits on
    // this.
    TestSupport.waitFor(() -> ((RecyclerView) info.findViewById(R.id.frag_station_info_rv_hours)).getAdapter() != null);
    assertEquals("(510) 555-0112", text(info, R.id.frag_station_info_tv_phone));
    assertEquals("https://lakeside-station.example", text(info, R.id.frag_station_info_tv_website));
    assertEquals("By the park entrance on Bellevue Ave.", text(info, R.id.frag_station_info_tv_station_description));
    RecyclerView amenities = info.findViewById(R.id.frag_station_info_rv_amenities);
    assertEquals("Restrooms", text(row(amenities, 0), R.id.lt_amenities_tv_name));
    assertEquals("Pet Friendly", text(row(amenities, 1), R.id.lt_amenities_tv_name));
    RecyclerView hours = info.findViewById(R.id.frag_station_info_rv_hours);
    // Hours rows read "Day: open - close" in 12-hour time, Saturday first.
    assertEquals("Sat: 08:00 AM - 06:00 PM", text(row(hours, 0), R.id.lt_hours_tv));
    assertEquals("Sun: 08:00 AM - 06:00 PM", text(row(hours, 1), R.id.lt_hours_tv));
  }
}
