/*
 * Wraps the disconnect dialog layout: its FrameLayout root and two required text views, the action
 * button and the message. inflate hands the new root to bind, which checks actionButton first and
 * then messageView, and throws on the first one absent. Both public fields are therefore non-null
 * on any binding it returns.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class LayoutAlertDialogDisconnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final CustomTextView messageView;

  private LayoutAlertDialogDisconnectBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView actionButton, @NonNull CustomTextView messageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_dialog_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogDisconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.actionButton;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.messageView;
      CustomTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new LayoutAlertDialogDisconnectBinding((FrameLayout) rootView, actionButton,
          messageView);
    }
    // Reached only by a break, so id holds the failing view's ID. getResourceName turns it into
    // the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
