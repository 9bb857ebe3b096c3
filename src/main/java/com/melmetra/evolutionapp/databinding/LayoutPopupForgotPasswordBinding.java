/*
 * Maps the layout R.layout.layout_popup_forgot_password to a FrameLayout root with an ImageView,
 * closeBtn, and a CustomTextView, popup_continue. inflate builds the tree and calls bind, which
 * looks up closeBtn and then popup_continue and builds the binding only if both exist; otherwise
 * it throws a NullPointerException with the first missing resource name.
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

public final class LayoutPopupForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView popupContinue;

  private LayoutPopupForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull CustomTextView popupContinue) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.popupContinue = popupContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so no LayoutParams come from the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_popup_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // R.id.closeBtn is also looked up by other bindings here, but each search is limited to the
      // descendants of the rootView passed in.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.popup_continue;
      CustomTextView popupContinue = ViewBindings.findChildViewById(rootView, id);
      if (popupContinue == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root.
      return new LayoutPopupForgotPasswordBinding((FrameLayout) rootView, closeBtn, popupContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
