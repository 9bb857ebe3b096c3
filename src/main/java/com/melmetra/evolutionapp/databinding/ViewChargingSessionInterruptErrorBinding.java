/*
 * Binds the FrameLayout root of the charging session interrupt error layout to an action
 * CustomTextView, a close ImageView, a message CustomTextView and a top ImageView. Both inflate
 * overloads end in bind, which finds the four IDs in a fixed order and calls the private
 * constructor only when all are present. If any is missing, bind throws a NullPointerException
 * naming the first missing one, and no binding is created.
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
 * A view binding class for the layout file view_charging_session_interrupt_error.xml.
 */
public final class ViewChargingSessionInterruptErrorBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the received root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Stores the references as given; bind has already checked each one for null.
   */
  private ViewChargingSessionInterruptErrorBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView actionButton, @NonNull ImageView closeBtn,
      @NonNull CustomTextView messageView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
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
  public static ViewChargingSessionInterruptErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingSessionInterruptErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the view is added only through the explicit addView
    // below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_charging_session_interrupt_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewChargingSessionInterruptErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, each recording its ID first; if closeBtn is missing, id holds
      // R.id.closeBtn and the actionButton reference is dropped.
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

      // Reached only when all four children were found; a root that is not a FrameLayout fails the
      // cast with ClassCastException.
      return new ViewChargingSessionInterruptErrorBinding((FrameLayout) rootView, actionButton,
          closeBtn, messageView, topImageView);
    }
    // Converts the first missing ID to a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
