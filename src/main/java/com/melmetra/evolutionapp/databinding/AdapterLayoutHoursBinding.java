/*
 * Wraps the adapter_layout_hours layout, whose root is itself the single CustomTextView, so no
 * child lookups are needed and both fields refer to the same view.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class AdapterLayoutHoursBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView ltHoursTv;

  /**
   * Both arguments are the same object when built by bind.
   */
  private AdapterLayoutHoursBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView ltHoursTv) {
    this.rootView = rootView;
    this.ltHoursTv = ltHoursTv;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHoursBinding bind(@NonNull View rootView) {
    // Unlike bindings that search children, there is no id to report here, so a null root throws
    // with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    CustomTextView ltHoursTv = (CustomTextView) rootView;

    return new AdapterLayoutHoursBinding((CustomTextView) rootView, ltHoursTv);
  }
}
