/*
 * Gives typed access to the fourteen child views of the adapter_charging_points layout plus its
 * RelativeLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. The
 * finished holder keeps only final references, so each one matches exactly one inflated tree.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class AdapterChargingPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adptChargingPtsIvStatus;

  @NonNull
  public final CustomTextView adptChargingPtsTvCost;

  @NonNull
  public final CustomTextView adptChargingPtsTvName;

  @NonNull
  public final ImageView adptChargingPtsTvSpeed;

  @NonNull
  public final CustomTextView adptChargingPtsTvType;

  /**
   * Typed as plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View adptPortsDivider;

  @NonNull
  public final View adptPtsDivider;

  @NonNull
  public final CustomTextView discIndicator;

  @NonNull
  public final CustomTextView discountIndicator;

  @NonNull
  public final LinearLayout llFreeDiscount;

  @NonNull
  public final ImageView orangeArrow;

  @NonNull
  public final LinearLayout rlMainAdapter;

  @NonNull
  public final LinearLayout rowOverlay;

  @NonNull
  public final CustomTextView tvFreeDiscount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterChargingPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adptChargingPtsIvStatus, @NonNull CustomTextView adptChargingPtsTvCost,
      @NonNull CustomTextView adptChargingPtsTvName, @NonNull ImageView adptChargingPtsTvSpeed,
      @NonNull CustomTextView adptChargingPtsTvType, @NonNull View adptPortsDivider,
      @NonNull View adptPtsDivider, @NonNull CustomTextView discIndicator,
      @NonNull CustomTextView discountIndicator, @NonNull LinearLayout llFreeDiscount,
      @NonNull ImageView orangeArrow, @NonNull LinearLayout rlMainAdapter,
      @NonNull LinearLayout rowOverlay, @NonNull CustomTextView tvFreeDiscount) {
    this.rootView = rootView;
    this.adptChargingPtsIvStatus = adptChargingPtsIvStatus;
    this.adptChargingPtsTvCost = adptChargingPtsTvCost;
    this.adptChargingPtsTvName = adptChargingPtsTvName;
    this.adptChargingPtsTvSpeed = adptChargingPtsTvSpeed;
    this.adptChargingPtsTvType = adptChargingPtsTvType;
    this.adptPortsDivider = adptPortsDivider;
    this.adptPtsDivider = adptPtsDivider;
    this.discIndicator = discIndicator;
    this.discountIndicator = discountIndicator;
    this.llFreeDiscount = llFreeDiscount;
    this.orangeArrow = orangeArrow;
    this.rlMainAdapter = rlMainAdapter;
    this.rowOverlay = rowOverlay;
    this.tvFreeDiscount = tvFreeDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChargingPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChargingPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params and returns the
    // inflated root rather than parent, which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.adapter_charging_points, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChargingPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block to the exception below; reaching the
    // return means all fourteen children were found.
    missingId: {
      // Order matters only for the error: with status and cost present but name absent, the break
      // leaves id at R.id.adpt_charging_pts_tv_name, so that name is reported and the later ids
      // are never checked.
      id = R.id.adpt_charging_pts_iv_status;
      ImageView adptChargingPtsIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (adptChargingPtsIvStatus == null) {
        break missingId;
      }

      id = R.id.adpt_charging_pts_tv_cost;
      CustomTextView adptChargingPtsTvCost = ViewBindings.findChildViewById(rootView, id);
      if (adptChargingPtsTvCost == null) {
        break missingId;
      }

      id = R.id.adpt_charging_pts_tv_name;
      CustomTextView adptChargingPtsTvName = ViewBindings.findChildViewById(rootView, id);
      if (adptChargingPtsTvName == null) {
        break missingId;
      }

      id = R.id.adpt_charging_pts_tv_speed;
      ImageView adptChargingPtsTvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adptChargingPtsTvSpeed == null) {
        break missingId;
      }

      id = R.id.adpt_charging_pts_tv_type;
      CustomTextView adptChargingPtsTvType = ViewBindings.findChildViewById(rootView, id);
      if (adptChargingPtsTvType == null) {
        break missingId;
      }

      id = R.id.adpt_ports_divider;
      // Looked up as View, so any view type carrying this id is accepted.
      View adptPortsDivider = ViewBindings.findChildViewById(rootView, id);
      if (adptPortsDivider == null) {
        break missingId;
      }

      id = R.id.adpt_pts_divider;
      View adptPtsDivider = ViewBindings.findChildViewById(rootView, id);
      if (adptPtsDivider == null) {
        break missingId;
      }

      id = R.id.disc_indicator;
      CustomTextView discIndicator = ViewBindings.findChildViewById(rootView, id);
      if (discIndicator == null) {
        break missingId;
      }

      id = R.id.discountIndicator;
      CustomTextView discountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (discountIndicator == null) {
        break missingId;
      }

      id = R.id.ll_free_discount;
      LinearLayout llFreeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llFreeDiscount == null) {
        break missingId;
      }

      id = R.id.orangeArrow;
      ImageView orangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (orangeArrow == null) {
        break missingId;
      }

      id = R.id.rl_main_adapter;
      LinearLayout rlMainAdapter = ViewBindings.findChildViewById(rootView, id);
      if (rlMainAdapter == null) {
        break missingId;
      }

      id = R.id.rowOverlay;
      LinearLayout rowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rowOverlay == null) {
        break missingId;
      }

      id = R.id.tv_free_discount;
      CustomTextView tvFreeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDiscount == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type.
      return new AdapterChargingPointsBinding((RelativeLayout) rootView, adptChargingPtsIvStatus,
          adptChargingPtsTvCost, adptChargingPtsTvName, adptChargingPtsTvSpeed,
          adptChargingPtsTvType, adptPortsDivider, adptPtsDivider, discIndicator, discountIndicator,
          llFreeDiscount, orangeArrow, rlMainAdapter, rowOverlay, tvFreeDiscount);
    }
    // getResourceName gives the package:type/entry form of the id; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
