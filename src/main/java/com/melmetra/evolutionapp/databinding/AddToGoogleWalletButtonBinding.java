/*
 * Wraps the add_to_google_wallet_button layout, whose FrameLayout root is the only view kept. No
 * child is looked up here, so bind just casts and wraps the view it is given.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmetra.evolutionapp.R;

public final class AddToGoogleWalletButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AddToGoogleWalletButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGoogleWalletButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToGoogleWalletButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The addView
    // below does the attaching, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.add_to_google_wallet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToGoogleWalletButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddToGoogleWalletButtonBinding((FrameLayout) rootView);
  }
}
