/*
 * Binds the default charging type layout to typed fields. inflate builds the tree from the layout
 * resource and gives its root to bind, which looks up twelve children by id: four custom buttons,
 * four linear layouts and four custom text views, one of each kind per suffix (duration, to max,
 * until and up to). Any absent child stops bind with an exception naming it, so a returned binding
 * always has all twelve fields filled and a RelativeLayout root.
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

public final class ActivityDefaultChargingTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set only through bind, which casts the given view to RelativeLayout
   * after all twelve lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name is the camel-case form of the id used to find it in bind; for example,
   * fragment_select_charging_type_btn_charge_duration becomes
   * fragmentSelectChargingTypeBtnChargeDuration.
   */
  @NonNull
  public final CustomButton fragmentSelectChargingTypeBtnChargeDuration;

  @NonNull
  public final CustomButton fragmentSelectChargingTypeBtnChargeToMax;

  @NonNull
  public final CustomButton fragmentSelectChargingTypeBtnChargeUntil;

  @NonNull
  public final CustomButton fragmentSelectChargingTypeBtnChargeUpTo;

  @NonNull
  public final LinearLayout fragmentSelectChargingTypeLlChargeDuration;

  @NonNull
  public final LinearLayout fragmentSelectChargingTypeLlChargeToMax;

  @NonNull
  public final LinearLayout fragmentSelectChargingTypeLlChargeUntil;

  @NonNull
  public final LinearLayout fragmentSelectChargingTypeLlChargeUpTo;

  /**
   * The four description fields follow no single pattern: three end in Tv, and the to-max one
   * writes chargetomax as one word, matching the ids used in bind, so check the exact name before
   * referencing one.
   */
  @NonNull
  public final CustomTextView selectChargingTypeTvChargeDurationDescriptionTv;

  @NonNull
  public final CustomTextView selectChargingTypeTvChargetomaxDescription;

  @NonNull
  public final CustomTextView selectChargingTypeTvChargeuntilDescriptionTv;

  @NonNull
  public final CustomTextView selectChargingTypeTvChargeuptoDescriptionTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the arguments are stored as given.
   */
  private ActivityDefaultChargingTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton fragmentSelectChargingTypeBtnChargeDuration,
      @NonNull CustomButton fragmentSelectChargingTypeBtnChargeToMax,
      @NonNull CustomButton fragmentSelectChargingTypeBtnChargeUntil,
      @NonNull CustomButton fragmentSelectChargingTypeBtnChargeUpTo,
      @NonNull LinearLayout fragmentSelectChargingTypeLlChargeDuration,
      @NonNull LinearLayout fragmentSelectChargingTypeLlChargeToMax,
      @NonNull LinearLayout fragmentSelectChargingTypeLlChargeUntil,
      @NonNull LinearLayout fragmentSelectChargingTypeLlChargeUpTo,
      @NonNull CustomTextView selectChargingTypeTvChargeDurationDescriptionTv,
      @NonNull CustomTextView selectChargingTypeTvChargetomaxDescription,
      @NonNull CustomTextView selectChargingTypeTvChargeuntilDescriptionTv,
      @NonNull CustomTextView selectChargingTypeTvChargeuptoDescriptionTv) {
    this.rootView = rootView;
    this.fragmentSelectChargingTypeBtnChargeDuration = fragmentSelectChargingTypeBtnChargeDuration;
    this.fragmentSelectChargingTypeBtnChargeToMax = fragmentSelectChargingTypeBtnChargeToMax;
    this.fragmentSelectChargingTypeBtnChargeUntil = fragmentSelectChargingTypeBtnChargeUntil;
    this.fragmentSelectChargingTypeBtnChargeUpTo = fragmentSelectChargingTypeBtnChargeUpTo;
    this.fragmentSelectChargingTypeLlChargeDuration = fragmentSelectChargingTypeLlChargeDuration;
    this.fragmentSelectChargingTypeLlChargeToMax = fragmentSelectChargingTypeLlChargeToMax;
    this.fragmentSelectChargingTypeLlChargeUntil = fragmentSelectChargingTypeLlChargeUntil;
    this.fragmentSelectChargingTypeLlChargeUpTo = fragmentSelectChargingTypeLlChargeUpTo;
    this.selectChargingTypeTvChargeDurationDescriptionTv = selectChargingTypeTvChargeDurationDescriptionTv;
    this.selectChargingTypeTvChargetomaxDescription = selectChargingTypeTvChargetomaxDescription;
    this.selectChargingTypeTvChargeuntilDescriptionTv = selectChargingTypeTvChargeuntilDescriptionTv;
    this.selectChargingTypeTvChargeuptoDescriptionTv = selectChargingTypeTvChargeuptoDescriptionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultChargingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultChargingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return parent rather than the
    // new root and bind would search the wrong tree. The root is attached by hand afterwards, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_default_charging_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultChargingTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break id still names the failed view. The
      // order of these twelve steps decides which view is reported: a layout lacking both the
      // charge duration button and its linear layout reports only the button.
      id = R.id.fragment_select_charging_type_btn_charge_duration;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the result is assigned to the declared type unchecked, so a view of another class under
      // this id throws a ClassCastException.
      CustomButton fragmentSelectChargingTypeBtnChargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeBtnChargeDuration == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_btn_charge_to_max;
      CustomButton fragmentSelectChargingTypeBtnChargeToMax = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeBtnChargeToMax == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_btn_charge_until;
      CustomButton fragmentSelectChargingTypeBtnChargeUntil = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeBtnChargeUntil == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_btn_charge_up_to;
      CustomButton fragmentSelectChargingTypeBtnChargeUpTo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeBtnChargeUpTo == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_ll_charge_duration;
      LinearLayout fragmentSelectChargingTypeLlChargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeLlChargeDuration == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_ll_charge_to_max;
      LinearLayout fragmentSelectChargingTypeLlChargeToMax = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeLlChargeToMax == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_ll_charge_until;
      LinearLayout fragmentSelectChargingTypeLlChargeUntil = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeLlChargeUntil == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_ll_charge_up_to;
      LinearLayout fragmentSelectChargingTypeLlChargeUpTo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeLlChargeUpTo == null) {
        break missingId;
      }

      id = R.id.select_charging_type_tv_charge_duration_description_tv;
      CustomTextView selectChargingTypeTvChargeDurationDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTypeTvChargeDurationDescriptionTv == null) {
        break missingId;
      }

      id = R.id.select_charging_type_tv_chargetomax_description;
      CustomTextView selectChargingTypeTvChargetomaxDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTypeTvChargetomaxDescription == null) {
        break missingId;
      }

      id = R.id.select_charging_type_tv_chargeuntil_description_tv;
      CustomTextView selectChargingTypeTvChargeuntilDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTypeTvChargeuntilDescriptionTv == null) {
        break missingId;
      }

      id = R.id.select_charging_type_tv_chargeupto_description_tv;
      CustomTextView selectChargingTypeTvChargeuptoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTypeTvChargeuptoDescriptionTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the arguments must stay in the
      // constructor's order, since four views of each type sit side by side and swapping two of
      // the same type would still compile.
      return new ActivityDefaultChargingTypeBinding((RelativeLayout) rootView,
          fragmentSelectChargingTypeBtnChargeDuration, fragmentSelectChargingTypeBtnChargeToMax,
          fragmentSelectChargingTypeBtnChargeUntil, fragmentSelectChargingTypeBtnChargeUpTo,
          fragmentSelectChargingTypeLlChargeDuration, fragmentSelectChargingTypeLlChargeToMax,
          fragmentSelectChargingTypeLlChargeUntil, fragmentSelectChargingTypeLlChargeUpTo,
          selectChargingTypeTvChargeDurationDescriptionTv,
          selectChargingTypeTvChargetomaxDescription, selectChargingTypeTvChargeuntilDescriptionTv,
          selectChargingTypeTvChargeuptoDescriptionTv);
    }
    // Builds the message from the failing id's resource name, such as
    // com.melmetra.evolutionapp:id/fragment_select_charging_type_ll_charge_until, and ends bind
    // with a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
