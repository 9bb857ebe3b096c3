/*
 * Binds the layout_alert_dialog_charge_duration layout: a closeBtn ImageView, four NumberPickers
 * and one CustomTextView become final fields on an object rooted at a FrameLayout. inflate
 * inflates the layout detached, adds it to the parent when asked and passes the root to bind. bind
 * looks up the six children in a fixed order and throws a NullPointerException naming the first
 * missing id, so the constructor only ever receives non-null views.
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

public final class LayoutAlertDialogChargeDurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The NumberPicker fields are the views themselves; this class sets no range or value on any of
   * them, leaving that to the caller.
   */
  @NonNull
  public final NumberPicker layoutAlertDialogChargeDurationNpHour;

  @NonNull
  public final NumberPicker layoutAlertDialogChargeDurationNpMinutes;

  @NonNull
  public final CustomTextView layoutAlertDialogChargeDurationStart;

  /**
   * These two pickers are found by the layout_alert_dialog_charge_until_np_hr and _np_min ids.
   * Those differ from the _np_hour and _np_minutes ids used by
   * LayoutAlertDialogChargeUntilBinding, so the two layouts' pickers do not share ids.
   */
  @NonNull
  public final NumberPicker layoutAlertDialogChargeUntilNpHr;

  @NonNull
  public final NumberPicker layoutAlertDialogChargeUntilNpMin;

  private LayoutAlertDialogChargeDurationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull NumberPicker layoutAlertDialogChargeDurationNpHour,
      @NonNull NumberPicker layoutAlertDialogChargeDurationNpMinutes,
      @NonNull CustomTextView layoutAlertDialogChargeDurationStart,
      @NonNull NumberPicker layoutAlertDialogChargeUntilNpHr,
      @NonNull NumberPicker layoutAlertDialogChargeUntilNpMin) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogChargeDurationNpHour = layoutAlertDialogChargeDurationNpHour;
    this.layoutAlertDialogChargeDurationNpMinutes = layoutAlertDialogChargeDurationNpMinutes;
    this.layoutAlertDialogChargeDurationStart = layoutAlertDialogChargeDurationStart;
    this.layoutAlertDialogChargeUntilNpHr = layoutAlertDialogChargeUntilNpHr;
    this.layoutAlertDialogChargeUntilNpMin = layoutAlertDialogChargeUntilNpMin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogChargeDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogChargeDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; when a parent is
    // given, its layout params still apply.
    View root = inflater.inflate(R.layout.layout_alert_dialog_charge_duration, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogChargeDurationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_duration_np_hour;
      NumberPicker layoutAlertDialogChargeDurationNpHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeDurationNpHour == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_duration_np_minutes;
      NumberPicker layoutAlertDialogChargeDurationNpMinutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeDurationNpMinutes == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_duration_start;
      CustomTextView layoutAlertDialogChargeDurationStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeDurationStart == null) {
        break missingId;
      }

      // All six children are required; if the layout lacked the charge_until_np_hr picker, every
      // bind would throw naming that id even though the four earlier lookups had succeeded.
      id = R.id.layout_alert_dialog_charge_until_np_hr;
      NumberPicker layoutAlertDialogChargeUntilNpHr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUntilNpHr == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_until_np_min;
      NumberPicker layoutAlertDialogChargeUntilNpMin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUntilNpMin == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after all six lookups have returned views.
      return new LayoutAlertDialogChargeDurationBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogChargeDurationNpHour, layoutAlertDialogChargeDurationNpMinutes,
          layoutAlertDialogChargeDurationStart, layoutAlertDialogChargeUntilNpHr,
          layoutAlertDialogChargeUntilNpMin);
    }
    // The message is the fixed prefix followed by the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
