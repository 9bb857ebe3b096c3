/*
 * Holds the fifteen views of the charging-session screen under a LinearLayout root: progress,
 * text, fee and parking views, an image, a GifView loader and a SwipeRefreshLayout. The inflate
 * overloads load R.layout.fragment_charging_session and pass the tree to bind. bind resolves each
 * child by id in a fixed order. It builds the binding only if every lookup succeeds, and otherwise
 * throws with the name of the first id not found. Callers read the public final fields directly.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentChargingSessionBinding implements ViewBinding {
  /**
   * The top-level LinearLayout that getRoot returns, the same object bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and non-null once construction completes. The null
   * checks in bind stop before the constructor on any miss.
   */
  @NonNull
  public final LinearLayout discountView;

  @NonNull
  public final CustomTextView fragmentChargingSessionCompletionTime;

  @NonNull
  public final FrameLayout fragmentChargingSessionInfo;

  @NonNull
  public final ProgressBar fragmentChargingSessionPbCharging;

  @NonNull
  public final CustomTextView fragmentChargingSessionTvProgressPercent;

  @NonNull
  public final CustomTextView fragmentChargingSessionTvStopCharge;

  @NonNull
  public final CustomTextView fragmentChargingSessionType;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final GifView loader;

  @NonNull
  public final RelativeLayout parkingFeeView;

  @NonNull
  public final CustomTextView parkingSymbol;

  @NonNull
  public final CustomTextView suspendedBanner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final CustomTextView tvChargingFeesAfter;

  @NonNull
  public final CustomTextView tvSessionParkingFeeBegins;

  /**
   * Private, with bind as the only caller. Arguments follow the lookup order in bind, so adding a
   * view means updating the fields, this signature and the call in bind together.
   */
  private FragmentChargingSessionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountView,
      @NonNull CustomTextView fragmentChargingSessionCompletionTime,
      @NonNull FrameLayout fragmentChargingSessionInfo,
      @NonNull ProgressBar fragmentChargingSessionPbCharging,
      @NonNull CustomTextView fragmentChargingSessionTvProgressPercent,
      @NonNull CustomTextView fragmentChargingSessionTvStopCharge,
      @NonNull CustomTextView fragmentChargingSessionType, @NonNull ImageView ivTop,
      @NonNull GifView loader, @NonNull RelativeLayout parkingFeeView,
      @NonNull CustomTextView parkingSymbol, @NonNull CustomTextView suspendedBanner,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull CustomTextView tvChargingFeesAfter,
      @NonNull CustomTextView tvSessionParkingFeeBegins) {
    this.rootView = rootView;
    this.discountView = discountView;
    this.fragmentChargingSessionCompletionTime = fragmentChargingSessionCompletionTime;
    this.fragmentChargingSessionInfo = fragmentChargingSessionInfo;
    this.fragmentChargingSessionPbCharging = fragmentChargingSessionPbCharging;
    this.fragmentChargingSessionTvProgressPercent = fragmentChargingSessionTvProgressPercent;
    this.fragmentChargingSessionTvStopCharge = fragmentChargingSessionTvStopCharge;
    this.fragmentChargingSessionType = fragmentChargingSessionType;
    this.ivTop = ivTop;
    this.loader = loader;
    this.parkingFeeView = parkingFeeView;
    this.parkingSymbol = parkingSymbol;
    this.suspendedBanner = suspendedBanner;
    this.swipeToRefresh = swipeToRefresh;
    this.tvChargingFeesAfter = tvChargingFeesAfter;
    this.tvSessionParkingFeeBegins = tvSessionParkingFeeBegins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root's layout params come from
    // the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // parent. bind then casts that root to LinearLayout, and a non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_charging_session, parent, false);
    // parent must be non-null here; a true flag with a null parent throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingSessionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these blocks decides which missing view is reported. For example, if both
      // loader and swipeToRefresh are absent, the exception names loader, because its lookup comes
      // earlier and breaks out first.
      id = R.id.discountView;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a matching id on
      // rootView itself would not be found.
      LinearLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_completion_time;
      CustomTextView fragmentChargingSessionCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionCompletionTime == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_info;
      FrameLayout fragmentChargingSessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionInfo == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_pb_charging;
      ProgressBar fragmentChargingSessionPbCharging = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionPbCharging == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_tv_progress_percent;
      CustomTextView fragmentChargingSessionTvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionTvProgressPercent == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_tv_stop_charge;
      CustomTextView fragmentChargingSessionTvStopCharge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionTvStopCharge == null) {
        break missingId;
      }

      id = R.id.fragment_charging_session_type;
      CustomTextView fragmentChargingSessionType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChargingSessionType == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.loader;
      // GifView comes from the com.cunoraz.gifview library. It is looked up the same way as the
      // platform widgets.
      GifView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.parkingFeeView;
      RelativeLayout parkingFeeView = ViewBindings.findChildViewById(rootView, id);
      if (parkingFeeView == null) {
        break missingId;
      }

      id = R.id.parking_symbol;
      CustomTextView parkingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (parkingSymbol == null) {
        break missingId;
      }

      id = R.id.suspendedBanner;
      CustomTextView suspendedBanner = ViewBindings.findChildViewById(rootView, id);
      if (suspendedBanner == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // swipeToRefresh is found as a descendant of the LinearLayout root, not as the root itself.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_charging_fees_after;
      CustomTextView tvChargingFeesAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingFeesAfter == null) {
        break missingId;
      }

      id = R.id.tv_session_parking_fee_begins;
      CustomTextView tvSessionParkingFeeBegins = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionParkingFeeBegins == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the supplied root is not a LinearLayout.
      return new FragmentChargingSessionBinding((LinearLayout) rootView, discountView,
          fragmentChargingSessionCompletionTime, fragmentChargingSessionInfo,
          fragmentChargingSessionPbCharging, fragmentChargingSessionTvProgressPercent,
          fragmentChargingSessionTvStopCharge, fragmentChargingSessionType, ivTop, loader,
          parkingFeeView, parkingSymbol, suspendedBanner, swipeToRefresh, tvChargingFeesAfter,
          tvSessionParkingFeeBegins);
    }
    // Only reached through a break, with id still holding the failed lookup. getResourceName turns
    // it into package:type/entry form, for example com.melmetra.evolutionapp:id/parkingFeeView
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
