/*
 * Binds fragment_charging_in_area, a RelativeLayout root holding one RecyclerView. inflate builds
 * the tree, and bind finds the RecyclerView by id, returning the binding or throwing a
 * NullPointerException that names the id when the view is absent.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class FragmentChargingInAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentChargingStationsInArea;

  private FragmentChargingInAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentChargingStationsInArea) {
    this.rootView = rootView;
    this.fragmentChargingStationsInArea = fragmentChargingStationsInArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false.
   */
  @NonNull
  public static FragmentChargingInAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingInAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_charging_in_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingInAreaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fragment_charging_stations_in_area;
      // Searches only below the root, so the RecyclerView must be a descendant, not the root
      // itself.
      RecyclerView fragmentChargingStationsInArea = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingStationsInArea == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentChargingInAreaBinding((RelativeLayout) rootView,
          fragmentChargingStationsInArea);
    }
    // With only one lookup, id here is always the RecyclerView's, so the message ends in
    // id/fragment_charging_stations_in_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
