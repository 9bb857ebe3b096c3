/*
 * Binds the grid_layout layout, a GridLayout root with two text views for a rate name and a rate
 * price. bind takes the root itself as gridView1, then looks up the two texts in order. It throws
 * a NullPointerException naming the first missing id.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class GridLayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Refers to the same object as rootView, so gridView1 == getRoot() holds for every instance.
   */
  @NonNull
  public final GridLayout gridView1;

  @NonNull
  public final CustomTextView tvRateName;

  @NonNull
  public final CustomTextView tvRatePrice;

  private GridLayoutBinding(@NonNull GridLayout rootView, @NonNull GridLayout gridView1,
      @NonNull CustomTextView tvRateName, @NonNull CustomTextView tvRatePrice) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.tvRateName = tvRateName;
    this.tvRatePrice = tvRatePrice;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here because the root is the grid itself, so it cannot be missing. id is
      // not set before this line, but the next lookup assigns it before any break can occur.
      GridLayout gridView1 = (GridLayout) rootView;

      id = R.id.tv_rate_name;
      CustomTextView tvRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvRateName == null) {
        break missingId;
      }

      id = R.id.tv_rate_price;
      CustomTextView tvRatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePrice == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same reference, which ends up in
      // both rootView and gridView1.
      return new GridLayoutBinding((GridLayout) rootView, gridView1, tvRateName, tvRatePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
