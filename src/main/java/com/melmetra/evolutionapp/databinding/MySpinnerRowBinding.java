/*
 * Maps the layout R.layout.my_spinner_row, a LinearLayout root, to a binding with one
 * CustomTextView, spinner_tv. inflate builds the tree and calls bind, which returns the binding if
 * spinner_tv lies below the root and otherwise throws a NullPointerException naming it.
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

public final class MySpinnerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView spinnerTv;

  private MySpinnerRowBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView spinnerTv) {
    this.rootView = rootView;
    this.spinnerTv = spinnerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the row itself. Passing a parent still gives it
    // LayoutParams, and attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.my_spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpinnerRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.spinner_tv;
      CustomTextView spinnerTv = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MySpinnerRowBinding((LinearLayout) rootView, spinnerTv);
    }
    // Only one lookup, so id here is always R.id.spinner_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
