/*
 * Binds the FrameLayout root of the zombie variant of the connection lost error layout to four
 * child views. These are an abort CustomTextView, a close ImageView, a message CustomTextView and
 * a top ImageView. Compared with the non-zombie binding it has no actionButton, so its layout need
 * not declare one. bind checks the four IDs in order and builds the instance only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

/**
 * A view binding class for the layout file view_charging_session_connection_lost_error_zombie.xml.
 */
public final class ViewChargingSessionConnectionLostErrorZombieBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type after finding every child.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only action control bound here; it is non-null in any constructed instance.
   */
  @NonNull
  public final CustomTextView actionAbort;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so bind is the sole way to obtain an instance.
   */
  private ViewChargingSessionConnectionLostErrorZombieBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView actionAbort, @NonNull ImageView closeBtn,
      @NonNull CustomTextView messageView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.actionAbort = actionAbort;
    this.closeBtn = closeBtn;
    this.messageView = messageView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingSessionConnectionLostErrorZombieBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingSessionConnectionLostErrorZombieBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view is added below by hand, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_charging_session_connection_lost_error_zombie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewChargingSessionConnectionLostErrorZombieBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If actionAbort itself is missing, the block exits at once with id equal to
      // R.id.actionAbort and none of the later lookups run.
      id = R.id.actionAbort;
      CustomTextView actionAbort = ViewBindings.findChildViewById(rootView, id);
      if (actionAbort == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.messageView;
      CustomTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step; a root of another type fails here with
      // ClassCastException.
      return new ViewChargingSessionConnectionLostErrorZombieBinding((FrameLayout) rootView,
          actionAbort, closeBtn, messageView, topImageView);
    }
    // Turns the ID that caused the break into a package:id/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
