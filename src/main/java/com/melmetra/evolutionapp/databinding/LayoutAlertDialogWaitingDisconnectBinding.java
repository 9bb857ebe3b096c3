/*
 * Binds the waiting-disconnect dialog layout: a FrameLayout root and one required ImageView. Both
 * inflate overloads defer to bind, which locates the image by ID and throws a NullPointerException
 * naming that ID when it is absent. A returned binding therefore always has a non-null image
 * field.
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

public final class LayoutAlertDialogWaitingDisconnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView layoutWaitingDisconnectIvIcon;

  /**
   * Stores the root and image as given; construction is private so that only bind can supply views
   * it has checked.
   */
  private LayoutAlertDialogWaitingDisconnectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView layoutWaitingDisconnectIvIcon) {
    this.rootView = rootView;
    this.layoutWaitingDisconnectIvIcon = layoutWaitingDisconnectIvIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogWaitingDisconnectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogWaitingDisconnectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. When attachToParent
    // is true it is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_alert_dialog_waiting_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogWaitingDisconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_waiting_disconnect_iv_icon;
      ImageView layoutWaitingDisconnectIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingDisconnectIvIcon == null) {
        break missingId;
      }

      return new LayoutAlertDialogWaitingDisconnectBinding((FrameLayout) rootView,
          layoutWaitingDisconnectIvIcon);
    }
    // With only one lookup, id here can only be the image's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
