/*
 * Binds the fragment_notification_list layout, a FrameLayout root holding a RecyclerView and a
 * LinearLayout, into one object. bind looks up the two children by id in order and builds the
 * instance only if both exist. Otherwise it throws naming the first missing id. inflate inflates
 * the layout, optionally adds it to a parent, and delegates to bind.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentAdapterNotificationList;

  @NonNull
  public final LinearLayout fragmentNotificationsLlEmpty;

  private FragmentNotificationListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentAdapterNotificationList,
      @NonNull LinearLayout fragmentNotificationsLlEmpty) {
    this.rootView = rootView;
    this.fragmentAdapterNotificationList = fragmentAdapterNotificationList;
    this.fragmentNotificationsLlEmpty = fragmentNotificationsLlEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, typed more narrowly than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the root is attached, if at all, by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that lookup's id; only a full pass through both
    // checks reaches the return.
    missingId: {
      id = R.id.fragment_adapter_notification_list;
      RecyclerView fragmentAdapterNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdapterNotificationList == null) {
        break missingId;
      }

      id = R.id.fragment_notifications_ll_empty;
      LinearLayout fragmentNotificationsLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationsLlEmpty == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentNotificationListBinding((FrameLayout) rootView,
          fragmentAdapterNotificationList, fragmentNotificationsLlEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are absent, only fragment_adapter_notification_list is named, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
