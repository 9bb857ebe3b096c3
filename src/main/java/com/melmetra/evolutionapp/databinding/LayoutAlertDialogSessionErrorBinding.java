/*
 * Binds the session-error dialog layout, whose FrameLayout root holds five required children: the
 * close, error and disconnect images, the continue text view and the dialog text view. The inflate
 * overloads build the tree and hand its root to bind, which finds each child in turn. bind returns
 * a binding only when all five are present; otherwise it throws a NullPointerException carrying
 * the resource name of the first one not found.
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

public final class LayoutAlertDialogSessionErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivDialogError;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final CustomTextView layoutAlertDialogSessionErrorContinue;

  @NonNull
  public final CustomTextView tvDialogText;

  private LayoutAlertDialogSessionErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView ivDialogError,
      @NonNull ImageView ivDisconnect, @NonNull CustomTextView layoutAlertDialogSessionErrorContinue,
      @NonNull CustomTextView tvDialogText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivDialogError = ivDialogError;
    this.ivDisconnect = ivDisconnect;
    this.layoutAlertDialogSessionErrorContinue = layoutAlertDialogSessionErrorContinue;
    this.tvDialogText = tvDialogText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogSessionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogSessionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, so bind searches the right tree. Attachment is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_alert_dialog_session_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogSessionErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups run in declaration order. For a layout missing only iv_disconnect, id ends
    // as R.id.iv_disconnect and the message names that resource.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_dialog_error;
      ImageView ivDialogError = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogError == null) {
        break missingId;
      }

      id = R.id.iv_disconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_session_error_continue;
      CustomTextView layoutAlertDialogSessionErrorContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogSessionErrorContinue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      CustomTextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      return new LayoutAlertDialogSessionErrorBinding((FrameLayout) rootView, closeBtn,
          ivDialogError, ivDisconnect, layoutAlertDialogSessionErrorContinue, tvDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
