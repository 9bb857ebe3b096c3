/*
 * Binds the FrameLayout root of the charger error layout to an action CustomTextView, a close
 * ImageView, a message CustomTextView and a top ImageView. The fields and lookup order match the
 * car error binding, but inflate reads view_charging_session_charger_error, so each class is tied
 * to its own layout. bind checks the four IDs in order and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException with the first missing name.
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
 * A view binding class for the layout file view_charging_session_charger_error.xml.
 */
public final class ViewChargingSessionChargerErrorBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the received root to that type.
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
   * Private, so every instance comes from bind after all four references have been checked.
   */
  private ViewChargingSessionChargerErrorBinding(@NonNull FrameLayout rootView,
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
  public static ViewChargingSessionChargerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingSessionChargerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is added separately below and only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_charging_session_charger_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing child throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewChargingSessionChargerErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step records its ID before searching; if topImageView is the only one missing, id is
      // R.id.topImageView at the break.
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

      // Reached only when all four children exist; a root that is not a FrameLayout then fails the
      // cast with ClassCastException.
      return new ViewChargingSessionChargerErrorBinding((FrameLayout) rootView, actionButton,
          closeBtn, messageView, topImageView);
    }
    // Converts the first missing ID to a package:id/entry name, so the message points to the
    // layout entry rather than to a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
