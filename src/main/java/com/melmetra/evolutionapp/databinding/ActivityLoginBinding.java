/*
 * Binds the login screen layout by finding each required child view by id and holding it in a
 * final field. Both inflate overloads end in bind, which is the only place the views are looked
 * up. bind either returns a binding with every field filled or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the outer CoordinatorLayout that bind
 * received.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The outer CoordinatorLayout that getRoot returns; bind passes the same root object for
   * myCoordinatorLayout, so both fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final CustomButton activityLoginBtnLogin;

  @NonNull
  public final CheckBox activityLoginCbRememberMe;

  @NonNull
  public final CustomEditText activityLoginEtEmail;

  @NonNull
  public final CustomEditText activityLoginEtPassword;

  @NonNull
  public final ScrollView activityLoginParentScrollview;

  @NonNull
  public final CustomTextView activityLoginTvForgotPassword;

  @NonNull
  public final CustomTextView activityLoginTvSignup;

  @NonNull
  public final CustomLinearLayout customLL;

  @NonNull
  public final ImageView ivShowHidePassword;

  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  /**
   * This is not the view getRoot returns but a LinearLayout child found by the id rootView; the
   * real root is held in rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull CustomButton activityLoginBtnLogin, @NonNull CheckBox activityLoginCbRememberMe,
      @NonNull CustomEditText activityLoginEtEmail, @NonNull CustomEditText activityLoginEtPassword,
      @NonNull ScrollView activityLoginParentScrollview,
      @NonNull CustomTextView activityLoginTvForgotPassword,
      @NonNull CustomTextView activityLoginTvSignup, @NonNull CustomLinearLayout customLL,
      @NonNull ImageView ivShowHidePassword, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.activityLoginBtnLogin = activityLoginBtnLogin;
    this.activityLoginCbRememberMe = activityLoginCbRememberMe;
    this.activityLoginEtEmail = activityLoginEtEmail;
    this.activityLoginEtPassword = activityLoginEtPassword;
    this.activityLoginParentScrollview = activityLoginParentScrollview;
    this.activityLoginTvForgotPassword = activityLoginTvForgotPassword;
    this.activityLoginTvSignup = activityLoginTvSignup;
    this.customLL = customLL;
    this.ivShowHidePassword = ivShowHidePassword;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type;
    // attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null breaks out of the labeled block to the throw;
   * if both the email and password fields were absent, the message would name the email field's id
   * because it is checked first.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_login_btn_login;
      CustomButton activityLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_cb_remember_me;
      CheckBox activityLoginCbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCbRememberMe == null) {
        break missingId;
      }

      id = R.id.activity_login_et_email;
      CustomEditText activityLoginEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEtEmail == null) {
        break missingId;
      }

      id = R.id.activity_login_et_password;
      CustomEditText activityLoginEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEtPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_parent_scrollview;
      ScrollView activityLoginParentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginParentScrollview == null) {
        break missingId;
      }

      id = R.id.activity_login_tv_forgot_password;
      CustomTextView activityLoginTvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTvForgotPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_tv_signup;
      CustomTextView activityLoginTvSignup = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTvSignup == null) {
        break missingId;
      }

      id = R.id.customLL;
      CustomLinearLayout customLL = ViewBindings.findChildViewById(rootView, id);
      if (customLL == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_password;
      ImageView ivShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHidePassword == null) {
        break missingId;
      }

      // The root is cast, not looked up, and this throws ClassCastException if it is not a
      // CoordinatorLayout; because the cast comes after nine lookups, a missing child among those
      // is reported first.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The root is passed twice, once as the getRoot view and once as myCoordinatorLayout, while
      // the LinearLayout found by id fills the field named rootView.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, activityLoginBtnLogin,
          activityLoginCbRememberMe, activityLoginEtEmail, activityLoginEtPassword,
          activityLoginParentScrollview, activityLoginTvForgotPassword, activityLoginTvSignup,
          customLL, ivShowHidePassword, myCoordinatorLayout, rootView_);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
