/*
 * Binds the FrameLayout root of the connection lost error layout to five child views. These are
 * abort and action CustomTextViews, a close ImageView, a message CustomTextView and a top
 * ImageView. Unlike the single-action error bindings, it has two action controls, and bind
 * requires both. bind checks the five IDs in order, starting with actionAbort, and constructs the
 * binding only when all five exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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
 * A view binding class for the layout file view_charging_session_connection_lost_error.xml.
 */
public final class ViewChargingSessionConnectionLostErrorBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the received root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Present alongside actionButton; a layout lacking either one fails in bind.
   */
  @NonNull
  public final CustomTextView actionAbort;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Only bind calls this, after confirming that every view is non-null.
   */
  private ViewChargingSessionConnectionLostErrorBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView actionAbort, @NonNull CustomTextView actionButton,
      @NonNull ImageView closeBtn, @NonNull CustomTextView messageView,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.actionAbort = actionAbort;
    this.actionButton = actionButton;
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
  public static ViewChargingSessionConnectionLostErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so root layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingSessionConnectionLostErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false and attachment is done by hand below; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_charging_session_connection_lost_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so on a missing view the root is left attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewChargingSessionConnectionLostErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // actionAbort is checked first; if only actionButton is missing, id holds R.id.actionButton
      // and the actionAbort reference found earlier is dropped.
      id = R.id.actionAbort;
      CustomTextView actionAbort = ViewBindings.findChildViewById(rootView, id);
      if (actionAbort == null) {
        break missingId;
      }

      id = R.id.actionButton;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      // The root cast is the final step, so a non-FrameLayout root fails with ClassCastException
      // only after all five lookups succeed.
      return new ViewChargingSessionConnectionLostErrorBinding((FrameLayout) rootView, actionAbort,
          actionButton, closeBtn, messageView, topImageView);
    }
    // Converts the first missing numeric ID to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
