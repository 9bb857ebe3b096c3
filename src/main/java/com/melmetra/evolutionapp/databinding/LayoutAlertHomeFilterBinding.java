/*
 * Turns the layout R.layout.layout_alert_home_filter into an object whose final fields point at
 * its four Button views, a CustomTextView, a RecyclerView and four LinearLayout containers, so
 * callers skip repeated view lookups. Both inflate overloads build the view tree and pass its root
 * to bind, and bind can also be called alone on a root inflated elsewhere. bind looks up the ten
 * children by id in a fixed order and calls the private constructor only when every one is found;
 * otherwise it throws. The fields are read once and never refreshed, so views swapped into the
 * tree later are not seen here.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class LayoutAlertHomeFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the caller attaches or shows the whole tree
   * rather than one child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is final and set once by the private constructor. Only bind
   * calls that constructor, and only after all ten lookups return non-null, so none of these
   * fields is null on an instance.
   */
  @NonNull
  public final Button btnFiftyNinty;

  @NonNull
  public final Button btnHundredOneFortyNine;

  @NonNull
  public final Button btnOneFifty;

  @NonNull
  public final Button btnSevenNinteen;

  @NonNull
  public final CustomTextView filterSaveBtn;

  @NonNull
  public final RecyclerView layoutAlertFilterRvFilters;

  @NonNull
  public final LinearLayout linearLayoutDcFastCharge;

  @NonNull
  public final LinearLayout linearLayoutDcFastChargeTitle;

  @NonNull
  public final LinearLayout linearLayoutLevelTwoCharge;

  @NonNull
  public final LinearLayout linearLayoutLevelTwoChargeTitle;

  private LayoutAlertHomeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFiftyNinty, @NonNull Button btnHundredOneFortyNine,
      @NonNull Button btnOneFifty, @NonNull Button btnSevenNinteen,
      @NonNull CustomTextView filterSaveBtn, @NonNull RecyclerView layoutAlertFilterRvFilters,
      @NonNull LinearLayout linearLayoutDcFastCharge,
      @NonNull LinearLayout linearLayoutDcFastChargeTitle,
      @NonNull LinearLayout linearLayoutLevelTwoCharge,
      @NonNull LinearLayout linearLayoutLevelTwoChargeTitle) {
    this.rootView = rootView;
    this.btnFiftyNinty = btnFiftyNinty;
    this.btnHundredOneFortyNine = btnHundredOneFortyNine;
    this.btnOneFifty = btnOneFifty;
    this.btnSevenNinteen = btnSevenNinteen;
    this.filterSaveBtn = filterSaveBtn;
    this.layoutAlertFilterRvFilters = layoutAlertFilterRvFilters;
    this.linearLayoutDcFastCharge = linearLayoutDcFastCharge;
    this.linearLayoutDcFastChargeTitle = linearLayoutDcFastChargeTitle;
    this.linearLayoutLevelTwoCharge = linearLayoutLevelTwoCharge;
    this.linearLayoutLevelTwoChargeTitle = linearLayoutLevelTwoChargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML layout attributes; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater would return the parent instead
    // of the inflated root, and bind needs that root, so the add is done by hand below. The parent
    // still supplies LayoutParams, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_alert_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertHomeFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block past the return and falls to the throw, leaving
    // id on the view that was not found.
    missingId: {
      id = R.id.btn_fifty_ninty;
      // Searches rootView's descendants but not rootView itself, and finds nothing if rootView is
      // not a ViewGroup.
      Button btnFiftyNinty = ViewBindings.findChildViewById(rootView, id);
      if (btnFiftyNinty == null) {
        break missingId;
      }

      id = R.id.btn_hundred_one_forty_nine;
      Button btnHundredOneFortyNine = ViewBindings.findChildViewById(rootView, id);
      if (btnHundredOneFortyNine == null) {
        break missingId;
      }

      id = R.id.btn_one_fifty;
      Button btnOneFifty = ViewBindings.findChildViewById(rootView, id);
      if (btnOneFifty == null) {
        break missingId;
      }

      id = R.id.btn_seven_ninteen;
      Button btnSevenNinteen = ViewBindings.findChildViewById(rootView, id);
      if (btnSevenNinteen == null) {
        break missingId;
      }

      id = R.id.filterSaveBtn;
      CustomTextView filterSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSaveBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_filter_rv_filters;
      RecyclerView layoutAlertFilterRvFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertFilterRvFilters == null) {
        break missingId;
      }

      id = R.id.linearLayout_dc_fast_charge;
      LinearLayout linearLayoutDcFastCharge = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDcFastCharge == null) {
        break missingId;
      }

      id = R.id.linearLayout_dc_fast_charge_title;
      LinearLayout linearLayoutDcFastChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDcFastChargeTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout_level_two_charge;
      LinearLayout linearLayoutLevelTwoCharge = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLevelTwoCharge == null) {
        break missingId;
      }

      id = R.id.linearLayout_level_two_charge_title;
      LinearLayout linearLayoutLevelTwoChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLevelTwoChargeTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type passed to
      // bind throws ClassCastException here, even after all ten lookups succeeded.
      return new LayoutAlertHomeFilterBinding((LinearLayout) rootView, btnFiftyNinty,
          btnHundredOneFortyNine, btnOneFifty, btnSevenNinteen, filterSaveBtn,
          layoutAlertFilterRvFilters, linearLayoutDcFastCharge, linearLayoutDcFastChargeTitle,
          linearLayoutLevelTwoCharge, linearLayoutLevelTwoChargeTitle);
    }
    // Yields the full resource name, such as "com.melmetra.evolutionapp:id/btn_one_fifty", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
