package com.melmetra.evolutionapp.geofenceutils;

import android.view.View;

import com.google.android.gms.location.Geofence;
import com.melmetra.evolutionapp.client.model.ChargeHistoryLocation;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.utils.Constants;
import com.melmetra.evolutionapp.views.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the geofence around the station the user is about to navigate to. Each fence expires
 * after Constants.GEOFENCE_EXPIRATION_IN_MILLISECONDS. Nothing in the app registers the list with
 * the device's location service.
 */
public class CallGeofenceFeature {
    private static final float GEOFENCE_RADIUS_IN_METERS = 100;
    private final List<Geofence> geofenceList = new ArrayList<>();

    public CallGeofenceFeature(BaseActivity activity, View view) {
    }

    /**
     * A station that has not loaded, or has no coordinates, adds nothing.
     */
    public void populateGeofenceList(ChargingStations chargingStation) {
        if (chargingStation == null || chargingStation.getLocation() == null) {
            return;
        }
        ChargeHistoryLocation location = chargingStation.getLocation();
        if (location.getLatitude() == null || location.getLongitude() == null) {
            return;
        }
        geofenceList.add(new Geofence.Builder()
                .setRequestId(chargingStation.getStationId())
                .setCircularRegion(Double.parseDouble(location.getLatitude()),
                        Double.parseDouble(location.getLongitude()), GEOFENCE_RADIUS_IN_METERS)
                .setExpirationDuration(Constants.GEOFENCE_EXPIRATION_IN_MILLISECONDS)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build());
    }
}
