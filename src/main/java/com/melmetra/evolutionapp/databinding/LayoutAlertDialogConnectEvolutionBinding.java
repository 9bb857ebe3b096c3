/*
 * Inflates the connect dialog layout and holds its root FrameLayout plus the single required
 * GifView found under it. Both inflate overloads funnel into bind, which fails fast with a
 * NullPointerException naming the missing ID instead of returning a binding with a null field.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.melmetra.evolutionapp.R;

public final class LayoutAlertDialogConnectEvolutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifView loaderConnect;

  private LayoutAlertDialogConnectEvolutionBinding(@NonNull FrameLayout rootView,
      @NonNull GifView loaderConnect) {
    this.rootView = rootView;
    this.loaderConnect = loaderConnect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogConnectEvolutionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogConnectEvolutionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters, and attachment happens below. This keeps
    // the returned root equal to the inflated layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_alert_dialog_connect_evolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogConnectEvolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loader_connect;
      GifView loaderConnect = ViewBindings.findChildViewById(rootView, id);
      if (loaderConnect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout, even when
      // the loader view was found.
      return new LayoutAlertDialogConnectEvolutionBinding((FrameLayout) rootView, loaderConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
