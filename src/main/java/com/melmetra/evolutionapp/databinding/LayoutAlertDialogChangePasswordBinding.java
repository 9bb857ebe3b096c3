/*
 * Binds the layout_alert_dialog_change_password layout's closeBtn ImageView and two
 * CustomTextViews to final fields, with a FrameLayout root returned by getRoot. inflate creates
 * the view tree, optionally adds it to a parent and delegates to bind. bind checks the three ids
 * in turn and either builds the instance or throws a NullPointerException naming the first absent
 * id.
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

public final class LayoutAlertDialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView layoutAlertDialogChangePasswordContinue;

  @NonNull
  public final CustomTextView message;

  private LayoutAlertDialogChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn,
      @NonNull CustomTextView layoutAlertDialogChangePasswordContinue,
      @NonNull CustomTextView message) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogChangePasswordContinue = layoutAlertDialogChangePasswordContinue;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_alert_dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_change_password_continue;
      CustomTextView layoutAlertDialogChangePasswordContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogChangePasswordContinue == null) {
        break missingId;
      }

      // Checked last, so a missing message view is reported only after closeBtn and the continue
      // view have both been found.
      id = R.id.message;
      CustomTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once every child has been found.
      return new LayoutAlertDialogChangePasswordBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogChangePasswordContinue, message);
    }
    // id holds the last value assigned, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
