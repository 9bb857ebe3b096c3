/*
 * Binds the FrameLayout root of the car error layout to four child views: an action
 * CustomTextView, a close ImageView, a message CustomTextView and a top ImageView. Both inflate
 * overloads end in bind, which checks the four IDs in order and constructs the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing ID.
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
 * A view binding class for the layout file view_charging_session_car_error.xml.
 */
public final class ViewChargingSessionCarErrorBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it once every child has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other public fields, this is final and non-null for any constructed instance.
   */
  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final ImageView topImageView;

  private ViewChargingSessionCarErrorBinding(@NonNull FrameLayout rootView,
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
  public static ViewChargingSessionCarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from the XML at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingSessionCarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that attachment happens only through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_charging_session_car_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewChargingSessionCarErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If actionButton and closeBtn are found but messageView is not, id holds R.id.messageView
      // at the break and the two earlier references are discarded.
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

      // The cast to FrameLayout comes last, so a root of another type fails with
      // ClassCastException only after all four lookups succeed.
      return new ViewChargingSessionCarErrorBinding((FrameLayout) rootView, actionButton, closeBtn,
          messageView, topImageView);
    }
    // Converts the numeric ID to a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
