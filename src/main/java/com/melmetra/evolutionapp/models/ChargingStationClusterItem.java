/*
 * Wraps a charging station as a map cluster item. The ClusterManager reads getPosition to group
 * nearby stations and getTitle for the marker. The selected flag, false until set, lets map code
 * mark one station as chosen.
 */
package com.melmetra.evolutionapp.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.melmetra.evolutionapp.client.model.ChargingStations;

/**
 * A station on the home map, clustered by the map's ClusterManager. It remembers whether it is
 * the selected marker.
 */
public class ChargingStationClusterItem implements ClusterItem {
    private final LatLng position;
    private final ChargingStations chargingStations;
    private boolean selected;

    public ChargingStationClusterItem(double latitude, double longitude, ChargingStations chargingStations) {
        // The position is fixed at construction and does not follow later changes to the station's
        // own coordinates.
        this.position = new LatLng(latitude, longitude);
        this.chargingStations = chargingStations;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return chargingStations != null ? chargingStations.getStationName() : null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public ChargingStations getChargingStations() {
        return chargingStations;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
