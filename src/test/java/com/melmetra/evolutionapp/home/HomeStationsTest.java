/*
 * Covers Home's station list for the seed driver: stations around a simulated device position,
 * search by city or ZIP, and the plug-type filter. search() types into Home's search field and
 * waits for the list's row count to change, so each test reads rows only after new results arrive.
 * The first test places the device in San Francisco and checks order, count and the text of the
 * two nearest rows. The second checks a ZIP search and the message for a blank search. The third
 * picks a filter in the dialog, checks the applied indicator and the filtered list, then restarts
 * Home from the launcher and expects the same filter to be ticked.
 */
package com.melmetra.evolutionapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home's station list: stations around the device, search by city or ZIP, plug-type filter. */
public class HomeStationsTest extends HomeTestBase {

  /**
   * Submits the search as the keyboard's Done action does.
   */
  private static void typeSearch(HomeActivity home, String text) {
    EditText search = home.findViewById(R.id.fragment_home_et_search);
    search.setText(text);
    search.onEditorAction(EditorInfo.IME_ACTION_DONE);
  }

  /**
   * Records the row count first and waits until it is non-zero and different; a search that
   * returns exactly as many rows as already shown would never satisfy the wait.
   */
  private static RecyclerView search(HomeActivity home, String text) {
    RecyclerView list = home.findViewById(R.id.fragment_home_view_nearby_rv_nearby_stations);
    int before = list.getAdapter().getItemCount();
    typeSearch(home, text);
    TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemCount() != before);
    return list;
  }

  private static List<String> names(RecyclerView list) {
    List<String> names = new ArrayList<>();
    // Binds every adapter position through row(), so the list must be tall enough for all rows to
    // be laid out.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(list, i), R.id.nearByStationNameView));
    return names;
  }

  private static String count(HomeActivity home) {
    return ((TextView) home.findViewById(R.id.fragment_home_view_nearby_tv_nearby_stations_count)).getText().toString();
  }

  @Test
  public void stationsAroundTheDeviceAreListedNearestFirstWithPortsPlugsDistanceAndRate() {
    // The device is put in San Francisco before sign-in; the my-location button then centres Home
    // there before the city search runs.
    deviceAt(37.7650, -122.4194);
    HomeActivity home = signInToHome();
    home.findViewById(R.id.fragment_home_iv_my_location).performClick();
    settle();
    RecyclerView list = search(home, "San Francisco");

    // The count label must match the five rows, listed nearest first.
    assertEquals("5", count(home));
    assertEquals(Arrays.asList("Valencia Market Lot", "Mission Street Garage", "Embarcadero Plaza",
        "Broadway Civic Lot", "Lakeside Park Station"), names(list));
    View nearest = row(list, 0);
    // The distance label ends in " | " with nothing after it.
    assertEquals("0.2 miles | ", text(nearest, R.id.item_nearby_station_tv_distance_time));
    assertEquals("1 available ports", text(nearest, R.id.item_nearby_station_tv_ports_count));
    assertEquals("J1772", text(nearest, R.id.item_nearby_station_tv_plug_types));
    assertEquals("$0.05/min", text(nearest, R.id.item_nearby_station_tv_rate));
    assertEquals("600 Valencia St\nSan Francisco, CA 94110", text(nearest, R.id.location_address));
    View second = row(list, 1);
    assertEquals("0.6 miles | ", text(second, R.id.item_nearby_station_tv_distance_time));
    assertEquals("4 available ports", text(second, R.id.item_nearby_station_tv_ports_count));
    assertEquals("J1772, CCS", text(second, R.id.item_nearby_station_tv_plug_types));
    assertEquals("$0.35/kWh", text(second, R.id.item_nearby_station_tv_rate));
  }

  @Test
  public void searchByZipListsTheServersStationsAndBlankSearchShowsItsMessage() {
    HomeActivity home = signInToHome();
    RecyclerView list = search(home, "94612");
    assertEquals("Broadway Civic Lot", names(list).get(0));
    assertEquals(String.valueOf(list.getAdapter().getItemCount()), count(home));

    // Only spaces count as blank: the search is refused with a snackbar message.
    typeSearch(home, "   ");
    assertEquals("Please enter a place to search.", TestSupport.snackbarText(home));
  }

  @Test
  public void plugTypeFilterKeepsOnlyStationsWithThoseConnectorsShowsItsDotAndIsKept() {
    HomeActivity home = signInToHome();
    home.findViewById(R.id.fragment_home_iv_filter).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    RecyclerView filters = dialog.findViewById(R.id.layout_alert_filter_rv_filters);
    assertEquals(Arrays.asList("CCS", "CHAdeMO", "J1772"), Arrays.asList(text(row(filters, 0), R.id.item_filter_tv_filter_name),
        text(row(filters, 1), R.id.item_filter_tv_filter_name), text(row(filters, 2), R.id.item_filter_tv_filter_name)));
    // Row 1 of the filter dialog is CHAdeMO; saving must show the dot that marks an active filter.
    row(filters, 1).performClick();
    dialog.findViewById(R.id.filterSaveBtn).performClick();
    assertEquals(View.VISIBLE, home.findViewById(R.id.filterAppliedIndicator).getVisibility());

    RecyclerView list = search(home, "Oakland");
    // With CHAdeMO on, an Oakland search keeps only two stations, and the count label follows.
    assertEquals(Arrays.asList("Lakeside Park Station", "Mission Street Garage"), names(list));
    assertEquals("2", count(home));

    // A fresh Home from the launcher keeps the filter: CHAdeMO stays ticked and CCS stays off.
    HomeActivity again = reopenHome();
    again.findViewById(R.id.fragment_home_iv_filter).performClick();
    RecyclerView kept = ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_filter_rv_filters);
    assertTrue(((ToggleButton) row(kept, 1).findViewById(R.id.item_filter_tb_filter)).isChecked());
    assertEquals(false, ((ToggleButton) row(kept, 0).findViewById(R.id.item_filter_tb_filter)).isChecked());
  }
}
