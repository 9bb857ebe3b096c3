/*
 * Binds the charging-type selection layout, whose root is a RelativeLayout, to fourteen typed view
 * fields. inflate loads the layout, attaches the root to a parent only on request, and calls bind.
 * bind finds each view beneath the root in a fixed order and stops at the first absent one with an
 * exception naming its id; a view of the wrong class instead fails the cast at its own assignment.
 * The views mix layouts, a progress bar, images, custom text views and a platform Button.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

/**
 * Built only by bind, so all fourteen view fields are non-null and never reassigned.
 */
public final class FragmentSelectChargingTypeBinding implements ViewBinding {
  /**
   * A RelativeLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final CustomTextView chargingTypeView;

  @NonNull
  public final CustomTextView fragmentSelectChargingTypeTvChargingStationConnectorName;

  @NonNull
  public final CustomTextView fragmentSelectChargingTypeTvChargingStationName;

  @NonNull
  public final ImageView ivCarChargingDisplay;

  @NonNull
  public final ImageView ivCcChargingDisplay;

  @NonNull
  public final LinearLayout llCardNumber;

  @NonNull
  public final LinearLayout llDiscountNote;

  @NonNull
  public final LinearLayout llFreeCharging;

  /**
   * A platform Button rather than CustomButton, so its lookup casts to android.widget.Button.
   */
  @NonNull
  public final Button startChargeView;

  @NonNull
  public final CustomTextView tvCarType;

  @NonNull
  public final CustomTextView tvCardType;

  @NonNull
  public final CustomTextView tvDiscountNote;

  /**
   * Root first, then the views in bind's lookup order; several neighbours share a type, such as
   * the three adjacent LinearLayouts, so a swapped argument compiles but binds the wrong view.
   */
  private FragmentSelectChargingTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ProgressBar bottomProgress,
      @NonNull CustomTextView chargingTypeView,
      @NonNull CustomTextView fragmentSelectChargingTypeTvChargingStationConnectorName,
      @NonNull CustomTextView fragmentSelectChargingTypeTvChargingStationName,
      @NonNull ImageView ivCarChargingDisplay, @NonNull ImageView ivCcChargingDisplay,
      @NonNull LinearLayout llCardNumber, @NonNull LinearLayout llDiscountNote,
      @NonNull LinearLayout llFreeCharging, @NonNull Button startChargeView,
      @NonNull CustomTextView tvCarType, @NonNull CustomTextView tvCardType,
      @NonNull CustomTextView tvDiscountNote) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomProgress = bottomProgress;
    this.chargingTypeView = chargingTypeView;
    this.fragmentSelectChargingTypeTvChargingStationConnectorName = fragmentSelectChargingTypeTvChargingStationConnectorName;
    this.fragmentSelectChargingTypeTvChargingStationName = fragmentSelectChargingTypeTvChargingStationName;
    this.ivCarChargingDisplay = ivCarChargingDisplay;
    this.ivCcChargingDisplay = ivCcChargingDisplay;
    this.llCardNumber = llCardNumber;
    this.llDiscountNote = llDiscountNote;
    this.llFreeCharging = llFreeCharging;
    this.startChargeView = startChargeView;
    this.tvCarType = tvCarType;
    this.tvCardType = tvCardType;
    this.tvDiscountNote = tvDiscountNote;
  }

  /**
   * Same RelativeLayout that bind was given, with the narrower return type saving callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectChargingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectChargingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; the parent only supplies layout params,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_select_charging_type, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; that cast comes only after all fourteen lookups succeed, so
   * a wrong root type shows up as ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static FragmentSelectChargingTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if ll_discount_note is absent, the first eight lookups succeed, id is left at
    // that ninth id, and the break skips the last five.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomProgress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.chargingTypeView;
      CustomTextView chargingTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chargingTypeView == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_tv_charging_station_connector_name;
      CustomTextView fragmentSelectChargingTypeTvChargingStationConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeTvChargingStationConnectorName == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_tv_charging_station_name;
      CustomTextView fragmentSelectChargingTypeTvChargingStationName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeTvChargingStationName == null) {
        break missingId;
      }

      id = R.id.iv_car_charging_display;
      ImageView ivCarChargingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCarChargingDisplay == null) {
        break missingId;
      }

      id = R.id.iv_cc_charging_display;
      ImageView ivCcChargingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCcChargingDisplay == null) {
        break missingId;
      }

      id = R.id.ll_card_number;
      LinearLayout llCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.ll_discount_note;
      LinearLayout llDiscountNote = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountNote == null) {
        break missingId;
      }

      id = R.id.ll_free_charging;
      LinearLayout llFreeCharging = ViewBindings.findChildViewById(rootView, id);
      if (llFreeCharging == null) {
        break missingId;
      }

      id = R.id.startChargeView;
      // The found view must be a Button or a subclass of it, or this assignment throws
      // ClassCastException.
      Button startChargeView = ViewBindings.findChildViewById(rootView, id);
      if (startChargeView == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      CustomTextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      CustomTextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_discount_note;
      CustomTextView tvDiscountNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountNote == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new FragmentSelectChargingTypeBinding((RelativeLayout) rootView, bottomBar,
          bottomProgress, chargingTypeView, fragmentSelectChargingTypeTvChargingStationConnectorName,
          fragmentSelectChargingTypeTvChargingStationName, ivCarChargingDisplay,
          ivCcChargingDisplay, llCardNumber, llDiscountNote, llFreeCharging, startChargeView,
          tvCarType, tvCardType, tvDiscountNote);
    }
    // Turns the failing id into its resource name for a readable message; every break follows an
    // assignment, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
