/*
 * Wraps the row_cost_duration layout: a LinearLayout root holding a cost container, a cost text
 * and a duration text. Callers either inflate it, optionally attaching it to a parent, or bind an
 * existing view. Both paths end in bind, which resolves the three children in order and stops at
 * the first one that is absent.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class RowCostDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final CustomTextView tvCost;

  @NonNull
  public final CustomTextView tvDuration;

  private RowCostDurationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCost,
      @NonNull CustomTextView tvCost, @NonNull CustomTextView tvDuration) {
    this.rootView = rootView;
    this.llCost = llCost;
    this.tvCost = tvCost;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCostDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCostDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cost_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCostDurationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. id keeps the last id
    // tried, so if tv_cost is missing the message names tv_cost even though ll_cost was found.
    missingId: {
      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      CustomTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      CustomTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of returning.
      return new RowCostDurationBinding((LinearLayout) rootView, llCost, tvCost, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
