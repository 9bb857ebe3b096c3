/*
 * Binds the four views of the layout_alert_dialog_cancel_charging layout, one ImageView and three
 * CustomTextViews, to final fields on an object whose root is a FrameLayout. inflate inflates that
 * layout without attaching it, adds it to the parent only on request and passes the root to bind;
 * bind may also be called on a root inflated elsewhere. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutAlertDialogCancelChargingBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the very FrameLayout that bind cast the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView layoutAlertDialogCancelChargingNo;

  @NonNull
  public final CustomTextView layoutAlertDialogCancelChargingYes;

  @NonNull
  public final CustomTextView layoutAlertDialogTvMessage;

  private LayoutAlertDialogCancelChargingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull CustomTextView layoutAlertDialogCancelChargingNo,
      @NonNull CustomTextView layoutAlertDialogCancelChargingYes,
      @NonNull CustomTextView layoutAlertDialogTvMessage) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogCancelChargingNo = layoutAlertDialogCancelChargingNo;
    this.layoutAlertDialogCancelChargingYes = layoutAlertDialogCancelChargingYes;
    this.layoutAlertDialogTvMessage = layoutAlertDialogTvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogCancelChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogCancelChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root rather than the parent,
    // which bind requires; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_alert_dialog_cancel_charging, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogCancelChargingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // R.id.closeBtn is also used by the other dialog bindings; the lookup stays unambiguous
      // because it searches only under this rootView.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_cancel_charging_no;
      CustomTextView layoutAlertDialogCancelChargingNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogCancelChargingNo == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_cancel_charging_yes;
      CustomTextView layoutAlertDialogCancelChargingYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogCancelChargingYes == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_tv_message;
      CustomTextView layoutAlertDialogTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogTvMessage == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass, so a root that is not a FrameLayout
      // surfaces as a ClassCastException here.
      return new LayoutAlertDialogCancelChargingBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogCancelChargingNo, layoutAlertDialogCancelChargingYes,
          layoutAlertDialogTvMessage);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
