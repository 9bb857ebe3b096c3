/*
 * Binds the layout_alert_dialog_charge_until layout: a closeBtn ImageView, three NumberPickers and
 * a CustomTextView become final fields of an object whose root is a FrameLayout. The flow is
 * inflate, then an optional addView on the parent, then bind, which looks up the five children in
 * turn. A null from any lookup stops the sequence and raises a NullPointerException whose message
 * carries the resource name of that id. Otherwise the private constructor stores all five views.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class LayoutAlertDialogChargeUntilBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The picker fields hold only the views; no range, value or formatter is set here.
   */
  @NonNull
  public final NumberPicker layoutAlertDialogChargeUntilNpAmPm;

  @NonNull
  public final NumberPicker layoutAlertDialogChargeUntilNpHour;

  @NonNull
  public final NumberPicker layoutAlertDialogChargeUntilNpMinutes;

  @NonNull
  public final CustomTextView layoutAlertDialogChargeUntilStart;

  private LayoutAlertDialogChargeUntilBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull NumberPicker layoutAlertDialogChargeUntilNpAmPm,
      @NonNull NumberPicker layoutAlertDialogChargeUntilNpHour,
      @NonNull NumberPicker layoutAlertDialogChargeUntilNpMinutes,
      @NonNull CustomTextView layoutAlertDialogChargeUntilStart) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogChargeUntilNpAmPm = layoutAlertDialogChargeUntilNpAmPm;
    this.layoutAlertDialogChargeUntilNpHour = layoutAlertDialogChargeUntilNpHour;
    this.layoutAlertDialogChargeUntilNpMinutes = layoutAlertDialogChargeUntilNpMinutes;
    this.layoutAlertDialogChargeUntilStart = layoutAlertDialogChargeUntilStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogChargeUntilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogChargeUntilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; attachToRoot false keeps the
    // return value as the layout root.
    View root = inflater.inflate(R.layout.layout_alert_dialog_charge_until, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogChargeUntilBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Lookup order is closeBtn, the NpAmPm picker, NpHour, NpMinutes, then the start text, and
      // the first null in that order decides which id the error names.
      id = R.id.layout_alert_dialog_charge_until_np_am_pm;
      NumberPicker layoutAlertDialogChargeUntilNpAmPm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUntilNpAmPm == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_until_np_hour;
      NumberPicker layoutAlertDialogChargeUntilNpHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUntilNpHour == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_until_np_minutes;
      NumberPicker layoutAlertDialogChargeUntilNpMinutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUntilNpMinutes == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_until_start;
      CustomTextView layoutAlertDialogChargeUntilStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUntilStart == null) {
        break missingId;
      }

      // Reached only if all five views were found; the root is cast to FrameLayout here.
      return new LayoutAlertDialogChargeUntilBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogChargeUntilNpAmPm, layoutAlertDialogChargeUntilNpHour,
          layoutAlertDialogChargeUntilNpMinutes, layoutAlertDialogChargeUntilStart);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
