/*
 * Binds the layout_alert_dialog_charge_to_max layout's closeBtn ImageView and its one
 * CustomTextView to final fields, rooted at a FrameLayout. inflate creates the view detached,
 * optionally adds it to the given parent and calls bind. bind requires both ids to resolve and
 * otherwise throws a NullPointerException naming the missing one.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class LayoutAlertDialogChargeToMaxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView layoutAlertDialogChargeToMaxStart;

  private LayoutAlertDialogChargeToMaxBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn,
      @NonNull CustomTextView layoutAlertDialogChargeToMaxStart) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogChargeToMaxStart = layoutAlertDialogChargeToMaxStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogChargeToMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogChargeToMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_alert_dialog_charge_to_max, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogChargeToMaxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // closeBtn is checked first, so if both views are missing the error names closeBtn.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_to_max_start;
      CustomTextView layoutAlertDialogChargeToMaxStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeToMaxStart == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new LayoutAlertDialogChargeToMaxBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogChargeToMaxStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
