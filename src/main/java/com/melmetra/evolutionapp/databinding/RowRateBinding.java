/*
 * Exposes the grid layout and header text of the row_rate layout, whose root is a LinearLayout.
 * Inflation and binding follow one path: inflate creates the tree, optionally adds it to the
 * parent, and calls bind. bind requires both children and throws, naming the first one it cannot
 * find.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class RowRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an android.widget.GridLayout; a layout element of another class would make the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final CustomTextView tvHeaderName;

  private RowRateBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull CustomTextView tvHeaderName) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_rate, parent, false);
    // Only this branch attaches the view, and it dereferences parent, so a null parent with
    // attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      CustomTextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new RowRateBinding((LinearLayout) rootView, gridLayout, tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
