/*
 * Extends the maps-utils ClusterManager for charging-station items and acts as its own item-click
 * and cluster-click listener. Camera-idle, item-click and cluster-click events are all passed to
 * one optional ClusterInterface set through setClusterInterface. Until that is set, clicks return
 * false, so the map's default click handling still runs. updateClusterItems swaps the whole item
 * set and reclusters.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.melmetra.evolutionapp.models.ChargingStationClusterItem;

import java.util.List;

public class CustomClusterManager extends ClusterManager<ChargingStationClusterItem> implements
    ClusterManager.OnClusterItemClickListener<ChargingStationClusterItem>, ClusterManager.OnClusterClickListener<ChargingStationClusterItem> {

  private ClusterInterface clusterInterface;

  public interface ClusterInterface {
    void onInterfaceCameraIdle();

    void onInterfaceClusterItemClick(ChargingStationClusterItem clusterItem);

    void onInterfaceClusterClick(Cluster<ChargingStationClusterItem> cluster);
  }

  public CustomClusterManager(Context context, GoogleMap map) {
    super(context, map);
  }

  public CustomClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
    super(context, map, markerManager);
  }

  public void setClusterInterface(ClusterInterface clusterInterface) {
    this.clusterInterface = clusterInterface;
  }

  @Override
  public void onCameraIdle() {
    // The base call reclusters for the new camera position first, so the callback sees the updated
    // clusters.
    super.onCameraIdle();
    if (clusterInterface != null)
      clusterInterface.onInterfaceCameraIdle();
  }

  @Override
  public boolean onClusterItemClick(ChargingStationClusterItem item) {
    if (clusterInterface != null) {
      clusterInterface.onInterfaceClusterItemClick(item);
      // True marks the click as consumed, so the map skips its default marker handling such as
      // moving the camera or opening an info window.
      return true;
    }
    return false;
  }

  /**
   * Replaces all items rather than merging, so any item missing from the list disappears; the
   * cluster() call makes the change show without waiting for a camera move.
   */
  public void updateClusterItems(List<ChargingStationClusterItem> clusterItems) {
    this.clearItems();
    this.addItems(clusterItems);
    this.cluster();
  }


  @Override
  public boolean onClusterClick(Cluster<ChargingStationClusterItem> cluster) {
    if (clusterInterface != null) {
      clusterInterface.onInterfaceClusterClick(cluster);
      return true;
    }
    return false;
  }
}
