/*
 * Wraps the charging-points layout, whose root is itself a RecyclerView. It inflates
 * R.layout.fragment_charging_points, or takes an existing view through bind, and does no child
 * lookups. So getRoot and fragChargingPointsRv give back the very same RecyclerView object.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melmetra.evolutionapp.R;

public final class FragmentChargingPointsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fragChargingPointsRv;

  private FragmentChargingPointsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fragChargingPointsRv) {
    this.rootView = rootView;
    this.fragChargingPointsRv = fragChargingPointsRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charging_points, parent, false);
    // As in the other bindings, parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingPointsBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. Without this check, a null root would yield a
    // binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the root view is the list. A root of any other type fails here with
    // ClassCastException.
    RecyclerView fragChargingPointsRv = (RecyclerView) rootView;

    return new FragmentChargingPointsBinding((RecyclerView) rootView, fragChargingPointsRv);
  }
}
