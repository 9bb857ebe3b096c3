/*
 * Holds the RelativeLayout root of the adapter_specs layout and the label and value
 * CustomTextViews under it. inflate creates the tree, and bind finds both text views by id or
 * throws naming the missing one.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class AdapterSpecsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView adptSpecsTvLabel;

  @NonNull
  public final CustomTextView adptSpecsTvValue;

  /**
   * Called only from bind, once both text views are known to be non-null.
   */
  private AdapterSpecsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView adptSpecsTvLabel, @NonNull CustomTextView adptSpecsTvValue) {
    this.rootView = rootView;
    this.adptSpecsTvLabel = adptSpecsTvLabel;
    this.adptSpecsTvValue = adptSpecsTvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new RelativeLayout root that bind casts;
    // attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the label is missing, the value is never looked up, and id still holds
    // R.id.adpt_specs_tv_label for the message.
    missingId: {
      id = R.id.adpt_specs_tv_label;
      CustomTextView adptSpecsTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (adptSpecsTvLabel == null) {
        break missingId;
      }

      id = R.id.adpt_specs_tv_value;
      CustomTextView adptSpecsTvValue = ViewBindings.findChildViewById(rootView, id);
      if (adptSpecsTvValue == null) {
        break missingId;
      }

      return new AdapterSpecsBinding((RelativeLayout) rootView, adptSpecsTvLabel, adptSpecsTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
