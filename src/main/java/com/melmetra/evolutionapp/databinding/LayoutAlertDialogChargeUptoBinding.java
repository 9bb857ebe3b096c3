/*
 * Inflates the charge-upto dialog layout and resolves three required children into public final
 * fields under a FrameLayout root: a close image, an amount CustomEditText and a start
 * CustomTextView. Callers use either inflate overload, both of which end in bind, or call bind on
 * a root they inflated themselves. bind is the one place the fields are resolved, and it either
 * returns a complete binding or throws.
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
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class LayoutAlertDialogChargeUptoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomEditText layoutAlertDialogChargeUptoEtAmount;

  @NonNull
  public final CustomTextView layoutAlertDialogChargeUptoTvStart;

  private LayoutAlertDialogChargeUptoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn,
      @NonNull CustomEditText layoutAlertDialogChargeUptoEtAmount,
      @NonNull CustomTextView layoutAlertDialogChargeUptoTvStart) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogChargeUptoEtAmount = layoutAlertDialogChargeUptoEtAmount;
    this.layoutAlertDialogChargeUptoTvStart = layoutAlertDialogChargeUptoTvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogChargeUptoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogChargeUptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout's own root rather than the
    // parent. When attachToParent is true the root is added by hand, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_alert_dialog_charge_upto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogChargeUptoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the first view not found.
      // For example, if closeBtn resolves but the amount field does not, the exception message
      // carries the amount field's resource name.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_upto_et_amount;
      CustomEditText layoutAlertDialogChargeUptoEtAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUptoEtAmount == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_charge_upto_tv_start;
      CustomTextView layoutAlertDialogChargeUptoTvStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChargeUptoTvStart == null) {
        break missingId;
      }

      return new LayoutAlertDialogChargeUptoBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogChargeUptoEtAmount, layoutAlertDialogChargeUptoTvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
