/*
 * Binds the alert_dialog_show_discount layout, a FrameLayout root holding an ImageView and two
 * CustomTextViews, okButton and tvDiscountApplied. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the three ids in order and builds the binding only when
 * each one is found, so a returned instance has no null field.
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

public final class AlertDialogShowDiscountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView okButton;

  @NonNull
  public final CustomTextView tvDiscountApplied;

  private AlertDialogShowDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull CustomTextView okButton,
      @NonNull CustomTextView tvDiscountApplied) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.okButton = okButton;
    this.tvDiscountApplied = tvDiscountApplied;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogShowDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogShowDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachToParent is true, the inflater is told not to attach. The parent only shapes
    // the layout params, and the explicit addView adds the root exactly once.
    View root = inflater.inflate(R.layout.alert_dialog_show_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogShowDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // closeBtn is checked first, so a root missing all three views reports the closeBtn id. The
      // message always names only the first failure.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.okButton;
      CustomTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_discount_applied;
      CustomTextView tvDiscountApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountApplied == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new AlertDialogShowDiscountBinding((FrameLayout) rootView, closeBtn, okButton,
          tvDiscountApplied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
