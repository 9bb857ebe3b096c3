/*
 * Binds the station detail screen: a CoordinatorLayout root holding an app bar with a collapsing
 * toolbar, tabs, a LockableViewPager, and several image, text and layout views. Both inflate
 * overloads end in bind. bind looks up eleven children by id in a fixed order and builds the
 * binding only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first id that is missing. getRoot returns the CoordinatorLayout the binding was built from.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;
import com.melmetra.evolutionapp.customviews.CustomTextView;
import com.melmetra.evolutionapp.views.stationdetail.LockableViewPager;

public final class ActivityStationDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CoordinatorLayout; every public field is a view found beneath
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actDetailBtnStartCharge;

  @NonNull
  public final ImageView actStationDetailIvStation;

  @NonNull
  public final LinearLayout actStationDetailLlAddress;

  @NonNull
  public final LockableViewPager actStationDetailPager;

  @NonNull
  public final TabLayout actStationDetailTabLayout;

  @NonNull
  public final CustomTextView actStationDetailTvAddress;

  @NonNull
  public final CustomTextView actStationDetailTvLocation;

  @NonNull
  public final CustomTextView actStationDetailTvStationName;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CustomLinearLayout customLL;

  /**
   * Private, so the only way to get an instance is through bind, which checks each argument for
   * null first.
   */
  private ActivityStationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actDetailBtnStartCharge, @NonNull ImageView actStationDetailIvStation,
      @NonNull LinearLayout actStationDetailLlAddress,
      @NonNull LockableViewPager actStationDetailPager,
      @NonNull TabLayout actStationDetailTabLayout,
      @NonNull CustomTextView actStationDetailTvAddress,
      @NonNull CustomTextView actStationDetailTvLocation,
      @NonNull CustomTextView actStationDetailTvStationName, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CustomLinearLayout customLL) {
    this.rootView = rootView;
    this.actDetailBtnStartCharge = actDetailBtnStartCharge;
    this.actStationDetailIvStation = actStationDetailIvStation;
    this.actStationDetailLlAddress = actStationDetailLlAddress;
    this.actStationDetailPager = actStationDetailPager;
    this.actStationDetailTabLayout = actStationDetailTabLayout;
    this.actStationDetailTvAddress = actStationDetailTvAddress;
    this.actStationDetailTvLocation = actStationDetailTvLocation;
    this.actStationDetailTvStationName = actStationDetailTvStationName;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.customLL = customLL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the root stays
   * unattached.
   */
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below, and that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in order, and the first null jumps past the return to the throw; if appbar
   * and collapsing_toolbar were both absent, the message would name appbar because it is checked
   * first.
   */
  @NonNull
  public static ActivityStationDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.act_detail_btn_start_charge;
      ImageView actDetailBtnStartCharge = ViewBindings.findChildViewById(rootView, id);
      if (actDetailBtnStartCharge == null) {
        break missingId;
      }

      id = R.id.act_station_detail_iv_station;
      ImageView actStationDetailIvStation = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailIvStation == null) {
        break missingId;
      }

      id = R.id.act_station_detail_ll_address;
      LinearLayout actStationDetailLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailLlAddress == null) {
        break missingId;
      }

      id = R.id.act_station_detail_pager;
      // Each typed assignment casts the found view, so a view with the right id but an
      // incompatible class throws ClassCastException here rather than the missing-view exception.
      LockableViewPager actStationDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailPager == null) {
        break missingId;
      }

      id = R.id.act_station_detail_tab_layout;
      TabLayout actStationDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.act_station_detail_tv_address;
      CustomTextView actStationDetailTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailTvAddress == null) {
        break missingId;
      }

      id = R.id.act_station_detail_tv_location;
      CustomTextView actStationDetailTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailTvLocation == null) {
        break missingId;
      }

      id = R.id.act_station_detail_tv_station_name;
      CustomTextView actStationDetailTvStationName = ViewBindings.findChildViewById(rootView, id);
      if (actStationDetailTvStationName == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.customLL;
      CustomLinearLayout customLL = ViewBindings.findChildViewById(rootView, id);
      if (customLL == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so any missing child is reported
      // before a wrong root type would be.
      return new ActivityStationDetailBinding((CoordinatorLayout) rootView, actDetailBtnStartCharge,
          actStationDetailIvStation, actStationDetailLlAddress, actStationDetailPager,
          actStationDetailTabLayout, actStationDetailTvAddress, actStationDetailTvLocation,
          actStationDetailTvStationName, appbar, collapsingToolbar, customLL);
    }
    // Reached only by a break, so id still holds the id that failed; getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
