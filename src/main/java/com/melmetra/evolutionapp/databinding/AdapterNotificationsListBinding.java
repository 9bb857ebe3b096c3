/*
 * Gives typed access to the adapter_notifications_list layout: a CardView root and three
 * CustomTextViews found by id. inflate builds the tree and bind resolves the children, throwing if
 * any one is missing, so a returned holder always has all four views.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class AdapterNotificationsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView tvAdapterNotificationsMessage;

  @NonNull
  public final CustomTextView tvCreatedTime;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private AdapterNotificationsListBinding(@NonNull CardView rootView,
      @NonNull CustomTextView tvAdapterNotificationsMessage,
      @NonNull CustomTextView tvCreatedTime, @NonNull CustomTextView tvStatus) {
    this.rootView = rootView;
    this.tvAdapterNotificationsMessage = tvAdapterNotificationsMessage;
    this.tvCreatedTime = tvCreatedTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the CardView root, then attaches by hand
    // if asked; a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.adapter_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotificationsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order message, created time, status; the first one that returns null
    // breaks out with its id still set.
    missingId: {
      id = R.id.tv_adapter_notifications_message;
      CustomTextView tvAdapterNotificationsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterNotificationsMessage == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      CustomTextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all three children have been found.
      return new AdapterNotificationsListBinding((CardView) rootView, tvAdapterNotificationsMessage,
          tvCreatedTime, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing status view, the message ends with the resource name resolved from
    // R.id.tv_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
