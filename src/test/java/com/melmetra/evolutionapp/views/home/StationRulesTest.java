/*
 * Checks the station rules behind the Home list, its plug-type filter and the ports screen against
 * four stations parsed from one JSON literal. The tests cover which stations and connectors a
 * saved filter keeps, how the adapter orders stations by distance, how the rate text is built and
 * coloured, when a connector counts as available, and which discount is taken as free. The filter
 * reaches the code under test only through preferences, so select has to run before the presenter
 * or ChargingDataProcessor is asked.
 */
package com.melmetra.evolutionapp.views.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors.StatusEnum;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.models.PlugTypeModel;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.AdapterChargerList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under Home's list, the filter and the ports screen. */
@RunWith(RobolectricTestRunner.class)
public class StationRulesTest {

  // A: J1772 first charger, CHAdeMO on its second; B: CHAdeMO first; C: no coordinates; D: coordinates only.
  private static final String STATIONS = "["
      + "{stationId:'A',stationName:'A',status:'Available',location:{latitude:'37.80',longitude:'-122.40'},chargers:["
      + "{id:'a1',type:'J1772',status:'Available',chargingCost:0.35,chargingRateStyle:'kWh',connectors:[{id:'1',type:'J1772',status:'Available'}]},"
      + "{id:'a2',type:'CHAdeMO',status:'Unavailable',chargingCost:0.30,chargingRateStyle:'kWh',connectors:[{id:'1',type:'CHAdeMO',status:'Available'}]}]},"
      + "{stationId:'B',stationName:'B',status:'Available',location:{latitude:'37.70',longitude:'-122.40'},chargers:["
      + "{id:'b1',type:'CHAdeMO',status:'Available',chargingCost:0.05,chargingRateStyle:'SESSION',connectors:["
      + "{id:'1',type:'chademo',status:'Preparing'},{id:'2',type:'CCS',status:'Reserved'},{id:'3',type:'CHAdeMO'}]}]},"
      + "{stationId:'C',stationName:'C',location:{},chargers:[{id:'c1',type:'CCS',status:'Available',connectors:[]}]},"
      + "{stationId:'D',location:{latitude:'37.75',longitude:'-122.40'}}]";

  /**
   * Gson reads the single-quoted, unquoted-key literal into fresh objects on each call, so changes
   * a test makes to one parsed list never reach the next list it parses.
   */
  private static List<ChargingStations> stations() {
    return new Gson().fromJson(STATIONS, new TypeToken<List<ChargingStations>>() { }.getType());
  }

  /**
   * Station ids in list order, so order and membership are checked with one list comparison.
   */
  private static List<String> ids(List<ChargingStations> list) {
    List<String> ids = new ArrayList<>();
    for (ChargingStations s : list) ids.add(s.getStationId());
    return ids;
  }

  /**
   * Saves the three plug-type filters and marks as selected only those whose name matches exactly,
   * with case counting. With no names, all three are saved unselected, which the tests treat as no
   * filter.
   */
  private static void select(String... names) {
    List<PlugTypeModel> filters = new ArrayList<>();
    for (String name : new String[]{"CCS", "CHAdeMO", "J1772"}) {
      PlugTypeModel filter = new PlugTypeModel(name);
      filter.setFilterSelected(Arrays.asList(names).contains(name));
      filters.add(filter);
    }
    // Saved under the key the rules under test read the filter from. It must therefore be written
    // before onResponse or the availability checks run.
    PreferenceUtils.saveString("pref_filter", new Gson().toJson(filters));
  }

  /** Stops the timers, services and Volley threads this test started (see TestSupport). */
  @After
  public void releaseWhatTheTestStarted() {
    TestSupport.releaseWhatTheTestStarted();
  }

  @Test
  public void plugTypeFilterKeepsStationsAndPortsOfTheSelectedTypesAndNoSelectionMeansAll() {
    HomeContract.View view = (HomeContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{HomeContract.View.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
    HomePresenter presenter = new HomePresenter(RuntimeEnvironment.getApplication(), view);

    select();
    // No selection means every plug type. All four stations stay, including C with only a CCS
    // charger and D with no chargers.
    assertTrue(PlugTypeModel.addAllPlugTypes());
    presenter.onResponse(stations());
    assertEquals(Arrays.asList("A", "B", "C", "D"), ids(presenter.getNearbyFilteredChargingStationsList()));
    assertTrue(ChargingDataProcessor.isPortAvailable("CCS"));

    select("CHAdeMO");
    assertFalse(PlugTypeModel.addAllPlugTypes());
    presenter.onResponse(stations());
    // The nearby filter reads every charger, as search does (A's CHAdeMO is on its second); stations without chargers stay.
    assertEquals(Arrays.asList("A", "B", "D"), ids(presenter.getNearbyFilteredChargingStationsList()));
    // The type match ignores case, and an empty name matches nothing.
    assertTrue(ChargingDataProcessor.isPortAvailable("chademo"));
    assertFalse(ChargingDataProcessor.isPortAvailable("J1772"));
    assertFalse(ChargingDataProcessor.isPortAvailable(""));
    // Available ports of the selected types only: B's Preparing CHAdeMO, not its Reserved CCS or status-less one.
    assertEquals(1, ChargingDataProcessor.getAvailableConnectors(stations().get(1)).size());
    assertEquals(1, ChargingDataProcessor.getAvailableConnectors(stations().get(0)).size());
  }

  @Test
  public void listIsSortedNearestFirstOnlyWithALocationAndUnplacedStationsGoLast() {
    StationsAdapter adapter = new StationsAdapter(null, null, null, false);
    List<ChargingStations> list = stations();
    // Without a current location the sort keeps the input order A, B, C, D.
    adapter.sortStationListByDistance(list);
    assertEquals(Arrays.asList("A", "B", "C", "D"), ids(list));

    Location here = new Location("");
    here.setLatitude(37.69);
    here.setLongitude(-122.40);
    // From 37.69, -122.40 the stations differ only in latitude. B is 0.01° away (about 0.7 miles),
    // D is 0.06°, A is 0.11°, and C, without coordinates, goes last.
    adapter.updateCurrentLocation(here);
    adapter.sortStationListByDistance(list);
    assertEquals(Arrays.asList("B", "D", "A", "C"), ids(list));
  }

  @Test
  public void rateIsTheCheapestChargersCostWithItsUnitAndOnlyThePriceIsColoured() {
    List<ChargingStations> list = stations();
    // A's cheapest charger is a2 at 0.30 per kWh, taken over a1's 0.35 even though a2 is
    // Unavailable. B's SESSION rate style is shown per minute.
    assertEquals("$0.30/kWh", StationsAdapter.getRateString(list.get(0)));
    assertEquals("$0.05/min", StationsAdapter.getRateString(list.get(1)));
    // C's charger has no cost and D has no chargers, so both give an empty rate.
    assertEquals("", StationsAdapter.getRateString(list.get(2)));
    assertEquals("", StationsAdapter.getRateString(list.get(3)));

    Spanned rate = (Spanned) StationsAdapter.getFormattedRateString("$0.30/kWh", RuntimeEnvironment.getApplication());
    ForegroundColorSpan[] spans = rate.getSpans(0, rate.length(), ForegroundColorSpan.class);
    assertEquals(1, spans.length);
    assertEquals(0, rate.getSpanStart(spans[0]));
    // The one colour span covers characters 0 to 5, the price $0.30, and leaves /kWh uncoloured.
    assertEquals(5, rate.getSpanEnd(spans[0]));
    // Plug types come from the chargers in their listed order, joined with a comma and a space.
    assertEquals("J1772, CHAdeMO", AppUtils.getPlugTypeFromChargers(list.get(0)));
  }

  @Test
  public void connectorCountsAsAvailableWhenAvailableOrPreparingAndItsChargerIsAvailable() {
    ChargingStations b = stations().get(1);
    // B's charger is Available, so its Preparing connector counts, while the Reserved connector
    // and the one without a status do not.
    assertTrue(ChargingDataProcessor.isConnectorAvailable(b.getChargers().get(0).getConnectors().get(0)));
    assertFalse(ChargingDataProcessor.isConnectorAvailable(b.getChargers().get(0).getConnectors().get(1)));
    assertFalse(ChargingDataProcessor.isConnectorAvailable(b.getChargers().get(0).getConnectors().get(2)));
    // isUnAvailable treats Reserved as not unavailable but a missing status as unavailable.
    assertFalse(AdapterChargerList.isUnAvailable(StatusEnum.Reserved));
    assertTrue(AdapterChargerList.isUnAvailable(StatusEnum.Unavailable));
    assertTrue(AdapterChargerList.isUnAvailable(null));
    // A's second charger is down, so its Available connector is listed as unavailable.
    assertEquals(StatusEnum.Unavailable, ChargingDataProcessor.getConnectors(stations().get(0)).get(1).getConnectorStatus());
    // Connectors are listed charger by charger, so index 0 is a1's connector and index 1 is a2's.
    assertEquals(StatusEnum.Available, ChargingDataProcessor.getConnectors(stations().get(0)).get(0).getConnectorStatus());
  }

  @Test
  public void aFreeDiscountIsOneOfAtLeastHundredPercentAndWinsOverTheFirst() {
    List<Discount> discounts = new Gson().fromJson("[{name:'Ten',percentDiscount:10},{name:'Rate'},{name:'Free',percentDiscount:100}]",
        new TypeToken<List<Discount>>() { }.getType());
    // Free is third in the list but wins. Without it the first, Ten, is chosen, and an empty list
    // gives null.
    assertSame(discounts.get(2), AdapterChargerList.getFirstOrFreeDiscount(discounts));
    assertSame(discounts.get(0), AdapterChargerList.getFirstOrFreeDiscount(discounts.subList(0, 2)));
    assertNull(AdapterChargerList.getFirstOrFreeDiscount(new ArrayList<>()));
    // Free has percentDiscount 100. Ten, at 10 percent with a rate text, is not free, and Rate has
    // no percent at all.
    assertTrue(AdapterChargerList.isFreeDiscount(discounts.get(2), null));
    assertFalse(AdapterChargerList.isFreeDiscount(discounts.get(0), "$1.00 per hour"));
    assertFalse(AdapterChargerList.isFreeDiscount(discounts.get(1), null));
    assertTrue(AdapterChargerList.isPercentFreeDiscount("100"));
    // Just under 100, such as 99.5, is not free, and neither is a missing value.
    assertFalse(AdapterChargerList.isPercentFreeDiscount("99.5"));
    assertFalse(AdapterChargerList.isPercentFreeDiscount(null));
    // Equal amounts count as free. A one-cent difference or an empty first amount does not.
    assertTrue(AdapterChargerList.isChargingCostFree("0.50", "0.50"));
    assertFalse(AdapterChargerList.isChargingCostFree("0.50", "0.49"));
    assertFalse(AdapterChargerList.isChargingCostFree("", "0.49"));
  }
}
