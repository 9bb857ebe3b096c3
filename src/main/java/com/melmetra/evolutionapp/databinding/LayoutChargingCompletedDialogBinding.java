/*
 * Maps the layout R.layout.layout_charging_completed_dialog to three typed fields under a
 * FrameLayout root: an ImageView, a GifView and a CustomButton. Either inflate overload inflates
 * the layout and passes the root to bind, which looks up closeBtn, loader_connect and okButton in
 * that order and builds the binding only when all three exist; otherwise it throws, naming the
 * first absent id.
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

import com.cunoraz.gifview.library.GifView;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;

public final class LayoutChargingCompletedDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final GifView loaderConnect;

  @NonNull
  public final CustomButton okButton;

  private LayoutChargingCompletedDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull GifView loaderConnect, @NonNull CustomButton okButton) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.loaderConnect = loaderConnect;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingCompletedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own XML layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingCompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the FrameLayout that bind expects;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_charging_completed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingCompletedDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.loader_connect;
      // The result is cast to GifView on assignment, so a view with this id of another type fails
      // with ClassCastException, not the missing-view error.
      GifView loaderConnect = ViewBindings.findChildViewById(rootView, id);
      if (loaderConnect == null) {
        break missingId;
      }

      id = R.id.okButton;
      CustomButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutChargingCompletedDialogBinding((FrameLayout) rootView, closeBtn,
          loaderConnect, okButton);
    }
    // id still holds the lookup that failed, so the message names that view, such as
    // "com.melmetra.evolutionapp:id/okButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
