/*
 * Binds the row_discount layout, a LinearLayout root with one text view for the discount. inflate
 * builds the view tree and passes its root to bind, which looks up that single child and either
 * returns the binding or throws.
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

public final class RowDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView discount;

  private RowDiscountBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView discount) {
    this.rootView = rootView;
    this.discount = discount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView instead of through the inflater, so the
    // same bind call covers both attached and detached results.
    View root = inflater.inflate(R.layout.row_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount;
      CustomTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      return new RowDiscountBinding((LinearLayout) rootView, discount);
    }
    // getResourceName turns the failed int id into its package:type/entry form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
