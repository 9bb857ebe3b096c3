/*
 * Fetches charging stations for the home map, either near a position or by a city or zip search,
 * and keeps each result set as a full list plus a list filtered by the selected plug types, which
 * it hands to the view. Nearby stations arrive either through onResponse as full station objects
 * or through the coordinates call, which builds location-only stations and sets
 * isCoordinatesApiCall so later nearby filter passes are skipped. Filtering reads the selection
 * state held by PlugTypeModel, and the plug type list is fetched and merged with selections saved
 * as JSON under "pref_filter". Before each nearby or coordinates call, the presenter asks
 * chargerApi to cancel by the tag of the previous call. The coordinates call also sends an API
 * compatibility check on at most two calls and logs out when the server reports the version as
 * outdated.
 */
package com.melmetra.evolutionapp.views.home;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.api.GenericApi;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeHistoryLocation;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.client.model.Coordinates;
import com.melmetra.evolutionapp.models.PlugTypeModel;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter, Response.Listener<List<ChargingStations>> {

    /**
     * Receives loader, snack bar, list and logout updates.
     */
    private final HomeContract.View homeContractView;
    /**
     * Last nearby result, either full stations from onResponse or location-only stations from the
     * coordinates call, replaced on every response.
     */
    private final List<ChargingStations> allNearbyChargingStations = new ArrayList<>();
    /**
     * Part of allNearbyChargingStations that passes the current plug type filter.
     */
    private final List<ChargingStations> nearbyFilterChargingStations = new ArrayList<>();
    /**
     * Plug types from getPlugTypes, with saved selections merged in.
     */
    private final List<PlugTypeModel> allPlugTypes;
    /**
     * Raw results of the last city or zip search, filtered into filterSearchChargingStations.
     */
    private final ArrayList<ChargingStations> searchChargingStations = new ArrayList<>();
    private final ArrayList<ChargingStations> filterSearchChargingStations = new ArrayList<>();
    private final UserApi userApi;
    private final ChargerApi chargerApi;
    private final Gson gsonInstance;
    /**
     * Tag of the last nearby request; it stays empty until the first call, so that call cancels
     * nothing.
     */
    private String tag = "";
    /**
     * Radius sent with every city or zip search.
     */
    private static final Double SEARCH_RADIUS = 15.0;
    /**
     * True after a coordinates response, false after a full response in onResponse.
     */
    private boolean isCoordinatesApiCall;
    /**
     * Number of compatibility checks sent so far; checks stop once it reaches 2.
     */
    private int callCount;

    HomePresenter(Context context, HomeContract.View homeContractView) {
        super(context, homeContractView);
        this.homeContractView = homeContractView;
        allPlugTypes = new ArrayList<>();
        userApi = new UserApi();
        chargerApi = new ChargerApi();
        gsonInstance = new Gson();
    }

    @Override
    public boolean isCoordinatesApiCall() {
        // Lets the view know whether the current nearby list holds only coordinates.
        return isCoordinatesApiCall;
    }

    /**
     * Apply filter logic on charging stations as per search result basis.
     */
    @Override
    public void applyFilterOnSearchChargingStations() {
        // The list is rebuilt from scratch, so repeated calls do not pile up duplicates.
        filterSearchChargingStations.clear();
        if (PlugTypeModel.addAllPlugTypes()) {
            for (ChargingStations station : searchChargingStations) {
                filterSearchChargingStations.add(station);
            }
        } else {
            // Only names whose flag is set are kept, lowercased so the match with connector types
            // ignores case.
            List<PlugTypeModel> selectedFilters = PlugTypeModel.getSelectedPlugTypes();
            List<String> filterIds = new ArrayList<>();
            for (int i = 0; i < selectedFilters.size(); i++) {
                if (selectedFilters.get(i).getFilterSelected()) {
                    filterIds.add(selectedFilters.get(i).getFilterName().toLowerCase());
                }
            }

            boolean containChargingType;
            // A station is kept if any connector of any charger has a selected type; a station
            // with null chargers is dropped here, unlike in applyFilterLogic, which keeps it.
            for (ChargingStations station : searchChargingStations) {
                containChargingType = false;
                List<ChargingStationsChargers> chargers = station.getChargers();
                if (chargers != null) {
                    mLoop: for (ChargingStationsChargers cs : chargers) {
                        if (cs != null && cs.getConnectors() != null) {
                            List<ChargingStationsConnectors> connectors = cs.getConnectors();
                            for (ChargingStationsConnectors connector : connectors) {
                                if (filterIds.contains(connector.getType().toLowerCase())) {
                                    containChargingType = true;
                                    // The labelled break leaves both loops at the first match, so
                                    // each station is added at most once.
                                    break mLoop;
                                }
                            }
                        }
                    }
                }
                if (containChargingType) {
                    filterSearchChargingStations.add(station);
                }
            }
        }
    }

    /**
     * Return list which contain all charging stations near by. (Charging stations list used to add marker on map)
     *
     * @return allNearbyChargingStations
     */
    @Override
    public List<ChargingStations> getAllNearbyChargingStationsList() {
        return allNearbyChargingStations;
    }

    /**
     * Returns list which contain filter charging stations near by. (filter charging stations used to add marker on map)
     *
     * @return nearByFilterChargingStations
     */
    @Override
    public List<ChargingStations> getNearbyFilteredChargingStationsList() {
        return nearbyFilterChargingStations;
    }

    /**
     * Returns a list of filters.
     *
     * @return filtersList
     */
    @Override
    public List<PlugTypeModel> getFiltersList() {
        return allPlugTypes;
    }

    /**
     * Service call for charging stations based on passing city or zip code. (All results matching passing zip code or city)
     * It will return the charging stations matching passing zip code or city.
     *
     * @param search the city or zip code to search for.
     */
    @Override
    public void getChargingStationsAsPerSearch(String search) {
        // Offline the call does nothing and shows no loader.
        if (isInternetActive()) {
            searchChargingStations.clear();
            homeContractView.showLoader();
            String searchType = "CITY";
            // Only all-digit text counts as a zip, so "10115" is sent as ZIP while "10115 Berlin"
            // and an empty string are sent as CITY.
            if (search.matches("[0-9]+")) {
                searchType = "ZIP";
            }
            chargerApi.chargeStationsSearch(PreferenceUtils.getString("app_token"), searchType, search, SEARCH_RADIUS, chargingStationsListResponse -> {
                homeContractView.hideLoader();
                // A null response is turned into an empty list, so the view still gets the
                // no-station message.
                if (chargingStationsListResponse == null) {
                    chargingStationsListResponse = new ArrayList<>();
                }
                if (chargingStationsListResponse != null) {
                    stationSearchApiResultsProcessing(chargingStationsListResponse, search);
                }
            }, this);
        }
    }

    /**
     * This function processes the response from the API and updates the UI accordingly.
     *
     * @param chargingStationsListResponse The list of charging stations matching the search query.
     * @param search                       The search query.
     */
    private void stationSearchApiResultsProcessing(List<ChargingStations> chargingStationsListResponse, String search) {
        // All four lists are cleared, so the nearby lists stay empty until the next nearby
        // response.
        homeContractView.closeNearbyStationsListView();
        searchChargingStations.clear();
        filterSearchChargingStations.clear();
        allNearbyChargingStations.clear();
        nearbyFilterChargingStations.clear();
        searchChargingStations.addAll(chargingStationsListResponse);
        // The orange dot is updated before filtering so it matches the filter used on these
        // results.
        refreshFilterIndicator();
        if (PlugTypeModel.addAllPlugTypes()) {
            filterSearchChargingStations.addAll(searchChargingStations);
        } else {
            applyFilterOnSearchChargingStations();
        }
        // When nothing passes the filter, the message is the string resource, a space and the
        // search text, and the view moves the map to the searched place.
        if (filterSearchChargingStations.isEmpty()) {
            String toastMsg = context.getResources().getString(R.string.no_charging_station_found) + " " + search;
            homeContractView.showSnackBar(false, toastMsg);
            homeContractView.navigateToCity(search);
        } else {
            homeContractView.showSearchChargingStations(filterSearchChargingStations);
        }
    }

    /**
     * Service call for getting nearby charging stations.
     *
     * @param lat                 It is user's latitude.
     * @param lng                 It is user's longitude.
     * @param searchNearbyStation It is search distance.
     */
    @Override
    public void getNearbyChargingStationsApiCall(final double lat, final double lng, int searchNearbyStation) {
        if (isInternetActive()) {
            // The request of the previous nearby or coordinates call is cancelled by its tag
            // before a new one is sent.
            if (!tag.isEmpty()) {
                chargerApi.cancelRequest(tag);
            }
            tag = String.valueOf(lat) + String.valueOf(lng) + Double.parseDouble(Integer.toString(searchNearbyStation));

            String appToken = PreferenceUtils.getString("app_token");
            String userId = PreferenceUtils.getString("user_id");
            Double distance = Double.parseDouble(Integer.toString(searchNearbyStation));
            // The presenter is passed as both listeners, so a successful response lands in
            // onResponse.
            chargerApi.chargingStations(appToken, String.valueOf(lat), String.valueOf(lng), distance, userId, HomePresenter.this, HomePresenter.this);
        }
    }

    /**
     * Service call for getting nearby charging stations coordinates.
     *
     * @param lat                 It is user's latitude.
     * @param lng                 It is user's longitude.
     * @param searchNearbyStation It is search distance.
     */
    @Override
    public void getNearbyChargingStationsCoordinatesApiCall(double lat, double lng, int searchNearbyStation) {
        if (isInternetActive()) {
            if (!tag.isEmpty()) {
                chargerApi.cancelRequest(tag);
            }
            tag = String.valueOf(lat) + String.valueOf(lng) + Double.parseDouble(Integer.toString(searchNearbyStation));
            // Holds the outcome of an earlier compatibility check kept in preferences.
            String out_of_data_api_version = PreferenceUtils.getString("outdated_version");
            if (callCount < 2) {
                // A stored "true" logs out at once without asking the server again, and the
                // counter is not raised.
                if (!out_of_data_api_version.isEmpty() && out_of_data_api_version.equalsIgnoreCase("true")) {
                    logoutAndShowDialog();
                } else {
                    String api_version = AppUtils.getMetaData(context, "api_supported_version");
                    String appToken = PreferenceUtils.getString("app_token");
                    GenericApi genericApi = new GenericApi();
                    genericApi.checkCompatibility(appToken, api_version, response -> {
                        // The version counts as outdated only when the code is 1 and the type is
                        // "failed" in any case; any other answer stores "false".
                        boolean status = response.getType().equalsIgnoreCase("failed");
                        if (response.getCode() == 1 && status) {
                            PreferenceUtils.saveString("outdated_version", "true");
                            logoutAndShowDialog();
                        } else {
                            PreferenceUtils.saveString("outdated_version", "false");
                        }
                    }, error -> Log.e("checkCompatibility failed due to : " + error.getMessage()));
                    // The counter goes up when the check is sent, not when it answers.
                    callCount = callCount + 1;
                }
            }

            // The coordinates request is sent whatever the compatibility check decides, even after
            // logout has started.
            String appToken = PreferenceUtils.getString("app_token");
            String userId = PreferenceUtils.getString("user_id");
            Double distance = Double.parseDouble(Integer.toString(searchNearbyStation));
            chargerApi.getChargingStationsCoordinate(appToken, userId, String.valueOf(lat), String.valueOf(lng), distance, list -> {
                // The flag is set even when the list is null, so later nearby filter passes are
                // skipped.
                isCoordinatesApiCall = true;
                if (list != null) {
                    List<ChargingStations> coordinatesList = new ArrayList<>();
                    // Each coordinate becomes a station with only a status and a location as
                    // strings and no chargers, so applyFilterLogic keeps it under any filter.
                    for (Coordinates latLong : list) {
                        ChargingStations station = new ChargingStations();
                        station.coordinateStatus = latLong.getStatus();
                        ChargeHistoryLocation location = new ChargeHistoryLocation();
                        location.setLatitude(latLong.getLatitude().toString());
                        location.setLongitude(latLong.getLongitude().toString());
                        station.setLocation(location);

                        coordinatesList.add(station);
                    }

                    allNearbyChargingStations.clear();
                    allNearbyChargingStations.addAll(coordinatesList);

                    nearbyFilterChargingStations.clear();
                    // applyFilterLogic is called directly because
                    // applyFilterOnNearbyChargingStations returns early once isCoordinatesApiCall
                    // is true.
                    applyFilterLogic();
                    homeContractView.showNearbyChargingStations();
                }
            }, HomePresenter.this);
        }
    }

    private void logoutAndShowDialog() {
        logout();
    }

    /**
     * Service call for logout user from this app.
     */
    @Override
    public void logout() {
        // Offline nothing is sent and the user stays logged in.
        if (isInternetActive()) {
            homeContractView.showLoader();
            // Success and error are handled alike: the loader is hidden, the view is told the
            // logout succeeded, and a bound foreground service is stopped.
            userApi.logoutUser(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), response -> {
                homeContractView.hideLoader();
                homeContractView.logoutSuccess();
                EvolutionApplication evolutionApplication = (EvolutionApplication) context.getApplicationContext();
                if (evolutionApplication.mServiceBound) {
                    evolutionApplication.mBoundService.stopForeground(true);
                }
            }, error -> {
                homeContractView.hideLoader();
                homeContractView.logoutSuccess();
                EvolutionApplication evolutionApplication = (EvolutionApplication) context.getApplicationContext();
                if (evolutionApplication.mServiceBound) {
                    evolutionApplication.mBoundService.stopForeground(true);
                }
            });

        }
    }

    /**
     * Service call for getting list of filters.
     */
    @Override
    public void getPlugTypes() {
        if (isInternetActive()) {
            homeContractView.showLoader();
            GenericApi genericApi = new GenericApi();
            String appToken = PreferenceUtils.getString("app_token");
            genericApi.plugTypes(appToken, tempPlugTypes -> {
                homeContractView.hideLoader();
                // Saved selections, when present, are merged into the fresh list; otherwise the
                // list is built with default flags and saved.
                if (PreferenceUtils.isExist("pref_filter")) {
                    addSelectedFilters(tempPlugTypes);
                } else {
                    allPlugTypes.clear();
                    for (String type : tempPlugTypes) {
                        // Null entries and the text "NULL" in any case are skipped.
                        if (type != null && !type.equalsIgnoreCase("NULL")) {
                            allPlugTypes.add(new PlugTypeModel(type));
                        }
                    }
                    PreferenceUtils.saveString("pref_filter", gsonInstance.toJson(allPlugTypes));
                }
            }, this);
        }
    }

    private void addSelectedFilters(List<String> tempPlugTypes) {
        allPlugTypes.clear();
        // The saved JSON is parsed into an array and read as a fixed-size list.
        List<PlugTypeModel> selectedFilterArrays = Arrays.asList(gsonInstance.fromJson(PreferenceUtils.getString("pref_filter"), PlugTypeModel[].class));
        if (selectedFilterArrays.isEmpty()) {
            for (String type : tempPlugTypes) {
                if (type != null && !type.equalsIgnoreCase("NULL")) {
                    allPlugTypes.add(new PlugTypeModel(type));
                }
            }
        } else {
            allPlugTypes.clear();
            for (String type : tempPlugTypes) {
                if (type != null && !type.equalsIgnoreCase("NULL")) {
                    allPlugTypes.add(new PlugTypeModel(type));
                }
            }
            // Each fetched type takes the flag of the first saved entry with the same name,
            // ignoring case. For example, saved CCS selected and Type2 not, fetched ccs and
            // CHAdeMO, give ccs selected, CHAdeMO with its default and Type2 dropped.
            for (int i = 0; i < allPlugTypes.size(); i++) {
                PlugTypeModel plugType = allPlugTypes.get(i);
                for (int j = 0; j < selectedFilterArrays.size(); j++) {
                    PlugTypeModel selectedPlugType = selectedFilterArrays.get(j);
                    if (plugType.getFilterName().equalsIgnoreCase(selectedPlugType.getFilterName())) {
                        allPlugTypes.get(i).setFilterSelected(selectedPlugType.getFilterSelected());
                        break;
                    }
                }
            }
        }
        // The merged list replaces the saved one, so types the server no longer returns leave
        // preferences.
        PreferenceUtils.saveString("pref_filter", gsonInstance.toJson(allPlugTypes));
    }


    /**
     * Apply filter logic on the nearby charging stations.
     * Skipped when the stations came from the coordinates call.
     */
    @Override
    public void applyFilterOnNearbyChargingStations() {
        if (!isCoordinatesApiCall) {
            nearbyFilterChargingStations.clear();
            // When all plug types are allowed, the full nearby list is copied without checking
            // chargers.
            if (PlugTypeModel.addAllPlugTypes()) {
                nearbyFilterChargingStations.addAll(allNearbyChargingStations);
            } else {
                applyFilterLogic();
            }
            // The view is refreshed only when the filter actually ran.
            homeContractView.showNearbyChargingStations();
        }
    }

    /**
     * Fills the filtered nearby list with the stations where any charger has a selected plug type.
     */
    private void applyFilterLogic() {
        nearbyFilterChargingStations.clear();
        if (PlugTypeModel.addAllPlugTypes()) {
            for (ChargingStations station : allNearbyChargingStations) {
                nearbyFilterChargingStations.add(station);
            }
        } else {
            // Selected names are lowercased just as in applyFilterOnSearchChargingStations.
            List<PlugTypeModel> selectedFilters = PlugTypeModel.getSelectedPlugTypes();
            List<String> filterIds = new ArrayList<>();
            for (int i = 0; i < selectedFilters.size(); i++) {
                if (selectedFilters.get(i).getFilterSelected()) {
                    filterIds.add(selectedFilters.get(i).getFilterName().toLowerCase());
                }
            }
            for (ChargingStations station : allNearbyChargingStations) {
                List<ChargingStationsChargers> chargers = station.getChargers();
                // Coordinates-only stations carry no chargers, so they are kept.
                boolean containChargingType = chargers == null;
                if (chargers != null) {
                    // Each charger's connectors are scanned until one matches
                    Iterator<ChargingStationsChargers> chargerIterator = chargers.iterator();
                    // The loop stops at the first match. For example, with "type2" selected,
                    // chargers [null, CCS, Type2] are kept on the third charger, and null chargers
                    // or null connector lists are skipped.
                    while (!containChargingType && chargerIterator.hasNext()) {
                        ChargingStationsChargers cs = chargerIterator.next();
                        if (cs != null && cs.getConnectors() != null) {
                            List<ChargingStationsConnectors> connectors = cs.getConnectors();
                            for (ChargingStationsConnectors connector : connectors) {
                                if (filterIds.contains(connector.getType().toLowerCase())) {
                                    containChargingType = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (containChargingType) {
                    nearbyFilterChargingStations.add(station);
                }
            }
        }
    }

    /**
     * Shows and hides <code> #orangeDot</code>. As per filter selected.
     */
    @Override
    public void refreshFilterIndicator() {
        // The dot shows exactly when some plug types are filtered out.
        if (PlugTypeModel.addAllPlugTypes()) {
            homeContractView.showHideOrangeDot(false);
        } else {
            homeContractView.showHideOrangeDot(true);
        }
    }

    @Override
    public void onResponse(List<ChargingStations> response) {
        // A full response clears the coordinates flag so that applyFilterOnNearbyChargingStations
        // runs its filter.
        isCoordinatesApiCall = false;
        List<ChargingStations> tempList = new ArrayList<>();
        // A null response is treated as empty, which clears the nearby lists on the map.
        if (response == null) {
            tempList = new ArrayList<>();
        } else {
            tempList = response;
        }
        refreshFilterIndicator();
        allNearbyChargingStations.clear();
        nearbyFilterChargingStations.clear();
        allNearbyChargingStations.addAll(tempList);
        // Because the flag was just cleared, this always filters and refreshes the view.
        applyFilterOnNearbyChargingStations();
    }
}
