/*
 * Holds typed references to the views of the fragment_discount_info layout so callers can reach
 * them without their own id lookups. Callers get an instance from one of the two inflate methods,
 * which build the view tree and pass its root to bind, or they call bind directly on a tree that
 * already exists. bind looks up each required child by id, stops at the first one it cannot find
 * and throws, and otherwise hands every view to the private constructor. The instance keeps no
 * state beyond these final references, which are all fixed once bind returns.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentDiscountInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a tree with
   * a different root type fails with a ClassCastException once all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView chargingStationText;

  @NonNull
  public final CustomTextView chargingStationValue;

  @NonNull
  public final CustomTextView discountText;

  @NonNull
  public final CustomTextView discountValue;

  @NonNull
  public final CustomTextView expDate;

  @NonNull
  public final CustomTextView expDateValue;

  @NonNull
  public final CustomTextView nameTv;

  @NonNull
  public final CustomTextView nameValue;

  /**
   * Declared as a plain TextView, unlike the other text fields, so only TextView members are
   * available on it without a cast.
   */
  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * keeps the NonNull fields true.
   */
  private FragmentDiscountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView chargingStationText, @NonNull CustomTextView chargingStationValue,
      @NonNull CustomTextView discountText, @NonNull CustomTextView discountValue,
      @NonNull CustomTextView expDate, @NonNull CustomTextView expDateValue,
      @NonNull CustomTextView nameTv, @NonNull CustomTextView nameValue, @NonNull TextView textView) {
    this.rootView = rootView;
    this.chargingStationText = chargingStationText;
    this.chargingStationValue = chargingStationValue;
    this.discountText = discountText;
    this.discountValue = discountValue;
    this.expDate = expDate;
    this.expDateValue = expDateValue;
    this.nameTv = nameTv;
    this.nameValue = nameValue;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // attributes on the root are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and adds the view by hand, so the returned root is
    // the layout's own root rather than parent, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_discount_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null one this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a lookup returns null and the
    // block is left, id still names the view that was not found. For example, a missing
    // discountValue leaves id at R.id.discountValue, and the five later lookups never run.
    missingId: {
      id = R.id.chargingStationText;
      CustomTextView chargingStationText = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationText == null) {
        break missingId;
      }

      id = R.id.chargingStationValue;
      CustomTextView chargingStationValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationValue == null) {
        break missingId;
      }

      id = R.id.discountText;
      CustomTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discountValue;
      CustomTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.expDate;
      CustomTextView expDate = ViewBindings.findChildViewById(rootView, id);
      if (expDate == null) {
        break missingId;
      }

      id = R.id.expDateValue;
      CustomTextView expDateValue = ViewBindings.findChildViewById(rootView, id);
      if (expDateValue == null) {
        break missingId;
      }

      id = R.id.nameTv;
      CustomTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nameValue;
      CustomTextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentDiscountInfoBinding((RelativeLayout) rootView, chargingStationText,
          chargingStationValue, discountText, discountValue, expDate, expDateValue, nameTv,
          nameValue, textView);
    }
    // Turns the numeric id into its resource name for the message, in the package, type and entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
