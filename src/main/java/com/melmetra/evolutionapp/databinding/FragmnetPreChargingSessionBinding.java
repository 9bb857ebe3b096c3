/*
 * Binds the layout named fragmnet_pre_charging_session, a LinearLayout root whose only bound child
 * is a GifView under the id loader. bind checks for that one view and throws a
 * NullPointerException with its resource name if it is absent. Both inflate overloads route
 * through bind.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.melmetra.evolutionapp.R;

public final class FragmnetPreChargingSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once, from bind, after its null check, so callers can use it without checking again.
   */
  @NonNull
  public final GifView loader;

  private FragmnetPreChargingSessionBinding(@NonNull LinearLayout rootView,
      @NonNull GifView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetPreChargingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetPreChargingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true the code adds it itself, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragmnet_pre_charging_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetPreChargingSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      GifView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another class.
      return new FragmnetPreChargingSessionBinding((LinearLayout) rootView, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
