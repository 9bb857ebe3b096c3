/*
 * Shows the chargers of one station in a RecyclerView and keeps the list current by polling.
 * getInstance packs the station, its chargers, the station id and a favourites flag into
 * arguments; initViews reads them, builds the starting rows with ChargingDataProcessor and
 * attaches an AdapterChargerList. A Handler runnable calls ChargerApi every BACKGROUND_DELAY ms
 * while the fragment is resumed, and onSuccess swaps in the fetched station and its chargers.
 * connectorListener is static: getInstance sets it and onDestroyView clears it.
 */
package com.melmetra.evolutionapp.views.stationdetail.chargepoints;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.models.PlugTypeModel;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.stationdetail.ConnectorListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ChargingPointsFragment extends BaseFragment {

    private static final String ARG_CONNECTORS = "connectors";
    private static final String ARG_STATION_OBJ = "station_obj";
    private static final String ARG_STATION_ID = "station_id";
    private static final String ARG_IS_FROM_FAVOURITES = "is_from_favourites";
    private RecyclerView rvChargingPoints;
    private List<ChargingStationsChargers> availableChargers;
    private ChargingStations mChargingStation;
    List<PlugTypeModel> filterVlues;
    private boolean isFromFavourite;
    private Map<String, List<Discount>> chargerWiseDiscounts;
    private AdapterChargerList adapterChargingPoints;
    private Handler backGroundHandler;
    private Runnable runnable;
    private String stationID = "";
    private Gson gsonInstance;
    /**
     * Polling interval in milliseconds, used both for the first post in onResume and for each
     * reschedule.
     */
    private int BACKGROUND_DELAY = 5000;
    /**
     * Static, so it is shared by all instances; each getInstance call overwrites it.
     */
    private static ConnectorListener connectorListener;

    public ChargingPointsFragment() {
    }

    public static Fragment getInstance(final ChargingStations chargingStations, ConnectorListener listener, String stationId, boolean isFromFavourites) {
        connectorListener = listener;
        Fragment fragment = new ChargingPointsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_STATION_OBJ, chargingStations);
        // The chargers list is cast to Serializable, so its runtime type must implement it or this
        // throws ClassCastException.
        Serializable data = (Serializable) chargingStations.getChargers();
        arguments.putSerializable(ARG_CONNECTORS, data);
        arguments.putSerializable(ARG_STATION_ID, stationId);
        arguments.putSerializable(ARG_IS_FROM_FAVOURITES, isFromFavourites);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charging_points, container, false);
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Prepare the data to show on charger list screen
     *
     * @return List of {@link ConnectorModel}
     */
    private List<ConnectorModel> setViewDataInModel() {
        List<ConnectorModel> connectorModels = new ArrayList<>();
        // Stays an empty list unless the arguments supplied chargers and the station carries a
        // non-null charger list.
        if (availableChargers != null && mChargingStation != null && mChargingStation.getChargers() != null) {
            connectorModels = ChargingDataProcessor.getConnectors(mChargingStation);
        }
        return connectorModels;
    }

    @Override
    public void initViews() {
        gsonInstance = new Gson();
        // Reads a saved JSON array of plug types from preferences; a missing or empty value
        // becomes an empty list.
        PlugTypeModel[] savedFilter = gsonInstance.fromJson(PreferenceUtils.getString("pref_filter"), PlugTypeModel[].class);
        filterVlues = savedFilter != null ? Arrays.asList(savedFilter) : new ArrayList<>();
        rvChargingPoints = view.findViewById(R.id.frag_charging_points_rv);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Object availableData = arguments.getSerializable(ARG_CONNECTORS);
            mChargingStation = (ChargingStations) arguments.getSerializable(ARG_STATION_OBJ);
            if (availableData != null) {
                // The argument is cast unchecked to ArrayList and copied into a fresh list.
                ArrayList<ChargingStationsChargers> datumList = (ArrayList<ChargingStationsChargers>) availableData;
                availableChargers = new ArrayList<>();
                availableChargers.addAll(datumList);
            }
            stationID = arguments.getString(ARG_STATION_ID);
            isFromFavourite = arguments.getBoolean(ARG_IS_FROM_FAVOURITES);
        }
        if (getActivity() != null) {
            LinearLayoutManager stationlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvChargingPoints.setLayoutManager(stationlayoutManager);
        }
        // The parent fragment, not this one, is handed to the adapter as the target for row taps.
        adapterChargingPoints = new AdapterChargerList(setViewDataInModel(), baseActivity, (BaseFragment) getParentFragment(), mChargingStation, isFromFavourite);
        rvChargingPoints.setAdapter(adapterChargingPoints);

        // Periodically refresh the station details while the view exists
        backGroundHandler = new Handler();
        // The runnable reposts itself on every run, so once posted it repeats every
        // BACKGROUND_DELAY until removeCallbacks. When the view is gone it skips the fetch but
        // keeps rescheduling.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    getStationDetail(stationID);
                }
                backGroundHandler.postDelayed(this, BACKGROUND_DELAY);
            }
        };
    }

    /**
     * Fetches the latest details of the station and refreshes the list
     *
     * @param stationId station id
     */
    public void getStationDetail(String stationId) {
        // Returns silently when detached or offline; the next tick tries again.
        if (getView() != null && getActivity() != null) {
            if (!AppUtils.isInternetAvailable(getActivity()))
                return;
            String userId = PreferenceUtils.getString("user_id");
            // A fetch needs both a station id and a stored user id; an empty value means no
            // request.
            if (!stationId.isEmpty() && !userId.isEmpty()) {
                String token = PreferenceUtils.getString("app_token");

                new ChargerApi().getStation(token, stationId, userId, chargingStations -> {
                    // Only the first returned station is used. getView is checked again because
                    // the response can arrive after the view is destroyed.
                    if (chargingStations != null && !chargingStations.isEmpty() && getView() != null) {
                        ChargingStations updatedStation = chargingStations.get(0);
                        onSuccess(updatedStation);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; the next scheduled run retries.
                        Log.e("" + error);
                    }
                });
            }
        }
    }

    private void onSuccess(ChargingStations updatedStation) {
        this.mChargingStation = updatedStation;
        if (getView() != null) {
            availableChargers = updatedStation.getChargers();
            adapterChargingPoints.updateAdapterData(updatedStation.getChargers());
            // updateAdapterData has already requested a rebind, and invalidate also requests a
            // redraw of the list view.
            rvChargingPoints.invalidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // The first fetch runs BACKGROUND_DELAY ms after resume, not at once.
            // backGroundHandler is created in initViews, which must run before this.
            backGroundHandler.postDelayed(runnable, BACKGROUND_DELAY);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending run stops polling while the fragment is not visible; onResume
        // starts it again.
        backGroundHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backGroundHandler.removeCallbacks(runnable);
        // Clears the static listener so it does not outlive this view.
        connectorListener = null;
    }
}
