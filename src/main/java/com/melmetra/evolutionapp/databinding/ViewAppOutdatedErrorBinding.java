/*
 * Binds the view_app_outdated_error layout, a FrameLayout root carrying a text action button, a
 * close image, a message text and a top image. inflate builds the tree and calls bind. bind checks
 * the four children in the order actionButton, closeBtn, messageView, topImageView, and returns a
 * binding only when every one is found.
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

public final class ViewAppOutdatedErrorBinding implements ViewBinding {
  /**
   * Unlike the row bindings, this root is a FrameLayout, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CustomTextView; the layout element with id actionButton must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final ImageView topImageView;

  private ViewAppOutdatedErrorBinding(@NonNull FrameLayout rootView,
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
  public static ViewAppOutdatedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppOutdatedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_outdated_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppOutdatedErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // closeBtn is the same id name used by PopUpInformationBinding. Lookups are scoped to this
      // root, so the two do not interfere.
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

      return new ViewAppOutdatedErrorBinding((FrameLayout) rootView, actionButton, closeBtn,
          messageView, topImageView);
    }
    // id still holds the id of the lookup that failed, so getResourceName yields the name of that
    // view; for example, it gives the topImageView entry when only the top image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
