/*
 * Binds the googlepay_button layout, which exposes no child views; the binding only carries its
 * RelativeLayout root.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmetra.evolutionapp.R;

public final class GooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GooglepayButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglepayButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected explicitly
    // here instead of surfacing later through getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up there is no missing-id path. A root that is not a RelativeLayout
    // throws ClassCastException at this cast.
    return new GooglepayButtonBinding((RelativeLayout) rootView);
  }
}
