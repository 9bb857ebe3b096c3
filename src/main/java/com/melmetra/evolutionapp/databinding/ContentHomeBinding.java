/*
 * Holds typed references to the views of the content_home layout, so callers can reach twenty
 * child views without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. Bind looks up each required id under the root in a fixed order and stops at
 * the first one that is absent, turning it into a NullPointerException that names that resource.
 * On success every public field is non-null and final, so a binding instance stays fixed to the
 * one tree it was built from, and getRoot returns that tree's RelativeLayout root.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.CustomTextView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout. The
 * constructor is private, so instances come only from inflate or bind.
 */
public final class ContentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. Its declared type,
   * RelativeLayout, is what bind casts the passed view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View filterAppliedIndicator;

  /**
   * Typed as the app's CustomEditText, so its own methods can be reached directly from this field.
   */
  @NonNull
  public final CustomEditText fragmentHomeEtSearch;

  @NonNull
  public final FrameLayout fragmentHomeFlFrame;

  @NonNull
  public final ImageView fragmentHomeIvFavorite;

  @NonNull
  public final ImageView fragmentHomeIvFilter;

  @NonNull
  public final ImageView fragmentHomeIvMenu;

  @NonNull
  public final ImageView fragmentHomeIvMyLocation;

  @NonNull
  public final ImageView fragmentHomeViewNearbyDetailIvArrow;

  @NonNull
  public final ImageView fragmentHomeViewNearbyIvArrow;

  /**
   * Only held here; the binding sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView fragmentHomeViewNearbyRvNearbyStations;

  @NonNull
  public final CustomTextView fragmentHomeViewNearbyTvNearbyStationsCount;

  @NonNull
  public final CustomTextView fragmentHomeViewNearbyTvNearbyStationsLabel;

  @NonNull
  public final ImageView homeAccountInfo;

  @NonNull
  public final ImageView homeQrScan;

  @NonNull
  public final ImageView homeRefreshButton;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FrameLayout mapMarkerStationDetailView;

  @NonNull
  public final LinearLayout mapOverlayMenu;

  @NonNull
  public final LinearLayout nearbyView;

  @NonNull
  public final LinearLayout searchViewLayout;

  /**
   * Stores each argument and does no checking of its own. It relies on bind having found every
   * view non-null before it is called.
   */
  private ContentHomeBinding(@NonNull RelativeLayout rootView, @NonNull View filterAppliedIndicator,
      @NonNull CustomEditText fragmentHomeEtSearch, @NonNull FrameLayout fragmentHomeFlFrame,
      @NonNull ImageView fragmentHomeIvFavorite, @NonNull ImageView fragmentHomeIvFilter,
      @NonNull ImageView fragmentHomeIvMenu, @NonNull ImageView fragmentHomeIvMyLocation,
      @NonNull ImageView fragmentHomeViewNearbyDetailIvArrow,
      @NonNull ImageView fragmentHomeViewNearbyIvArrow,
      @NonNull RecyclerView fragmentHomeViewNearbyRvNearbyStations,
      @NonNull CustomTextView fragmentHomeViewNearbyTvNearbyStationsCount,
      @NonNull CustomTextView fragmentHomeViewNearbyTvNearbyStationsLabel,
      @NonNull ImageView homeAccountInfo, @NonNull ImageView homeQrScan,
      @NonNull ImageView homeRefreshButton, @NonNull LinearLayout llSearch,
      @NonNull FrameLayout mapMarkerStationDetailView, @NonNull LinearLayout mapOverlayMenu,
      @NonNull LinearLayout nearbyView, @NonNull LinearLayout searchViewLayout) {
    this.rootView = rootView;
    this.filterAppliedIndicator = filterAppliedIndicator;
    this.fragmentHomeEtSearch = fragmentHomeEtSearch;
    this.fragmentHomeFlFrame = fragmentHomeFlFrame;
    this.fragmentHomeIvFavorite = fragmentHomeIvFavorite;
    this.fragmentHomeIvFilter = fragmentHomeIvFilter;
    this.fragmentHomeIvMenu = fragmentHomeIvMenu;
    this.fragmentHomeIvMyLocation = fragmentHomeIvMyLocation;
    this.fragmentHomeViewNearbyDetailIvArrow = fragmentHomeViewNearbyDetailIvArrow;
    this.fragmentHomeViewNearbyIvArrow = fragmentHomeViewNearbyIvArrow;
    this.fragmentHomeViewNearbyRvNearbyStations = fragmentHomeViewNearbyRvNearbyStations;
    this.fragmentHomeViewNearbyTvNearbyStationsCount = fragmentHomeViewNearbyTvNearbyStationsCount;
    this.fragmentHomeViewNearbyTvNearbyStationsLabel = fragmentHomeViewNearbyTvNearbyStationsLabel;
    this.homeAccountInfo = homeAccountInfo;
    this.homeQrScan = homeQrScan;
    this.homeRefreshButton = homeRefreshButton;
    this.llSearch = llSearch;
    this.mapMarkerStationDetailView = mapMarkerStationDetailView;
    this.mapOverlayMenu = mapOverlayMenu;
    this.nearbyView = nearbyView;
    this.searchViewLayout = searchViewLayout;
  }

  /**
   * Returns the same root object on every call, narrowed to RelativeLayout instead of the View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: a null parent gives no container-derived layout params, and false
    // skips attaching, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is then used
    // only to create fitting layout params, and the returned view is the layout's own root rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView,
    // since parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, and it searches only beneath root, not across the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout holding all twenty
   * ids. ViewBindings.findChildViewById searches the children of rootView, so it never matches
   * rootView itself.
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on any break, it still holds the id just not
      // found. For example, if filterAppliedIndicator is present but fragment_home_et_search is
      // absent, the block exits at the second check with id equal to R.id.fragment_home_et_search,
      // and the eighteen later ids are never searched.
      id = R.id.filterAppliedIndicator;
      View filterAppliedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_home_et_search;
      // The generic lookup returns whatever View has this id, and assigning it to CustomEditText
      // casts it. A view of another class under this id therefore throws ClassCastException
      // instead of the missing-view error.
      CustomEditText fragmentHomeEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeEtSearch == null) {
        break missingId;
      }

      id = R.id.fragment_home_fl_frame;
      FrameLayout fragmentHomeFlFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeFlFrame == null) {
        break missingId;
      }

      id = R.id.fragment_home_iv_favorite;
      ImageView fragmentHomeIvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeIvFavorite == null) {
        break missingId;
      }

      id = R.id.fragment_home_iv_filter;
      ImageView fragmentHomeIvFilter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeIvFilter == null) {
        break missingId;
      }

      id = R.id.fragment_home_iv_menu;
      ImageView fragmentHomeIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeIvMenu == null) {
        break missingId;
      }

      id = R.id.fragment_home_iv_my_location;
      ImageView fragmentHomeIvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeIvMyLocation == null) {
        break missingId;
      }

      id = R.id.fragment_home_view_nearby_detail_iv_arrow;
      ImageView fragmentHomeViewNearbyDetailIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeViewNearbyDetailIvArrow == null) {
        break missingId;
      }

      id = R.id.fragment_home_view_nearby_iv_arrow;
      ImageView fragmentHomeViewNearbyIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeViewNearbyIvArrow == null) {
        break missingId;
      }

      id = R.id.fragment_home_view_nearby_rv_nearby_stations;
      RecyclerView fragmentHomeViewNearbyRvNearbyStations = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeViewNearbyRvNearbyStations == null) {
        break missingId;
      }

      id = R.id.fragment_home_view_nearby_tv_nearby_stations_count;
      CustomTextView fragmentHomeViewNearbyTvNearbyStationsCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeViewNearbyTvNearbyStationsCount == null) {
        break missingId;
      }

      id = R.id.fragment_home_view_nearby_tv_nearby_stations_label;
      CustomTextView fragmentHomeViewNearbyTvNearbyStationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeViewNearbyTvNearbyStationsLabel == null) {
        break missingId;
      }

      id = R.id.home_account_info;
      ImageView homeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountInfo == null) {
        break missingId;
      }

      id = R.id.home_qr_scan;
      ImageView homeQrScan = ViewBindings.findChildViewById(rootView, id);
      if (homeQrScan == null) {
        break missingId;
      }

      id = R.id.homeRefreshButton;
      ImageView homeRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshButton == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mapMarkerStationDetailView;
      FrameLayout mapMarkerStationDetailView = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerStationDetailView == null) {
        break missingId;
      }

      id = R.id.map_overlay_menu;
      LinearLayout mapOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlayMenu == null) {
        break missingId;
      }

      id = R.id.nearbyView;
      LinearLayout nearbyView = ViewBindings.findChildViewById(rootView, id);
      if (nearbyView == null) {
        break missingId;
      }

      id = R.id.searchViewLayout;
      LinearLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the root is a
      // RelativeLayout and throws ClassCastException otherwise, after all child lookups have
      // already run.
      return new ContentHomeBinding((RelativeLayout) rootView, filterAppliedIndicator,
          fragmentHomeEtSearch, fragmentHomeFlFrame, fragmentHomeIvFavorite, fragmentHomeIvFilter,
          fragmentHomeIvMenu, fragmentHomeIvMyLocation, fragmentHomeViewNearbyDetailIvArrow,
          fragmentHomeViewNearbyIvArrow, fragmentHomeViewNearbyRvNearbyStations,
          fragmentHomeViewNearbyTvNearbyStationsCount, fragmentHomeViewNearbyTvNearbyStationsLabel,
          homeAccountInfo, homeQrScan, homeRefreshButton, llSearch, mapMarkerStationDetailView,
          mapOverlayMenu, nearbyView, searchViewLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Whichever check failed, callers of bind see a NullPointerException for a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
