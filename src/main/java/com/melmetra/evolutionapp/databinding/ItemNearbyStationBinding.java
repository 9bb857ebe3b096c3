/*
 * Binds the views of the item_nearby_station layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller either uses inflate, which inflates the layout,
 * optionally adds it to a parent and passes the root to bind, or calls bind directly on a root it
 * already has. bind looks up the eleven children by id in a fixed order. It builds the instance
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first id
 * it could not find. After construction nothing changes, and getRoot returns the LinearLayout the
 * children were found under.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ItemNearbyStationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same reference bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor, and bind never calls
   * that constructor with a null, so each field is non-null for the life of the instance.
   */
  @NonNull
  public final ImageView itemNearbyStationIvStationFavorite;

  @NonNull
  public final ImageView itemNearbyStationIvStationPic;

  @NonNull
  public final ImageView itemNearbyStationIvStationStatus;

  @NonNull
  public final CustomTextView itemNearbyStationTvDistanceTime;

  @NonNull
  public final CustomTextView itemNearbyStationTvPlugTypes;

  @NonNull
  public final CustomTextView itemNearbyStationTvPortsCount;

  @NonNull
  public final CustomTextView itemNearbyStationTvRate;

  @NonNull
  public final CustomTextView itemNearbyStationTvSelectDetails;

  @NonNull
  public final CustomTextView itemNearbyStationTvSelectStart;

  @NonNull
  public final CustomTextView locationAddress;

  @NonNull
  public final CustomTextView nearByStationNameView;

  /**
   * Private, so instances come only from bind (directly or through inflate), which is what
   * guarantees every argument was actually found.
   */
  private ItemNearbyStationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemNearbyStationIvStationFavorite,
      @NonNull ImageView itemNearbyStationIvStationPic,
      @NonNull ImageView itemNearbyStationIvStationStatus,
      @NonNull CustomTextView itemNearbyStationTvDistanceTime,
      @NonNull CustomTextView itemNearbyStationTvPlugTypes,
      @NonNull CustomTextView itemNearbyStationTvPortsCount,
      @NonNull CustomTextView itemNearbyStationTvRate,
      @NonNull CustomTextView itemNearbyStationTvSelectDetails,
      @NonNull CustomTextView itemNearbyStationTvSelectStart,
      @NonNull CustomTextView locationAddress, @NonNull CustomTextView nearByStationNameView) {
    this.rootView = rootView;
    this.itemNearbyStationIvStationFavorite = itemNearbyStationIvStationFavorite;
    this.itemNearbyStationIvStationPic = itemNearbyStationIvStationPic;
    this.itemNearbyStationIvStationStatus = itemNearbyStationIvStationStatus;
    this.itemNearbyStationTvDistanceTime = itemNearbyStationTvDistanceTime;
    this.itemNearbyStationTvPlugTypes = itemNearbyStationTvPlugTypes;
    this.itemNearbyStationTvPortsCount = itemNearbyStationTvPortsCount;
    this.itemNearbyStationTvRate = itemNearbyStationTvRate;
    this.itemNearbyStationTvSelectDetails = itemNearbyStationTvSelectDetails;
    this.itemNearbyStationTvSelectStart = itemNearbyStationTvSelectStart;
    this.locationAddress = locationAddress;
    this.nearByStationNameView = nearByStationNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the result is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // inflated view, and bind needs the inflated root; passing parent still lets its layout params
    // be generated.
    View root = inflater.inflate(R.layout.item_nearby_station, parent, false);
    // A true attachToParent requires a non-null parent: addView is called on it directly, so a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyStationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported;
    // if both itemNearbyStationIvStationStatus and itemNearbyStationTvRate are missing, id still
    // holds R.id.item_nearby_station_iv_station_status when the break fires.
    missingId: {
      id = R.id.item_nearby_station_iv_station_favorite;
      ImageView itemNearbyStationIvStationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationIvStationFavorite == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_iv_station_pic;
      ImageView itemNearbyStationIvStationPic = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationIvStationPic == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_iv_station_status;
      ImageView itemNearbyStationIvStationStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationIvStationStatus == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_tv_distance_time;
      CustomTextView itemNearbyStationTvDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationTvDistanceTime == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_tv_plug_types;
      CustomTextView itemNearbyStationTvPlugTypes = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationTvPlugTypes == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_tv_ports_count;
      CustomTextView itemNearbyStationTvPortsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationTvPortsCount == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_tv_rate;
      CustomTextView itemNearbyStationTvRate = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationTvRate == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_tv_select_details;
      CustomTextView itemNearbyStationTvSelectDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationTvSelectDetails == null) {
        break missingId;
      }

      id = R.id.item_nearby_station_tv_select_start;
      CustomTextView itemNearbyStationTvSelectStart = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyStationTvSelectStart == null) {
        break missingId;
      }

      id = R.id.location_address;
      CustomTextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.nearByStationNameView;
      CustomTextView nearByStationNameView = ViewBindings.findChildViewById(rootView, id);
      if (nearByStationNameView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast comes last, so a root of another
      // class fails with ClassCastException rather than the missing-view error.
      return new ItemNearbyStationBinding((LinearLayout) rootView,
          itemNearbyStationIvStationFavorite, itemNearbyStationIvStationPic,
          itemNearbyStationIvStationStatus, itemNearbyStationTvDistanceTime,
          itemNearbyStationTvPlugTypes, itemNearbyStationTvPortsCount, itemNearbyStationTvRate,
          itemNearbyStationTvSelectDetails, itemNearbyStationTvSelectStart, locationAddress,
          nearByStationNameView);
    }
    // Only reached through a break, with id holding the failing lookup; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
