/*
 * Binds the vehicle-specs layout, a LinearLayout root holding a single RecyclerView exposed as
 * fragSpecsRvDetail. inflate inflates detached, optionally attaches, then calls bind. bind finds
 * the list by id or throws a NullPointerException naming its resource.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class FragmentVehicleSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragSpecsRvDetail;

  /**
   * Reached only from bind, after the RecyclerView has been found, so the field is never null.
   */
  private FragmentVehicleSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragSpecsRvDetail) {
    this.rootView = rootView;
    this.fragSpecsRvDetail = fragSpecsRvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the LinearLayout root rather than the parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSpecsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frag_specs_rv_detail;
      // A RecyclerView-typed lookup, so a view of another class under this id throws
      // ClassCastException instead of breaking to the message below.
      RecyclerView fragSpecsRvDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragSpecsRvDetail == null) {
        break missingId;
      }

      return new FragmentVehicleSpecsBinding((LinearLayout) rootView, fragSpecsRvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
