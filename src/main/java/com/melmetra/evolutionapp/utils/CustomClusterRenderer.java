/*
 * Draws charging-station clusters and single markers on the map for the cluster manager. A group
 * becomes a cluster icon once its size reaches clusterValue. The icon is coloured by the share of
 * available connectors: the counts come from each station's connector-count strings or, after
 * setCoordinatesApiCall(true), from each station's coordinateStatus. Single stations get a
 * MarkerMaker bitmap that depends on whether the item is selected. getSelectedPlugTypes reads the
 * saved plug filter from preferences as lowercase type names.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.melmetra.evolutionapp.ClusterMaker;
import com.melmetra.evolutionapp.MarkerMaker;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.models.ChargingStationClusterItem;
import com.melmetra.evolutionapp.models.PlugTypeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomClusterRenderer extends DefaultClusterRenderer<ChargingStationClusterItem> {


  private final Context mContext;
  private final IconGenerator mClusterIconGenerator;
  private final DisplayUtils displayUtils;
  private boolean isCoordinatesApiCall;
  private float zoom;
  /**
   * Stays 0 until setClusterValue is called, and every cluster size is at least 0, so every group
   * renders as a cluster until then.
   */
  private int clusterValue;

  public CustomClusterRenderer(Context context, GoogleMap map, ClusterManager<ChargingStationClusterItem> clusterManager) {
    super(context, map, clusterManager);
    mContext = context;
    displayUtils = new DisplayUtils();
    mClusterIconGenerator = new IconGenerator(this.mContext.getApplicationContext());
  }

  public void setZoom(float zoom) {
    this.zoom = zoom;
  }

  public void setClusterValue(int clusterValue) {
    this.clusterValue = clusterValue;
  }

  @Override
  protected boolean shouldRenderAsCluster(Cluster<ChargingStationClusterItem> cluster) {
    // E.g. with clusterValue 4, a group of 3 is drawn as 3 separate station markers.
    return cluster.getSize() >= clusterValue;
  }

  @Override
  protected void onBeforeClusterRendered(Cluster<ChargingStationClusterItem> cluster, MarkerOptions markerOptions) {
    float clusterColor = 0;
    float percentage = 0;
    int total = 0;
    int available = 0;
    for (ChargingStationClusterItem clusterRenderer : cluster.getItems()) {

      final ChargingStations station = clusterRenderer.getChargingStations();
      // Stations without a name are skipped. A non-numeric count is logged and both counts of
      // that station are skipped.
      if (station.getStationName() != null) {
        // Total is parsed first, so if it is not numeric the available count of that station is
        // never added either.
        try {
          int stationTotal = Integer.parseInt(station.getTotalConnectors());
          available += Integer.parseInt(station.getAvailableConnectors());
          total += stationTotal;

        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }

    }
    // In this mode the parsed counts are thrown away: each station with a non-null
    // coordinateStatus counts 1 toward total, and "Available" or "Preparing", in any case, counts
    // toward available.
    if (isCoordinatesApiCall) {
      available = 0;
      total = 0;
      for (ChargingStationClusterItem clusterItem : cluster.getItems()) {

        final ChargingStations station = clusterItem.getChargingStations();
        if (station.coordinateStatus != null) {
          total++;

          if (station.coordinateStatus.equalsIgnoreCase("Available") ||
              station.coordinateStatus.equalsIgnoreCase("Preparing")) {
            available++;
          }
        }

      }
    }

    // With 0 available, or an empty total, the hue stays 0; e.g. 3 available of 12 gives 25
    // percent and a hue of 90.
    if (total > 0 && available > 0) {

      percentage = (available / (float) total) * 100;
      clusterColor = (360 * percentage) / 100;
    }
    // Caps the hue at 360 when available exceeds total, e.g. 5 of 4 gives 125 percent, which would
    // otherwise be 450.
    clusterColor = percentage >= 100 ? 360 : clusterColor;
    // The label shows the available count, not the cluster size; the hue is truncated to an int.
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ClusterMaker.getClusterBitmap(mContext, (int) clusterColor, String.valueOf(available))));

  }

  private int getTotalConnectorsCount(ChargingStations item) {
    List<ChargingStationsConnectors> subChargers1;
    int totalAvalaibleConnector = 0;
    List<String> filterList = getSelectedPlugTypes();
    if (item != null && item.getChargers() != null) {
      for (int i1 = 0; i1 < item.getChargers().size(); i1++) {
        subChargers1 = item.getChargers().get(i1).getConnectors();
        if (subChargers1 != null) {
          for (int i2 = 0; i2 < subChargers1.size(); i2++) {
            ChargingStationsConnectors stationsConnectors = subChargers1.get(i2);
            if (filterList.isEmpty() || filterList.contains(stationsConnectors.getType().toLowerCase())) {
              totalAvalaibleConnector++;
            }
          }
        }
      }
    }

    return totalAvalaibleConnector;
  }

  private int getTotalAvailableConnectorsCount(ChargingStations item) {
    List<ChargingStationsConnectors> subChargers1;
    int totalAvalaibleConnector = 0;
    List<String> filterList = getSelectedPlugTypes();
    if (item != null && item.getChargers() != null) {

      for (int i1 = 0; i1 < item.getChargers().size(); i1++) {
        subChargers1 = item.getChargers().get(i1).getConnectors();
        if (subChargers1 != null) {
          for (int i2 = 0; i2 < subChargers1.size(); i2++) {
            ChargingStationsConnectors stationsConnectors = subChargers1.get(i2);
            if ((filterList.isEmpty() || filterList.contains(stationsConnectors.getType().toLowerCase())) &&
                (stationsConnectors.getStatus() == ChargingStationsConnectors.StatusEnum.Available || stationsConnectors.getStatus() == ChargingStationsConnectors.StatusEnum.Preparing)) {
              totalAvalaibleConnector++;
            }
          }

        }
      }
    }
    return totalAvalaibleConnector;
  }

  /**
   * Returns an empty list when no filter is stored or no entry is selected; names are lowercased
   * so they can be matched case-insensitively against lowercased connector types.
   */
  public static List<String> getSelectedPlugTypes() {
    List<String> plugsList = new ArrayList<>();
    if (PreferenceUtils.isExist(Constants.PreferenceKeys.KEY_PREF_FILTER)) {
      List<PlugTypeModel> typeModels = Arrays.asList(new Gson().fromJson(PreferenceUtils.getString(Constants.PreferenceKeys.KEY_PREF_FILTER), PlugTypeModel[].class));
      if (typeModels.isEmpty()) {
        return plugsList;
      }

      for (PlugTypeModel typeModel : typeModels) {
        if (typeModel.getFilterSelected())
          plugsList.add(typeModel.getFilterName().toLowerCase());
      }

    }

    return plugsList;
  }

  @Override
  protected void onBeforeClusterItemRendered(ChargingStationClusterItem clusterRenderer, MarkerOptions markerOptions) {
    final ChargingStations station = clusterRenderer.getChargingStations();
    if (station != null) {
      if (station.getStatus() != null) {
        renderCluster(station, clusterRenderer, markerOptions);
      } else {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerMaker.getMarkerBitmap(mContext, station)));
      }
    }

  }

  private void renderCluster(ChargingStations station, ChargingStationClusterItem clusterRenderer, MarkerOptions markerOptions) {
    if (station.getStatus() != null) {
      // Whatever the status, the bitmap chosen depends only on isSelected(): selected items pass
      // true to MarkerMaker.
      if (clusterRenderer.isSelected()) {
        if (station.getStatus().name().equalsIgnoreCase(ChargingStationsConnectors.StatusEnum.Available.name())) {

          markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerMaker.getMarkerBitmap(mContext, station, true)));
        } else {
          markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerMaker.getMarkerBitmap(mContext, station, true)));
        }

      } else {
        if (station.getStatus().name().equalsIgnoreCase(ChargingStationsConnectors.StatusEnum.Available.name())) {

          markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerMaker.getMarkerBitmap(mContext, station)));
        } else {
          markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerMaker.getMarkerBitmap(mContext, station)));
        }
      }

    }

  }

  /**
   * Only affects clusters drawn after the call, since onBeforeClusterRendered reads the flag while
   * it builds each icon.
   */
  public void setCoordinatesApiCall(boolean coordinatesApiCall) {
    isCoordinatesApiCall = coordinatesApiCall;
  }
}
