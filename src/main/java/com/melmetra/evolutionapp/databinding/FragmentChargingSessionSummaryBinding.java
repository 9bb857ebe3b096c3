/*
 * Wraps the inflated fragment_charging_session_summary layout so callers get each named view of
 * the charging session summary screen as a typed final field instead of repeated lookups. Both
 * inflate overloads end in bind. bind walks the layout ids in a fixed order, stops at the first
 * one with no matching view and throws, or else passes every found view to the private constructor
 * in one call. Because the constructor is private, bind is the only way to build an instance, and
 * a returned binding holds a non-null reference in every field. The root is a CoordinatorLayout
 * exposed through getRoot.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;
import com.melmetra.evolutionapp.customviews.CustomTextView;

/**
 * Holds view references only and sets no text, listeners or visibility, so whoever owns the
 * instance keeps all screen state.
 */
public final class FragmentChargingSessionSummaryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it was given to CoordinatorLayout
   * before storing it, so this is the same view object bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor from the view bind
   * found under the matching id. The declared type must match the view class in the layout,
   * because bind casts the generic lookup result to it on assignment.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomButton btnReturnHome;

  @NonNull
  public final CustomTextView btnShowAdditionalDetails;

  /**
   * Typed CustomLinearLayout, so the view under customLL must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final CustomLinearLayout customLL;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final LinearLayout discountView;

  @NonNull
  public final FrameLayout flParkingEndView;

  @NonNull
  public final FrameLayout flParkingStartView;

  /**
   * Declared as a plain View, so callers get no subclass methods on it, and bind accepts any view
   * class under fl_parking_view_start_view.
   */
  @NonNull
  public final View flParkingViewStartView;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryCharger;

  @NonNull
  public final ImageView fragmentChargingSessionSummaryIvStationImage;

  @NonNull
  public final LinearLayout fragmentChargingSessionSummaryLlAddress;

  @NonNull
  public final LinearLayout fragmentChargingSessionSummaryLlChargingSessionType;

  @NonNull
  public final LinearLayout fragmentChargingSessionSummaryLlChargingStation;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryPort;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvAddress;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvCar;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvCharged;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvChargingStation;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvDate;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvDelivered;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvParkingEnd;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvParkingStart;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvSessionType;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvStatus;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvTimeEnded;

  @NonNull
  public final CustomTextView fragmentChargingSessionSummaryTvTimeStarted;

  /**
   * Also a plain View, so any view class placed under this id in the layout satisfies bind.
   */
  @NonNull
  public final View fragmentChargingSessionSummaryViewBottomLineChargingSessionType;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed FrameLayout, so the view under ll_additional_detail must be a FrameLayout or a subclass;
   * otherwise bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout llAdditionalDetail;

  @NonNull
  public final LinearLayout llAdditionalDetailsMainView;

  @NonNull
  public final LinearLayout llSummaryCostInfo;

  @NonNull
  public final View parkingViewEndLine;

  @NonNull
  public final CustomTextView sessionEndMessage;

  @NonNull
  public final CustomTextView tvSessionSummaryChargingCosts;

  /**
   * The field name follows the id tv_session_summary_disount as written, and it is a separate view
   * from discountTextView and discountView.
   */
  @NonNull
  public final CustomTextView tvSessionSummaryDisount;

  @NonNull
  public final CustomTextView tvSessionSummaryFinalCost;

  @NonNull
  public final CustomTextView tvSessionSummaryParkingFees;

  @NonNull
  public final CustomTextView tvSessionSummaryTaxFees;

  /**
   * Reached only from bind, which calls it after every lookup has succeeded. Parameters are
   * positional in field order, so bind must pass the views in exactly this order; several
   * parameters share a type, so a swapped pair would still compile.
   */
  private FragmentChargingSessionSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CustomButton btnReturnHome,
      @NonNull CustomTextView btnShowAdditionalDetails, @NonNull CustomLinearLayout customLL,
      @NonNull CustomTextView discountTextView, @NonNull LinearLayout discountView,
      @NonNull FrameLayout flParkingEndView, @NonNull FrameLayout flParkingStartView,
      @NonNull View flParkingViewStartView,
      @NonNull CustomTextView fragmentChargingSessionSummaryCharger,
      @NonNull ImageView fragmentChargingSessionSummaryIvStationImage,
      @NonNull LinearLayout fragmentChargingSessionSummaryLlAddress,
      @NonNull LinearLayout fragmentChargingSessionSummaryLlChargingSessionType,
      @NonNull LinearLayout fragmentChargingSessionSummaryLlChargingStation,
      @NonNull CustomTextView fragmentChargingSessionSummaryPort,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvAddress,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvCar,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvCharged,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvChargingStation,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvDate,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvDelivered,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvParkingEnd,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvParkingStart,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvSessionType,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvStatus,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvTimeEnded,
      @NonNull CustomTextView fragmentChargingSessionSummaryTvTimeStarted,
      @NonNull View fragmentChargingSessionSummaryViewBottomLineChargingSessionType,
      @NonNull ImageView ivStatus, @NonNull FrameLayout llAdditionalDetail,
      @NonNull LinearLayout llAdditionalDetailsMainView, @NonNull LinearLayout llSummaryCostInfo,
      @NonNull View parkingViewEndLine, @NonNull CustomTextView sessionEndMessage,
      @NonNull CustomTextView tvSessionSummaryChargingCosts,
      @NonNull CustomTextView tvSessionSummaryDisount,
      @NonNull CustomTextView tvSessionSummaryFinalCost,
      @NonNull CustomTextView tvSessionSummaryParkingFees,
      @NonNull CustomTextView tvSessionSummaryTaxFees) {
    // There are no null checks here; the non-null guarantee comes from bind breaking out before
    // this constructor can be reached.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnReturnHome = btnReturnHome;
    this.btnShowAdditionalDetails = btnShowAdditionalDetails;
    this.customLL = customLL;
    this.discountTextView = discountTextView;
    this.discountView = discountView;
    this.flParkingEndView = flParkingEndView;
    this.flParkingStartView = flParkingStartView;
    this.flParkingViewStartView = flParkingViewStartView;
    this.fragmentChargingSessionSummaryCharger = fragmentChargingSessionSummaryCharger;
    this.fragmentChargingSessionSummaryIvStationImage = fragmentChargingSessionSummaryIvStationImage;
    this.fragmentChargingSessionSummaryLlAddress = fragmentChargingSessionSummaryLlAddress;
    this.fragmentChargingSessionSummaryLlChargingSessionType = fragmentChargingSessionSummaryLlChargingSessionType;
    this.fragmentChargingSessionSummaryLlChargingStation = fragmentChargingSessionSummaryLlChargingStation;
    this.fragmentChargingSessionSummaryPort = fragmentChargingSessionSummaryPort;
    this.fragmentChargingSessionSummaryTvAddress = fragmentChargingSessionSummaryTvAddress;
    this.fragmentChargingSessionSummaryTvCar = fragmentChargingSessionSummaryTvCar;
    this.fragmentChargingSessionSummaryTvCharged = fragmentChargingSessionSummaryTvCharged;
    this.fragmentChargingSessionSummaryTvChargingStation = fragmentChargingSessionSummaryTvChargingStation;
    this.fragmentChargingSessionSummaryTvDate = fragmentChargingSessionSummaryTvDate;
    this.fragmentChargingSessionSummaryTvDelivered = fragmentChargingSessionSummaryTvDelivered;
    this.fragmentChargingSessionSummaryTvParkingEnd = fragmentChargingSessionSummaryTvParkingEnd;
    this.fragmentChargingSessionSummaryTvParkingStart = fragmentChargingSessionSummaryTvParkingStart;
    this.fragmentChargingSessionSummaryTvSessionType = fragmentChargingSessionSummaryTvSessionType;
    this.fragmentChargingSessionSummaryTvStatus = fragmentChargingSessionSummaryTvStatus;
    this.fragmentChargingSessionSummaryTvTimeEnded = fragmentChargingSessionSummaryTvTimeEnded;
    this.fragmentChargingSessionSummaryTvTimeStarted = fragmentChargingSessionSummaryTvTimeStarted;
    this.fragmentChargingSessionSummaryViewBottomLineChargingSessionType = fragmentChargingSessionSummaryViewBottomLineChargingSessionType;
    this.ivStatus = ivStatus;
    this.llAdditionalDetail = llAdditionalDetail;
    this.llAdditionalDetailsMainView = llAdditionalDetailsMainView;
    this.llSummaryCostInfo = llSummaryCostInfo;
    this.parkingViewEndLine = parkingViewEndLine;
    this.sessionEndMessage = sessionEndMessage;
    this.tvSessionSummaryChargingCosts = tvSessionSummaryChargingCosts;
    this.tvSessionSummaryDisount = tvSessionSummaryDisount;
    this.tvSessionSummaryFinalCost = tvSessionSummaryFinalCost;
    this.tvSessionSummaryParkingFees = tvSessionSummaryParkingFees;
    this.tvSessionSummaryTaxFees = tvSessionSummaryTaxFees;
  }

  /**
   * Returns the CoordinatorLayout that bind received, the top of the tree under which every
   * field's view was found.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
   * layout_ attributes go unused and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentChargingSessionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply the container the root will live in, with attachment optional.
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentChargingSessionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is passed only so
    // its layout params are generated for the root, and inflate then returns the layout root
    // rather than parent, which bind needs in order to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_charging_session_summary, parent, false);
    // Attachment is done by hand after inflation so that root stays the layout root; addView
    // places it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if it throws, root stays added to parent with no binding
    // returned.
    return bind(root);
  }

  /**
   * Works on an already inflated tree and runs every lookup before building anything. It throws
   * NullPointerException naming the first missing id, and ClassCastException if rootView is not a
   * CoordinatorLayout or a found view is not its field's type.
   */
  @NonNull
  public static FragmentChargingSessionSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the failing id. Success can only return from inside the block, so reaching the
    // code after it always means a view was missing.
    missingId: {
      // Lookup order sets which id is reported. If appbar and discountView were both absent, only
      // appbar's name reaches the message, and the lookups after the first failure never run.
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
      // itself, and returns null when nothing matches.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      CustomButton btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.btn_show_additional_details;
      CustomTextView btnShowAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.customLL;
      CustomLinearLayout customLL = ViewBindings.findChildViewById(rootView, id);
      if (customLL == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      CustomTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      // For example, if the layout lacks this id, the break leaves id equal to R.id.discountView,
      // and the code after the block reports a name of the form package:id/discountView.
      id = R.id.discountView;
      LinearLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.fl_parking_end_view;
      FrameLayout flParkingEndView = ViewBindings.findChildViewById(rootView, id);
      if (flParkingEndView == null) {
        break missingId;
      }

      id = R.id.fl_parking_start_view;
      FrameLayout flParkingStartView = ViewBindings.findChildViewById(rootView, id);
      if (flParkingStartView == null) {
        break missingId;
      }

      id = R.id.fl_parking_view_start_view;
      View flParkingViewStartView = ViewBindings.findChildViewById(rootView, id);
      if (flParkingViewStartView == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_charger;
      CustomTextView fragmentChargingSessionSummaryCharger = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryCharger == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_iv_station_image;
      ImageView fragmentChargingSessionSummaryIvStationImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryIvStationImage == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_ll_address;
      LinearLayout fragmentChargingSessionSummaryLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryLlAddress == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_ll_charging_session_type;
      LinearLayout fragmentChargingSessionSummaryLlChargingSessionType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryLlChargingSessionType == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_ll_charging_station;
      LinearLayout fragmentChargingSessionSummaryLlChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryLlChargingStation == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_port;
      CustomTextView fragmentChargingSessionSummaryPort = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryPort == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_address;
      CustomTextView fragmentChargingSessionSummaryTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvAddress == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_car;
      CustomTextView fragmentChargingSessionSummaryTvCar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvCar == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_charged;
      CustomTextView fragmentChargingSessionSummaryTvCharged = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvCharged == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_chargingStation;
      CustomTextView fragmentChargingSessionSummaryTvChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvChargingStation == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_date;
      CustomTextView fragmentChargingSessionSummaryTvDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvDate == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_delivered;
      CustomTextView fragmentChargingSessionSummaryTvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvDelivered == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_parking_end;
      CustomTextView fragmentChargingSessionSummaryTvParkingEnd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvParkingEnd == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_parking_start;
      CustomTextView fragmentChargingSessionSummaryTvParkingStart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvParkingStart == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_session_type;
      CustomTextView fragmentChargingSessionSummaryTvSessionType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvSessionType == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_status;
      CustomTextView fragmentChargingSessionSummaryTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvStatus == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_time_ended;
      CustomTextView fragmentChargingSessionSummaryTvTimeEnded = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvTimeEnded == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_tv_time_started;
      CustomTextView fragmentChargingSessionSummaryTvTimeStarted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryTvTimeStarted == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_summary_view_bottom_line_charging_session_type;
      View fragmentChargingSessionSummaryViewBottomLineChargingSessionType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionSummaryViewBottomLineChargingSessionType == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The generic result is unchecked, so if the view under ll_additional_detail is not a
      // FrameLayout this assignment throws ClassCastException, not the missing-view
      // NullPointerException.
      id = R.id.ll_additional_detail;
      FrameLayout llAdditionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalDetail == null) {
        break missingId;
      }

      id = R.id.ll_additional_details_main_view;
      LinearLayout llAdditionalDetailsMainView = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalDetailsMainView == null) {
        break missingId;
      }

      id = R.id.ll_summary_cost_info;
      LinearLayout llSummaryCostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryCostInfo == null) {
        break missingId;
      }

      id = R.id.parking_view_end_line;
      View parkingViewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (parkingViewEndLine == null) {
        break missingId;
      }

      id = R.id.sessionEndMessage;
      CustomTextView sessionEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (sessionEndMessage == null) {
        break missingId;
      }

      id = R.id.tv_session_summary_charging_costs;
      CustomTextView tvSessionSummaryChargingCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSummaryChargingCosts == null) {
        break missingId;
      }

      id = R.id.tv_session_summary_disount;
      CustomTextView tvSessionSummaryDisount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSummaryDisount == null) {
        break missingId;
      }

      id = R.id.tv_session_summary_final_cost;
      CustomTextView tvSessionSummaryFinalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSummaryFinalCost == null) {
        break missingId;
      }

      id = R.id.tv_session_summary_parking_fees;
      CustomTextView tvSessionSummaryParkingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSummaryParkingFees == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local holds a non-null view and control
      // reaches the return below.
      id = R.id.tv_session_summary_tax_fees;
      CustomTextView tvSessionSummaryTaxFees = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSummaryTaxFees == null) {
        break missingId;
      }

      // The rootView cast runs only after all lookups, so a root that contains every id but is not
      // a CoordinatorLayout still fails here with ClassCastException. The arguments follow the
      // constructor's parameter order.
      return new FragmentChargingSessionSummaryBinding((CoordinatorLayout) rootView, appbar,
          btnReturnHome, btnShowAdditionalDetails, customLL, discountTextView, discountView,
          flParkingEndView, flParkingStartView, flParkingViewStartView,
          fragmentChargingSessionSummaryCharger, fragmentChargingSessionSummaryIvStationImage,
          fragmentChargingSessionSummaryLlAddress, fragmentChargingSessionSummaryLlChargingSessionType,
          fragmentChargingSessionSummaryLlChargingStation, fragmentChargingSessionSummaryPort,
          fragmentChargingSessionSummaryTvAddress, fragmentChargingSessionSummaryTvCar,
          fragmentChargingSessionSummaryTvCharged, fragmentChargingSessionSummaryTvChargingStation,
          fragmentChargingSessionSummaryTvDate, fragmentChargingSessionSummaryTvDelivered,
          fragmentChargingSessionSummaryTvParkingEnd, fragmentChargingSessionSummaryTvParkingStart,
          fragmentChargingSessionSummaryTvSessionType, fragmentChargingSessionSummaryTvStatus,
          fragmentChargingSessionSummaryTvTimeEnded, fragmentChargingSessionSummaryTvTimeStarted,
          fragmentChargingSessionSummaryViewBottomLineChargingSessionType, ivStatus,
          llAdditionalDetail, llAdditionalDetailsMainView, llSummaryCostInfo, parkingViewEndLine,
          sessionEndMessage, tvSessionSummaryChargingCosts, tvSessionSummaryDisount,
          tvSessionSummaryFinalCost, tvSessionSummaryParkingFees, tvSessionSummaryTaxFees);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // layout id instead of a number. It needs rootView's resources to contain that id, or it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull return contract, so callers can use
    // every field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
