/*
 * Holds typed references to the close button and message text inside the pop_up_information
 * layout, whose root is a LinearLayout. The one-argument inflate calls the three-argument one,
 * which inflates the layout, attaches it if asked and passes the root to bind. bind finds each
 * required child by id and throws if one is missing, so a returned binding has every field set.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class PopUpInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView tvMessage;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private PopUpInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params. Attaching is done by
    // hand below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_up_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new PopUpInformationBinding((LinearLayout) rootView, closeBtn, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
