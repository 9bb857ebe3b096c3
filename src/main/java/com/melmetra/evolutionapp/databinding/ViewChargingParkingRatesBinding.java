/*
 * Binds the LinearLayout root of the charging and parking rates layout to five child views: a
 * discount row container, a WrapContentViewPager, a TabLayout and two CustomTextViews. Inflation
 * goes through bind, which finds each child by ID in order and builds the binding only when all
 * five exist. Otherwise it throws a NullPointerException naming the first missing ID. This class
 * stores the tab layout and pager side by side but does not connect them.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;
import com.melmetra.evolutionapp.views.rate.WrapContentViewPager;

/**
 * A view binding class for the layout file view_charging_parking_rates.xml.
 */
public final class ViewChargingParkingRatesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the received view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutDiscountRow;

  /**
   * Declared as WrapContentViewPager, so the view under rate_pager must be of that class;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WrapContentViewPager ratePager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvDiscountText;

  @NonNull
  public final CustomTextView tvParkingRate;

  /**
   * Only bind calls this, and only after checking that every argument is non-null.
   */
  private ViewChargingParkingRatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutDiscountRow, @NonNull WrapContentViewPager ratePager,
      @NonNull TabLayout tabLayout, @NonNull CustomTextView tvDiscountText,
      @NonNull CustomTextView tvParkingRate) {
    this.rootView = rootView;
    this.linearLayoutDiscountRow = linearLayoutDiscountRow;
    this.ratePager = ratePager;
    this.tabLayout = tabLayout;
    this.tvDiscountText = tvDiscountText;
    this.tvParkingRate = tvParkingRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingParkingRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingParkingRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the view is added below by hand, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_charging_parking_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingParkingRatesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; if tab_layout is the first one missing, id stays
      // R.id.tab_layout and the discount row and pager found earlier are discarded.
      id = R.id.linearLayout_discount_row;
      LinearLayout linearLayoutDiscountRow = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDiscountRow == null) {
        break missingId;
      }

      id = R.id.rate_pager;
      WrapContentViewPager ratePager = ViewBindings.findChildViewById(rootView, id);
      if (ratePager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount_text;
      CustomTextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_parking_rate;
      CustomTextView tvParkingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingRate == null) {
        break missingId;
      }

      // The cast of the root happens only after all five children are found, so a non-LinearLayout
      // root with every child present fails here with ClassCastException.
      return new ViewChargingParkingRatesBinding((LinearLayout) rootView,
          linearLayoutDiscountRow, ratePager, tabLayout, tvDiscountText, tvParkingRate);
    }
    // Reports the first missing view by full resource name, ending for example in
    // id/tv_parking_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
