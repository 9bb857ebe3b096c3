/*
 * Binds the vehicle-detail layout, whose root is a ScrollView, to typed fields for a ViewPager,
 * its TabLayout, a vehicle image and a vehicle text. inflate always inflates detached, optionally
 * adds the result to the parent, then hands it to bind. bind looks up the four children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore always has every field set.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The pager and the tab layout are separate fields and nothing here connects them, so any
   * linking of tabs to pages is left to the caller.
   */
  @NonNull
  public final ViewPager actStationDetailPager;

  @NonNull
  public final TabLayout actStationDetailTabLayout;

  @NonNull
  public final ImageView actVehicleDetailIvVehicle;

  @NonNull
  public final CustomTextView actVehicleDetailTvVehicle;

  private FragmentVehicleDetailBinding(@NonNull ScrollView rootView,
      @NonNull ViewPager actStationDetailPager, @NonNull TabLayout actStationDetailTabLayout,
      @NonNull ImageView actVehicleDetailIvVehicle,
      @NonNull CustomTextView actVehicleDetailTvVehicle) {
    this.rootView = rootView;
    this.actStationDetailPager = actStationDetailPager;
    this.actStationDetailTabLayout = actStationDetailTabLayout;
    this.actVehicleDetailIvVehicle = actVehicleDetailIvVehicle;
    this.actVehicleDetailTvVehicle = actVehicleDetailTvVehicle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always the layout's own root.
    // Attaching happens afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after the block names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.act_station_detail_pager;
      ViewPager actStationDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailPager == null) {
        break missingId;
      }

      id = R.id.act_station_detail_tab_layout;
      TabLayout actStationDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.act_vehicle_detail_iv_vehicle;
      ImageView actVehicleDetailIvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (actVehicleDetailIvVehicle == null) {
        break missingId;
      }

      id = R.id.act_vehicle_detail_tv_vehicle;
      CustomTextView actVehicleDetailTvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (actVehicleDetailTvVehicle == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A layout whose root is another class throws
      // ClassCastException here, after all child lookups have already passed.
      return new FragmentVehicleDetailBinding((ScrollView) rootView, actStationDetailPager,
          actStationDetailTabLayout, actVehicleDetailIvVehicle, actVehicleDetailTvVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
