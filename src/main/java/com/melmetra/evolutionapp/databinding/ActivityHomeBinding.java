/*
 * Binds the home layout, whose root is a CoordinatorLayout, to typed fields. inflate builds the
 * tree and hands its root to bind. bind casts the root first, then finds four children by id,
 * throwing with the missing view's name when one is absent.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; actHomeView is set to this same object, since bind passes the cast root
   * twice.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout actHomeView;

  @NonNull
  public final CustomTextView chargeTextView;

  @NonNull
  public final LinearLayout chargingIndicatorLayout;

  @NonNull
  public final CustomLinearLayout linearLayout;

  /**
   * A FrameLayout found by id below the root, so it is never the root itself.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout actHomeView, @NonNull CustomTextView chargeTextView,
      @NonNull LinearLayout chargingIndicatorLayout, @NonNull CustomLinearLayout linearLayout,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.actHomeView = actHomeView;
    this.chargeTextView = chargeTextView;
    this.chargingIndicatorLayout = chargingIndicatorLayout;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; the root is added to parent
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a CoordinatorLayout throws
    // a ClassCastException before any missing child can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, chargeTextView first, and id is set before each one so the
      // break leaves it naming the view that was not found.
      id = R.id.chargeTextView;
      CustomTextView chargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTextView == null) {
        break missingId;
      }

      id = R.id.chargingIndicatorLayout;
      LinearLayout chargingIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CustomLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ActivityHomeBinding((CoordinatorLayout) rootView, rootView1, chargeTextView,
          chargingIndicatorLayout, linearLayout, rootLayout);
    }
    // getResourceName turns that id into a name such as com.melmetra.evolutionapp:id/rootLayout
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
