/*
 * Maps the layout R.layout.layout_marker_view to a FrameLayout root with a marker ImageView and a
 * count CustomTextView. inflate builds the tree and passes the root to bind, which finds the image
 * and then the count text view and builds the binding only when both exist; otherwise it throws,
 * naming the first missing id. It has the same shape as LayoutMarkerLargeViewBinding, but uses its
 * own layout and ids, so the two cannot bind each other's roots.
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

public final class LayoutMarkerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView layoutMarkerViewIvMarker;

  @NonNull
  public final CustomTextView layoutMarkerViewTvMarkerCount;

  private LayoutMarkerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView layoutMarkerViewIvMarker,
      @NonNull CustomTextView layoutMarkerViewTvMarkerCount) {
    this.rootView = rootView;
    this.layoutMarkerViewIvMarker = layoutMarkerViewIvMarker;
    this.layoutMarkerViewTvMarkerCount = layoutMarkerViewTvMarkerCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root rather than the parent. The root is
    // added below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_marker_view_iv_marker;
      ImageView layoutMarkerViewIvMarker = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerViewIvMarker == null) {
        break missingId;
      }

      id = R.id.layout_marker_view_tv_marker_count;
      CustomTextView layoutMarkerViewTvMarkerCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerViewTvMarkerCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after both lookups
      // succeeded.
      return new LayoutMarkerViewBinding((FrameLayout) rootView, layoutMarkerViewIvMarker,
          layoutMarkerViewTvMarkerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
