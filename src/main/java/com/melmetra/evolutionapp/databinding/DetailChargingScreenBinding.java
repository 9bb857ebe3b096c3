/*
 * Binds the ten child views of the detail_charging_screen layout, whose root is a LinearLayout, to
 * typed final fields. Either inflate overload creates that tree and passes it to bind. Bind checks
 * each required id in a fixed order and throws a NullPointerException naming the first one absent;
 * otherwise it returns a binding in which every field is non-null.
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

/**
 * Instances only hold references; the binding itself reads or changes nothing in the views.
 */
public final class DetailChargingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentChargingSessionLlCharged;

  /**
   * Typed RelativeLayout, unlike the LinearLayout beside it. The assignment in bind casts the
   * found view to that type, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout fragmentChargingSessionLlDelivered;

  @NonNull
  public final CustomTextView fragmentChargingSessionTvCharged;

  @NonNull
  public final CustomTextView fragmentChargingSessionTvCharger;

  @NonNull
  public final CustomTextView fragmentChargingSessionTvConnector;

  @NonNull
  public final CustomTextView fragmentChargingSessionTvDelivered;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivCharger;

  @NonNull
  public final ImageView ivDelivered;

  @NonNull
  public final ImageView ivPort;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private DetailChargingScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentChargingSessionLlCharged,
      @NonNull RelativeLayout fragmentChargingSessionLlDelivered,
      @NonNull CustomTextView fragmentChargingSessionTvCharged,
      @NonNull CustomTextView fragmentChargingSessionTvCharger,
      @NonNull CustomTextView fragmentChargingSessionTvConnector,
      @NonNull CustomTextView fragmentChargingSessionTvDelivered, @NonNull ImageView ivAmount,
      @NonNull ImageView ivCharger, @NonNull ImageView ivDelivered, @NonNull ImageView ivPort) {
    this.rootView = rootView;
    this.fragmentChargingSessionLlCharged = fragmentChargingSessionLlCharged;
    this.fragmentChargingSessionLlDelivered = fragmentChargingSessionLlDelivered;
    this.fragmentChargingSessionTvCharged = fragmentChargingSessionTvCharged;
    this.fragmentChargingSessionTvCharger = fragmentChargingSessionTvCharger;
    this.fragmentChargingSessionTvConnector = fragmentChargingSessionTvConnector;
    this.fragmentChargingSessionTvDelivered = fragmentChargingSessionTvDelivered;
    this.ivAmount = ivAmount;
    this.ivCharger = ivCharger;
    this.ivDelivered = ivDelivered;
    this.ivPort = ivPort;
  }

  /**
   * Covariant return, so callers get a LinearLayout directly without casting the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailChargingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that is not attached anywhere and has no parent-derived layout params; the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailChargingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so inflate returns the layout's own root, which bind
    // needs. A non-null parent still supplies layout params matching that container.
    View root = inflater.inflate(R.layout.detail_charging_screen, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the children of rootView through findChildViewById, so the root's own id plays
   * no part. The root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static DetailChargingScreenBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The ten checks run in this order, and each overwrites id first. If, say, the first five
      // views are found and fragment_charging_session_tv_delivered is not, the block breaks with
      // id holding that value, and the four image views after it are never searched.
      id = R.id.fragment_charging_session_ll_charged;
      LinearLayout fragmentChargingSessionLlCharged = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionLlCharged == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_ll_delivered;
      RelativeLayout fragmentChargingSessionLlDelivered = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionLlDelivered == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_tv_charged;
      CustomTextView fragmentChargingSessionTvCharged = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionTvCharged == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_tv_charger;
      CustomTextView fragmentChargingSessionTvCharger = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionTvCharger == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_tv_connector;
      CustomTextView fragmentChargingSessionTvConnector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionTvConnector == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_tv_delivered;
      CustomTextView fragmentChargingSessionTvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionTvDelivered == null) {
        break missingId;
      }

      id = R.id.iv_amount;
      ImageView ivAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount == null) {
        break missingId;
      }

      id = R.id.iv_charger;
      ImageView ivCharger = ViewBindings.findChildViewById(rootView, id);
      if (ivCharger == null) {
        break missingId;
      }

      id = R.id.iv_delivered;
      ImageView ivDelivered = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivered == null) {
        break missingId;
      }

      id = R.id.iv_port;
      ImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      // The cast runs only after all ten children were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DetailChargingScreenBinding((LinearLayout) rootView,
          fragmentChargingSessionLlCharged, fragmentChargingSessionLlDelivered,
          fragmentChargingSessionTvCharged, fragmentChargingSessionTvCharger,
          fragmentChargingSessionTvConnector, fragmentChargingSessionTvDelivered, ivAmount, ivCharger,
          ivDelivered, ivPort);
    }
    // Reached only by a break. The resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
