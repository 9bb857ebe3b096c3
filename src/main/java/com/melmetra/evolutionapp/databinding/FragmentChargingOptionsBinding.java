/*
 * Holds the views of the charging-options layout, two buttons, two LinearLayouts and two
 * description text views, under a RelativeLayout root. The inflate overloads build the view tree
 * from R.layout.fragment_charging_options and pass it to bind. bind looks up each child by id and
 * returns an instance holding all of them. If any lookup fails, it throws instead, so a caller
 * either gets every field filled or no binding at all.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentChargingOptionsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once, by the constructor. The null checks in bind
   * keep each of them non-null.
   */
  @NonNull
  public final CustomButton fragmentSelectChargingTypeBtnChargeToMax;

  @NonNull
  public final CustomButton fragmentSelectChargingTypeBtnChargeUpTo;

  @NonNull
  public final LinearLayout fragmentSelectChargingTypeLlChargeToMax;

  @NonNull
  public final LinearLayout fragmentSelectChargingTypeLlChargeUpTo;

  @NonNull
  public final CustomTextView selectChargingTypeTvChargetomaxDescription;

  @NonNull
  public final CustomTextView selectChargingTypeTvChargeuptoDescriptionTv;

  /**
   * Private, so bind is the only caller. No instance exists until all six lookups have succeeded.
   */
  private FragmentChargingOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton fragmentSelectChargingTypeBtnChargeToMax,
      @NonNull CustomButton fragmentSelectChargingTypeBtnChargeUpTo,
      @NonNull LinearLayout fragmentSelectChargingTypeLlChargeToMax,
      @NonNull LinearLayout fragmentSelectChargingTypeLlChargeUpTo,
      @NonNull CustomTextView selectChargingTypeTvChargetomaxDescription,
      @NonNull CustomTextView selectChargingTypeTvChargeuptoDescriptionTv) {
    this.rootView = rootView;
    this.fragmentSelectChargingTypeBtnChargeToMax = fragmentSelectChargingTypeBtnChargeToMax;
    this.fragmentSelectChargingTypeBtnChargeUpTo = fragmentSelectChargingTypeBtnChargeUpTo;
    this.fragmentSelectChargingTypeLlChargeToMax = fragmentSelectChargingTypeLlChargeToMax;
    this.fragmentSelectChargingTypeLlChargeUpTo = fragmentSelectChargingTypeLlChargeUpTo;
    this.selectChargingTypeTvChargetomaxDescription = selectChargingTypeTvChargetomaxDescription;
    this.selectChargingTypeTvChargeuptoDescriptionTv = selectChargingTypeTvChargeuptoDescriptionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The root then has no parent, and its layout
    // params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. With true, LayoutInflater
    // returns the parent rather than the layout root, and bind would cast the wrong view; a
    // non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_charging_options, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null stops the search. If both buttons are
      // absent, the error names fragment_select_charging_type_btn_charge_to_max, because it is
      // checked first.
      id = R.id.fragment_select_charging_type_btn_charge_to_max;
      CustomButton fragmentSelectChargingTypeBtnChargeToMax = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeBtnChargeToMax == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_btn_charge_up_to;
      CustomButton fragmentSelectChargingTypeBtnChargeUpTo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeBtnChargeUpTo == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_ll_charge_to_max;
      LinearLayout fragmentSelectChargingTypeLlChargeToMax = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeLlChargeToMax == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_ll_charge_up_to;
      LinearLayout fragmentSelectChargingTypeLlChargeUpTo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeLlChargeUpTo == null) {
        break missingId;
      }

      id = R.id.select_charging_type_tv_chargetomax_description;
      CustomTextView selectChargingTypeTvChargetomaxDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTypeTvChargetomaxDescription == null) {
        break missingId;
      }

      id = R.id.select_charging_type_tv_chargeupto_description_tv;
      CustomTextView selectChargingTypeTvChargeuptoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTypeTvChargeuptoDescriptionTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      // This happens only after every child was found.
      return new FragmentChargingOptionsBinding((RelativeLayout) rootView,
          fragmentSelectChargingTypeBtnChargeToMax, fragmentSelectChargingTypeBtnChargeUpTo,
          fragmentSelectChargingTypeLlChargeToMax, fragmentSelectChargingTypeLlChargeUpTo,
          selectChargingTypeTvChargetomaxDescription, selectChargingTypeTvChargeuptoDescriptionTv);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing first
    // button yields com.melmetra.evolutionapp:id/fragment_select_charging_type_btn_charge_to_max
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
