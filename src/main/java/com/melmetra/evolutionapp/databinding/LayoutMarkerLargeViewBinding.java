/*
 * Maps the layout R.layout.layout_marker_large_view to a FrameLayout root holding a marker
 * ImageView and a CustomTextView for a count. Either inflate overload inflates the layout and
 * hands the root to bind, which finds the image, then the text view, and constructs the binding
 * only when both exist. Its fields match LayoutMarkerViewBinding one for one, but it uses a
 * different layout and different ids, so a root from one cannot be bound by the other.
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

public final class LayoutMarkerLargeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView layoutMarkerLargeViewIvMarker;

  @NonNull
  public final CustomTextView layoutMarkerLargeViewTvMarkerCount;

  private LayoutMarkerLargeViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView layoutMarkerLargeViewIvMarker,
      @NonNull CustomTextView layoutMarkerLargeViewTvMarkerCount) {
    this.rootView = rootView;
    this.layoutMarkerLargeViewIvMarker = layoutMarkerLargeViewIvMarker;
    this.layoutMarkerLargeViewTvMarkerCount = layoutMarkerLargeViewTvMarkerCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerLargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's XML layout attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerLargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker_large_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerLargeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_marker_large_view_iv_marker;
      // If rootView is not a ViewGroup nothing is found, and bind throws naming this first id.
      ImageView layoutMarkerLargeViewIvMarker = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerLargeViewIvMarker == null) {
        break missingId;
      }

      id = R.id.layout_marker_large_view_tv_marker_count;
      CustomTextView layoutMarkerLargeViewTvMarkerCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerLargeViewTvMarkerCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutMarkerLargeViewBinding((FrameLayout) rootView, layoutMarkerLargeViewIvMarker,
          layoutMarkerLargeViewTvMarkerCount);
    }
    // When the image is found but the count is not, id here is
    // layout_marker_large_view_tv_marker_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
