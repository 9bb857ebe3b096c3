/*
 * Gives typed access to the views of the fragment_home layout, whose DrawerLayout root contains a
 * NavigationView, an ImageView, a LinearLayout and a number of CustomTextView items. The inflate
 * methods build the tree and hand its root to bind; bind can also be used on a tree that is
 * already inflated. bind takes the drawer from the root view itself and finds each other view by
 * id in turn, throwing a NullPointerException that names the first id it cannot find. When it
 * returns, every field refers to a view in the same tree, and the rootView and drawerLayout fields
 * hold the same object.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from the view given to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id. bind sets it to the root view, so it cannot be missing and never takes
   * part in the error path.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The only LinearLayout among the required children; bind checks it before any of the text
   * views.
   */
  @NonNull
  public final LinearLayout fragmentHomeNvLlAccountSubmenu;

  @NonNull
  public final CustomTextView fragmentHomeNvTvAccount;

  /**
   * fragmentHomeNvTvAppVersion and fragmentHomeNvTvAppVersionCode are two views with separate ids,
   * and bind checks each one on its own.
   */
  @NonNull
  public final CustomTextView fragmentHomeNvTvAppVersion;

  @NonNull
  public final CustomTextView fragmentHomeNvTvAppVersionCode;

  @NonNull
  public final CustomTextView fragmentHomeNvTvChangePassword;

  @NonNull
  public final CustomTextView fragmentHomeNvTvChargingHistory;

  @NonNull
  public final CustomTextView fragmentHomeNvTvFavorites;

  @NonNull
  public final CustomTextView fragmentHomeNvTvGarage;

  @NonNull
  public final CustomTextView fragmentHomeNvTvHelp;

  @NonNull
  public final CustomTextView fragmentHomeNvTvHome;

  @NonNull
  public final CustomTextView fragmentHomeNvTvLogout;

  @NonNull
  public final CustomTextView fragmentHomeNvTvNotifications;

  @NonNull
  public final CustomTextView fragmentHomeNvTvPaymentOptions;

  @NonNull
  public final CustomTextView fragmentHomeNvTvUserProfile;

  @NonNull
  public final ImageView imageView;

  /**
   * Looked up last, so a missing NavigationView is reported only if every earlier view was found.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * Every parameter arrives non-null from bind; rootView and drawerLayout are passed the same
   * instance.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout fragmentHomeNvLlAccountSubmenu,
      @NonNull CustomTextView fragmentHomeNvTvAccount,
      @NonNull CustomTextView fragmentHomeNvTvAppVersion,
      @NonNull CustomTextView fragmentHomeNvTvAppVersionCode,
      @NonNull CustomTextView fragmentHomeNvTvChangePassword,
      @NonNull CustomTextView fragmentHomeNvTvChargingHistory,
      @NonNull CustomTextView fragmentHomeNvTvFavorites, @NonNull CustomTextView fragmentHomeNvTvGarage,
      @NonNull CustomTextView fragmentHomeNvTvHelp, @NonNull CustomTextView fragmentHomeNvTvHome,
      @NonNull CustomTextView fragmentHomeNvTvLogout,
      @NonNull CustomTextView fragmentHomeNvTvNotifications,
      @NonNull CustomTextView fragmentHomeNvTvPaymentOptions,
      @NonNull CustomTextView fragmentHomeNvTvUserProfile, @NonNull ImageView imageView,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentHomeNvLlAccountSubmenu = fragmentHomeNvLlAccountSubmenu;
    this.fragmentHomeNvTvAccount = fragmentHomeNvTvAccount;
    this.fragmentHomeNvTvAppVersion = fragmentHomeNvTvAppVersion;
    this.fragmentHomeNvTvAppVersionCode = fragmentHomeNvTvAppVersionCode;
    this.fragmentHomeNvTvChangePassword = fragmentHomeNvTvChangePassword;
    this.fragmentHomeNvTvChargingHistory = fragmentHomeNvTvChargingHistory;
    this.fragmentHomeNvTvFavorites = fragmentHomeNvTvFavorites;
    this.fragmentHomeNvTvGarage = fragmentHomeNvTvGarage;
    this.fragmentHomeNvTvHelp = fragmentHomeNvTvHelp;
    this.fragmentHomeNvTvHome = fragmentHomeNvTvHome;
    this.fragmentHomeNvTvLogout = fragmentHomeNvTvLogout;
    this.fragmentHomeNvTvNotifications = fragmentHomeNvTvNotifications;
    this.fragmentHomeNvTvPaymentOptions = fragmentHomeNvTvPaymentOptions;
    this.fragmentHomeNvTvUserProfile = fragmentHomeNvTvUserProfile;
    this.imageView = imageView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root, the same object as drawerLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one; the caller attaches
    // getRoot() where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when asked, the next lines add the root to parent, so the
    // method still returns the DrawerLayout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a DrawerLayout root with all fifteen id-based children present; anything else
   * ends in an exception instead of a partly filled binding.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The drawer is the root itself, so it is cast instead of searched for. A root of any other
      // type throws ClassCastException here, before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on, each id is stored before its lookup, so a break leaves the missing view's id
      // in id.
      id = R.id.fragment_home_nv_ll_account_submenu;
      LinearLayout fragmentHomeNvLlAccountSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvLlAccountSubmenu == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_account;
      CustomTextView fragmentHomeNvTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvAccount == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_app_version;
      CustomTextView fragmentHomeNvTvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvAppVersion == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_app_version_code;
      CustomTextView fragmentHomeNvTvAppVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvAppVersionCode == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_change_password;
      CustomTextView fragmentHomeNvTvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvChangePassword == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_charging_history;
      CustomTextView fragmentHomeNvTvChargingHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvChargingHistory == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_favorites;
      CustomTextView fragmentHomeNvTvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvFavorites == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_garage;
      CustomTextView fragmentHomeNvTvGarage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvGarage == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_help;
      CustomTextView fragmentHomeNvTvHelp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvHelp == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_home;
      CustomTextView fragmentHomeNvTvHome = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvHome == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_logout;
      CustomTextView fragmentHomeNvTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvLogout == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_notifications;
      CustomTextView fragmentHomeNvTvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvNotifications == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_payment_options;
      CustomTextView fragmentHomeNvTvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.fragment_home_nv_tv_user_profile;
      CustomTextView fragmentHomeNvTvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNvTvUserProfile == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Final lookup, reached after fifteen earlier checks have passed; if it fails, id is
      // R.id.nav_view when the error is raised.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is cast a second time here. It already passed the cast to DrawerLayout at the top
      // of the block, so this cast cannot fail.
      return new FragmentHomeBinding((DrawerLayout) rootView, drawerLayout,
          fragmentHomeNvLlAccountSubmenu, fragmentHomeNvTvAccount, fragmentHomeNvTvAppVersion,
          fragmentHomeNvTvAppVersionCode, fragmentHomeNvTvChangePassword,
          fragmentHomeNvTvChargingHistory, fragmentHomeNvTvFavorites, fragmentHomeNvTvGarage,
          fragmentHomeNvTvHelp, fragmentHomeNvTvHome, fragmentHomeNvTvLogout,
          fragmentHomeNvTvNotifications, fragmentHomeNvTvPaymentOptions, fragmentHomeNvTvUserProfile,
          imageView, navView);
    }
    // For example, if the garage item is absent, lookups stop after the favorites item, id holds
    // R.id.fragment_home_nv_tv_garage, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
