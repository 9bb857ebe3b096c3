/*
 * Binds the spinner_card_charging_view layout, a LinearLayout root holding an image and a text
 * view. Callers get the binding from inflate or from bind on an existing view. Both require the
 * image first and the text second, and throw with the missing id's resource name if either lookup
 * returns null.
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

public final class SpinnerCardChargingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCcImage;

  @NonNull
  public final CustomTextView tvCarSpinner;

  private SpinnerCardChargingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCcImage, @NonNull CustomTextView tvCarSpinner) {
    this.rootView = rootView;
    this.dialogCcImage = dialogCcImage;
    this.tvCarSpinner = tvCarSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCardChargingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is detached and must be added to a
    // container by the caller to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCardChargingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_card_charging_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCardChargingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cc_image;
      // The lookup returns null rather than throwing when the id is absent, which is why each
      // result is checked before going on.
      ImageView dialogCcImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCcImage == null) {
        break missingId;
      }

      id = R.id.tv_car_spinner;
      CustomTextView tvCarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSpinner == null) {
        break missingId;
      }

      // rootView itself is kept as the root, and the children found above are held alongside it.
      return new SpinnerCardChargingViewBinding((LinearLayout) rootView, dialogCcImage,
          tvCarSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
