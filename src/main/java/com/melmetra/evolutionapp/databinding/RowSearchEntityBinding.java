/*
 * Collects four children of the row_search_entity layout under a LinearLayout root: a cost
 * container plus city-station, name and recent-title text views. inflate builds the tree and
 * optionally attaches it before delegating to bind, which resolves the four ids one after another.
 * Each step can break out of the labelled block, so the binding is built only when all four are
 * present, and the exception names whichever one is missing first.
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

public final class RowSearchEntityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.ll_cost, the same id name RowCostDurationBinding uses. Each binding looks
   * up ids only under its own root, so the shared name does not clash.
   */
  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final CustomTextView tvCityStation;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvRecentTitle;

  private RowSearchEntityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCost,
      @NonNull CustomTextView tvCityStation, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvRecentTitle) {
    this.rootView = rootView;
    this.llCost = llCost;
    this.tvCityStation = tvCityStation;
    this.tvName = tvName;
    this.tvRecentTitle = tvRecentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchEntityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_cost, tv_city_station, tv_name, tv_recent_title. For example, if
    // tv_name and tv_recent_title are both absent, the message reports tv_name.
    missingId: {
      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.tv_city_station;
      CustomTextView tvCityStation = ViewBindings.findChildViewById(rootView, id);
      if (tvCityStation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recent_title;
      CustomTextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      // Each found child is passed in constructor order to fill the matching final field.
      return new RowSearchEntityBinding((LinearLayout) rootView, llCost, tvCityStation, tvName,
          tvRecentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
