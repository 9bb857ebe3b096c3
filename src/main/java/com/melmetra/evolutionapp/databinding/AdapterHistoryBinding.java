/*
 * Binds the adapter_history layout to typed fields: the LinearLayout root and five CustomTextViews
 * found by id. Callers either inflate a fresh tree, optionally attached to a parent, or pass an
 * existing root to bind. Both routes end in bind, which fails fast with the first missing id in
 * lookup order.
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

public final class AdapterHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView adptSpecsTvDate;

  @NonNull
  public final CustomTextView adptSpecsTvPrice;

  @NonNull
  public final CustomTextView adptSpecsTvSpeed;

  @NonNull
  public final CustomTextView adptSpecsTvStationName;

  @NonNull
  public final CustomTextView adptSpecsTvTime;

  /**
   * Only bind calls this, after confirming that each of the five views exists.
   */
  private AdapterHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView adptSpecsTvDate, @NonNull CustomTextView adptSpecsTvPrice,
      @NonNull CustomTextView adptSpecsTvSpeed, @NonNull CustomTextView adptSpecsTvStationName,
      @NonNull CustomTextView adptSpecsTvTime) {
    this.rootView = rootView;
    this.adptSpecsTvDate = adptSpecsTvDate;
    this.adptSpecsTvPrice = adptSpecsTvPrice;
    this.adptSpecsTvSpeed = adptSpecsTvSpeed;
    this.adptSpecsTvStationName = adptSpecsTvStationName;
    this.adptSpecsTvTime = adptSpecsTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; attaching is kept separate so that
    // bind receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If all five lookups return non-null, control reaches the return and never the throw below.
    missingId: {
      // With date found but price missing, the break leaves id equal to R.id.adpt_specs_tv_price,
      // so the message names the price view and the later ids are never checked.
      id = R.id.adpt_specs_tv_date;
      CustomTextView adptSpecsTvDate = ViewBindings.findChildViewById(rootView, id);
      if (adptSpecsTvDate == null) {
        break missingId;
      }

      id = R.id.adpt_specs_tv_price;
      CustomTextView adptSpecsTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (adptSpecsTvPrice == null) {
        break missingId;
      }

      id = R.id.adpt_specs_tv_speed;
      CustomTextView adptSpecsTvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adptSpecsTvSpeed == null) {
        break missingId;
      }

      id = R.id.adpt_specs_tv_station_name;
      CustomTextView adptSpecsTvStationName = ViewBindings.findChildViewById(rootView, id);
      if (adptSpecsTvStationName == null) {
        break missingId;
      }

      id = R.id.adpt_specs_tv_time;
      CustomTextView adptSpecsTvTime = ViewBindings.findChildViewById(rootView, id);
      if (adptSpecsTvTime == null) {
        break missingId;
      }

      return new AdapterHistoryBinding((LinearLayout) rootView, adptSpecsTvDate, adptSpecsTvPrice,
          adptSpecsTvSpeed, adptSpecsTvStationName, adptSpecsTvTime);
    }
    // The error is a NullPointerException carrying the resource name, not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
