/*
 * Binds the user detail sign-up screen: a ScrollView root holding spinners, the RelativeLayout
 * rows around them, two LinearLayout sections, a checkbox, next and skip controls, and a toolbar.
 * bind walks sixteen ids in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name. Once the toolbar view is found, bind wraps it
 * in its own ToolbarBinding. Only then does it build the object. Both inflate overloads end in
 * bind, and getRoot returns the ScrollView.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ActivityUserDetailSignUpBinding implements ViewBinding {
  /**
   * The outer ScrollView passed to bind and returned by getRoot; it is a different view from the
   * public rootView field.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final CustomButton actSignUpNext;

  @NonNull
  public final CustomTextView actSignUpSkip;

  @NonNull
  public final CheckBox actUserDetailCbDefault;

  @NonNull
  public final AppCompatSpinner actUserDetailChargeTypes;

  @NonNull
  public final AppCompatSpinner actUserDetailEv;

  @NonNull
  public final LinearLayout actUserDetailLlAddress;

  @NonNull
  public final LinearLayout actUserDetailLlCar;

  @NonNull
  public final AppCompatSpinner actUserDetailModel;

  @NonNull
  public final RelativeLayout actUserDetailRlChargeType;

  @NonNull
  public final RelativeLayout actUserDetailRlEv;

  @NonNull
  public final RelativeLayout actUserDetailRlModel;

  @NonNull
  public final RelativeLayout actUserDetailRlYear;

  @NonNull
  public final AppCompatSpinner actUserDetailYear;

  /**
   * A RelativeLayout child found by the id rootView, not the ScrollView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatSpinner spinnerDummy;

  /**
   * Holds a nested binding rather than a view: bind finds the toolbar view by id and stores the
   * result of ToolbarBinding.bind for it, so access goes through that binding's members.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind after all sixteen lookups have succeeded.
   */
  private ActivityUserDetailSignUpBinding(@NonNull ScrollView root,
      @NonNull CustomButton actSignUpNext, @NonNull CustomTextView actSignUpSkip,
      @NonNull CheckBox actUserDetailCbDefault,
      @NonNull AppCompatSpinner actUserDetailChargeTypes,
      @NonNull AppCompatSpinner actUserDetailEv, @NonNull LinearLayout actUserDetailLlAddress,
      @NonNull LinearLayout actUserDetailLlCar, @NonNull AppCompatSpinner actUserDetailModel,
      @NonNull RelativeLayout actUserDetailRlChargeType,
      @NonNull RelativeLayout actUserDetailRlEv, @NonNull RelativeLayout actUserDetailRlModel,
      @NonNull RelativeLayout actUserDetailRlYear, @NonNull AppCompatSpinner actUserDetailYear,
      @NonNull RelativeLayout rootView, @NonNull AppCompatSpinner spinnerDummy,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.actSignUpNext = actSignUpNext;
    this.actSignUpSkip = actSignUpSkip;
    this.actUserDetailCbDefault = actUserDetailCbDefault;
    this.actUserDetailChargeTypes = actUserDetailChargeTypes;
    this.actUserDetailEv = actUserDetailEv;
    this.actUserDetailLlAddress = actUserDetailLlAddress;
    this.actUserDetailLlCar = actUserDetailLlCar;
    this.actUserDetailModel = actUserDetailModel;
    this.actUserDetailRlChargeType = actUserDetailRlChargeType;
    this.actUserDetailRlEv = actUserDetailRlEv;
    this.actUserDetailRlModel = actUserDetailRlModel;
    this.actUserDetailRlYear = actUserDetailRlYear;
    this.actUserDetailYear = actUserDetailYear;
    this.rootView = rootView;
    this.spinnerDummy = spinnerDummy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserDetailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; the explicit addView below means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_detail_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, and the first null jumps to the throw; if next and skip were
   * both absent, the message would name act_sign_up_next because it is checked first.
   */
  @NonNull
  public static ActivityUserDetailSignUpBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.act_sign_up_next;
      CustomButton actSignUpNext = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpNext == null) {
        break missingId;
      }

      id = R.id.act_sign_up_skip;
      CustomTextView actSignUpSkip = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpSkip == null) {
        break missingId;
      }

      id = R.id.act_user_detail_cb_default;
      CheckBox actUserDetailCbDefault = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailCbDefault == null) {
        break missingId;
      }

      id = R.id.act_user_detail_charge_types;
      // Each typed assignment casts the found view, so a view with a matching id but another class
      // throws ClassCastException instead of the missing-view exception.
      AppCompatSpinner actUserDetailChargeTypes = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailChargeTypes == null) {
        break missingId;
      }

      id = R.id.act_user_detail_ev;
      AppCompatSpinner actUserDetailEv = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailEv == null) {
        break missingId;
      }

      id = R.id.act_user_detail_ll_address;
      LinearLayout actUserDetailLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailLlAddress == null) {
        break missingId;
      }

      id = R.id.act_user_detail_ll_car;
      LinearLayout actUserDetailLlCar = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailLlCar == null) {
        break missingId;
      }

      id = R.id.act_user_detail_model;
      AppCompatSpinner actUserDetailModel = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailModel == null) {
        break missingId;
      }

      id = R.id.act_user_detail_rl_charge_type;
      RelativeLayout actUserDetailRlChargeType = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailRlChargeType == null) {
        break missingId;
      }

      id = R.id.act_user_detail_rl_ev;
      RelativeLayout actUserDetailRlEv = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailRlEv == null) {
        break missingId;
      }

      id = R.id.act_user_detail_rl_model;
      RelativeLayout actUserDetailRlModel = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailRlModel == null) {
        break missingId;
      }

      id = R.id.act_user_detail_rl_year;
      RelativeLayout actUserDetailRlYear = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailRlYear == null) {
        break missingId;
      }

      id = R.id.act_user_detail_year;
      AppCompatSpinner actUserDetailYear = ViewBindings.findChildViewById(rootView, id);
      if (actUserDetailYear == null) {
        break missingId;
      }

      id = R.id.rootView;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.spinner_dummy;
      AppCompatSpinner spinnerDummy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDummy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since it gets a typed form only through ToolbarBinding below; a
      // missing toolbar is reported like any other id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist, and any exception thrown inside
      // ToolbarBinding.bind leaves this bind unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to ScrollView only here, so all sixteen lookups run before a possible
      // ClassCastException.
      return new ActivityUserDetailSignUpBinding((ScrollView) rootView, actSignUpNext, actSignUpSkip,
          actUserDetailCbDefault, actUserDetailChargeTypes, actUserDetailEv, actUserDetailLlAddress,
          actUserDetailLlCar, actUserDetailModel, actUserDetailRlChargeType, actUserDetailRlEv,
          actUserDetailRlModel, actUserDetailRlYear, actUserDetailYear, rootView_, spinnerDummy,
          binding_toolbar);
    }
    // Reached only by a break, so id holds the id that was just found missing, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
