/*
 * Binds the fragment_account_info layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order, wraps the included Google Pay button in its own
 * binding, and only then calls the private constructor. If any lookup fails, bind throws instead
 * of returning a partly filled object, so every public field of a returned instance is non-null.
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

public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to LinearLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardType;

  @NonNull
  public final LinearLayout chargingType;

  @NonNull
  public final CustomTextView fragmentSelectChargingTypeTvChargingStationName;

  /**
   * Holds a nested binding for the included layout rather than a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final GooglepayButtonBinding googlePayButton;

  @NonNull
  public final ImageView ivCarChargingDisplay;

  @NonNull
  public final ImageView startChargeView;

  @NonNull
  public final CustomTextView tvCarDetail;

  @NonNull
  public final LinearLayout tvCarType;

  @NonNull
  public final CustomTextView tvCardDetail;

  @NonNull
  public final CustomTextView tvDefaultChargeType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardType, @NonNull LinearLayout chargingType,
      @NonNull CustomTextView fragmentSelectChargingTypeTvChargingStationName,
      @NonNull GooglepayButtonBinding googlePayButton, @NonNull ImageView ivCarChargingDisplay,
      @NonNull ImageView startChargeView, @NonNull CustomTextView tvCarDetail,
      @NonNull LinearLayout tvCarType, @NonNull CustomTextView tvCardDetail,
      @NonNull CustomTextView tvDefaultChargeType) {
    this.rootView = rootView;
    this.cardType = cardType;
    this.chargingType = chargingType;
    this.fragmentSelectChargingTypeTvChargingStationName = fragmentSelectChargingTypeTvChargingStationName;
    this.googlePayButton = googlePayButton;
    this.ivCarChargingDisplay = ivCarChargingDisplay;
    this.startChargeView = startChargeView;
    this.tvCarDetail = tvCarDetail;
    this.tvCarType = tvCarType;
    this.tvCardDetail = tvCardDetail;
    this.tvDefaultChargeType = tvDefaultChargeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, although the root
    // is not attached here.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when a check fails, it still holds the id of the
      // missing view.
      id = R.id.card_type;
      LinearLayout cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.chargingType;
      LinearLayout chargingType = ViewBindings.findChildViewById(rootView, id);
      if (chargingType == null) {
        break missingId;
      }

      id = R.id.fragment_select_charging_type_tv_charging_station_name;
      CustomTextView fragmentSelectChargingTypeTvChargingStationName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectChargingTypeTvChargingStationName == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      // Looked up as a plain View because this id belongs to an included layout that gets its own
      // binding next.
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      GooglepayButtonBinding binding_googlePayButton = GooglepayButtonBinding.bind(googlePayButton);

      id = R.id.iv_car_charging_display;
      ImageView ivCarChargingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCarChargingDisplay == null) {
        break missingId;
      }

      id = R.id.startChargeView;
      ImageView startChargeView = ViewBindings.findChildViewById(rootView, id);
      if (startChargeView == null) {
        break missingId;
      }

      id = R.id.tv_car_detail;
      CustomTextView tvCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDetail == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      LinearLayout tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_card_Detail;
      CustomTextView tvCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDetail == null) {
        break missingId;
      }

      id = R.id.tv_default_charge_type;
      CustomTextView tvDefaultChargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultChargeType == null) {
        break missingId;
      }

      return new FragmentAccountInfoBinding((LinearLayout) rootView, cardType, chargingType,
          fragmentSelectChargingTypeTvChargingStationName, binding_googlePayButton,
          ivCarChargingDisplay, startChargeView, tvCarDetail, tvCarType, tvCardDetail,
          tvDefaultChargeType);
    }
    // Turns the int id into a readable name; for example, a missing card_type gives a message
    // ending in id/card_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
