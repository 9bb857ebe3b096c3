/*
 * Shows a list of chargers, received through the fragment arguments, in a RecyclerView through
 * StationsAdapter, which is given the user's location and sorts the list by distance. The fragment
 * is also the adapter's callback. A favorite tap calls UserApi to add or delete the favorite and
 * flips the charger's flag when the response code is 0. Selecting a charger opens
 * StationDetailFragment with this fragment as its DetailListener. Start charge opens
 * PreChargingActivity when no session is active. updateFav takes favorite changes back from the
 * detail screen and copies them into the local list before redrawing.
 */
package com.melmetra.evolutionapp.views.home;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.DetailListener;
import com.melmetra.evolutionapp.MarkerMaker;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.charging.PreChargingActivity;
import com.melmetra.evolutionapp.views.stationdetail.StationDetailFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChargingStationInArea extends BaseFragment implements View.OnClickListener, StationsAdapter.StationAdapterInterface, DetailListener {

    /**
     * Bundle keys that getInstance writes and initViews reads back.
     */
    public static final String STATIONS_DATA = "station-list-data";
    public static final String LOCATION_DATA = "location-data";
    private RecyclerView rvNearbyStations;
    private StationsAdapter stationsAdapter;
    private Location userLocation;
    private List<ChargingStationsChargers> list;

    /**
     * The list is cast to Serializable, so a List type that does not implement it, unlike
     * ArrayList, throws ClassCastException here.
     */
    public static Fragment getInstance(List<ChargingStationsChargers> filteredList, Location location) {
        Fragment fragment = new ChargingStationInArea();
        Bundle bundle = new Bundle();
        bundle.putSerializable(STATIONS_DATA, (Serializable) filteredList);
        bundle.putParcelable(LOCATION_DATA, location);
        fragment.setArguments(bundle);
        return fragment;
    }

    private NavigationFragmentsInterface navigationFragmentsInterface;
    /**
     * The ArrayList copy is shallow: fInfo holds the same ChargingStations objects, so removing a
     * charger through fInfo also changes the charger lists reachable from stations.
     */
    private static Object getFilteredList(List<ChargingStations> stations) {
        List<ChargingStations> fInfo = new ArrayList<ChargingStations>(stations);
        List<String> pList = MarkerMaker.getPlugStrings();

        for (int i = 0; i < stations.size(); i++) {

            ChargingStations data = stations.get(i);

            if (data != null && data.getChargers() != null) {

                for (int j = 0; j < data.getChargers().size(); j++) {
                    ChargingStationsChargers csChargers = data.getChargers().get(j);

                    if (csChargers != null) {
                        // A charger is kept when at least one of its connectors, with its type
                        // lower-cased, appears in the plug strings from MarkerMaker. Otherwise it
                        // is removed from its station.
                        boolean isRemove = true;
                        for (ChargingStationsConnectors c : csChargers.getConnectors()) {

                            if (pList.contains(c.getType().toLowerCase())) {
                                isRemove = false;
                            }

                        }

                        if (isRemove) {
                            fInfo.get(i).getChargers().remove(j);
                        }

                    }

                }
            }

        }

        return fInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charging_in_area, container, false);
    }

    @Override
    protected void initViews() {

        // Arguments are expected from getInstance, because list is used below without a null
        // check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            list = (List<ChargingStationsChargers>) bundle.getSerializable(STATIONS_DATA);
            userLocation = (Location) bundle.getParcelable(LOCATION_DATA);
        }

        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText("Charging Stations In Area");

        rvNearbyStations = view.findViewById(R.id.fragment_charging_stations_in_area);
        rvNearbyStations.setLayoutManager(new LinearLayoutManager(context));

        // Passing this makes favoriteClick, selectClick and startCharge come back to this
        // fragment, and setFavoriteClickable lets favorite taps reach favoriteClick.
        stationsAdapter = new StationsAdapter(baseActivity, this, getView(), false);
        stationsAdapter.setFavoriteClickable(true);

        rvNearbyStations.setAdapter(stationsAdapter);
        // The adapter gets the location before sorting, because sortStationListByDistance takes
        // only the list.
        stationsAdapter.updateCurrentLocation((userLocation));
        for (int a = 0; a < list.size(); a++) {
            stationsAdapter.sortStationListByDistance(list);
            stationsAdapter.updateChargingStationsList((list));
        }
        // Redraws the whole list after it is loaded.
        stationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationFragmentsInterface, or this cast throws
        // ClassCastException.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.toolbar_iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        navigationFragmentsInterface.goBack();
    }

    @Override
    public void favoriteClick(ChargingStationsChargers station) {
        // The loader is hidden in every success and error callback of both requests.
        showLoader();
        // The current flag decides the request: a favorite is deleted and a non-favorite is added.
        if (station.isFavoriteCharger()) {
            new UserApi().deleteFavoriteCharger(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), station.getId(), baseCommonResponse -> {
                hideLoader();
                // Only code 0 flips the local flag; any other code hides the loader and leaves the
                // item unchanged without a message.
                if (baseCommonResponse.getCode() == 0) {
                    station.setFavoriteCharger(false);
                    stationsAdapter.notifyDataSetChanged();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideLoader();
                    // The view may be gone by the time the callback runs, and a null message
                    // produces no snackbar.
                    if (getView() != null && volleyError.getMessage() != null) {
                        AppUtils.showSnackBar(getView(), true, volleyError.getMessage());
                    }
                }
            });
        } else {
            new UserApi().favoriteChargers(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), station.getId(), baseCommonResponse -> {
                hideLoader();
                if (baseCommonResponse.getCode() == 0) {
                    station.setFavoriteCharger(true);
                    stationsAdapter.notifyDataSetChanged();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideLoader();
                    if (getView() != null && volleyError.getMessage() != null) {
                        AppUtils.showSnackBar(getView(), true, volleyError.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void selectClick(ChargingStationsChargers station, ChargingStations selectedStation) {
        if (station != null) {
            ChargingDataProcessor.getAvailableConnectors(station).size();
            // This fragment is passed as the DetailListener, so favorite changes made on the
            // detail screen come back through updateFav.
            baseActivity.addFragment(StationDetailFragment.getInstance(station.getId(), false, station, this));
        }
    }

    @Override
    public void startCharge(ChargingStationsChargers data) {

        // A charge starts only when AppUtils reports no active session, and the charger's name and
        // id are passed to PreChargingActivity.
        if (!AppUtils.isSessionActive(getActivity()) && data != null) {
            startActivity((PreChargingActivity.getIntent(baseActivity, data, false, null, data.getChargerName(), data.getId(), "2")));
        }

    }

    /**
     * Snackbar requests sent through this override show nothing, while the error callbacks in
     * favoriteClick call AppUtils.showSnackBar directly.
     */
    @Override
    public void showSnackBar(boolean isDarkTheme, String message) {

    }

    /**
     * Finds the first charger whose id matches data's id, ignoring case, copies its favorite flag,
     * and redraws. With a null list or null data, nothing changes.
     */
    @Override
    public void updateFav(ChargingStationsChargers data) {
        if (list != null && data != null) {
            for (int i = 0; i < list.size(); i++) {
                if (data.getId().equalsIgnoreCase(list.get(i).getId())) {
                    list.get(i).setFavoriteCharger(data.isFavoriteCharger());
                    break;
                }
            }

            stationsAdapter.notifyDataSetChanged();

        }

    }
}
