/*
 * Holds the description and rate text views of the row_discount_rate layout under a LinearLayout
 * root. Both inflate overloads end in bind, and bind can also be called directly on a view that is
 * already inflated. It checks the description first and the rate second, so only a complete
 * binding is returned.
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

public final class RowDiscountRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvDiscountDescription;

  @NonNull
  public final CustomTextView tvDiscountRate;

  private RowDiscountRateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvDiscountDescription, @NonNull CustomTextView tvDiscountRate) {
    this.rootView = rootView;
    this.tvDiscountDescription = tvDiscountDescription;
    this.tvDiscountRate = tvDiscountRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDiscountRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDiscountRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_discount_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDiscountRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order; with both views missing, the error reports
      // tv_discount_description because it is checked first.
      id = R.id.tv_discount_description;
      CustomTextView tvDiscountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      CustomTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      return new RowDiscountRateBinding((LinearLayout) rootView, tvDiscountDescription,
          tvDiscountRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is reported as a NullPointerException rather than left as a null
    // field, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
