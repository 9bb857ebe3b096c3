/*
 * Builds a holder for the adapter_layout_amenities layout, exposing its LinearLayout root, one
 * ImageView and one CustomTextView. inflate produces the tree, and bind resolves the two children
 * by id or throws naming the first absent one.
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

public final class AdapterLayoutAmenitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ltAmenitiesIv;

  @NonNull
  public final CustomTextView ltAmenitiesTvName;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private AdapterLayoutAmenitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ltAmenitiesIv, @NonNull CustomTextView ltAmenitiesTvName) {
    this.rootView = rootView;
    this.ltAmenitiesIv = ltAmenitiesIv;
    this.ltAmenitiesTvName = ltAmenitiesTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root, which is the view bind casts
    // and searches.
    View root = inflater.inflate(R.layout.adapter_layout_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutAmenitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up before the name, so when both are absent the error names
    // lt_amenities_iv.
    missingId: {
      id = R.id.lt_amenities_iv;
      ImageView ltAmenitiesIv = ViewBindings.findChildViewById(rootView, id);
      if (ltAmenitiesIv == null) {
        break missingId;
      }

      id = R.id.lt_amenities_tv_name;
      CustomTextView ltAmenitiesTvName = ViewBindings.findChildViewById(rootView, id);
      if (ltAmenitiesTvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another type.
      return new AdapterLayoutAmenitiesBinding((LinearLayout) rootView, ltAmenitiesIv,
          ltAmenitiesTvName);
    }
    // The message uses the resource name resolved from id, such as the full lt_amenities_tv_name
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
