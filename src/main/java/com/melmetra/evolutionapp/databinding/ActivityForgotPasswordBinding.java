/*
 * Binds the forgot-password layout: inflate creates the tree from the layout resource and passes
 * its root to bind, which finds a custom button, an email edit text and a linear layout by id, and
 * throws if any of them is missing.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * root and rootView both hold the same ScrollView, since bind passes the cast root for each;
   * getRoot returns root, and rootView is the public handle to it.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final CustomButton activityForgotPasswordBtnForgotPassword;

  @NonNull
  public final CustomEditText activityForgotPasswordEtEmail;

  /**
   * Found by the id lllayout, which must sit below the root for bind to succeed.
   */
  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final ScrollView rootView;

  private ActivityForgotPasswordBinding(@NonNull ScrollView root,
      @NonNull CustomButton activityForgotPasswordBtnForgotPassword,
      @NonNull CustomEditText activityForgotPasswordEtEmail, @NonNull LinearLayout lllayout,
      @NonNull ScrollView rootView) {
    this.root = root;
    this.activityForgotPasswordBtnForgotPassword = activityForgotPasswordBtnForgotPassword;
    this.activityForgotPasswordEtEmail = activityForgotPasswordEtEmail;
    this.lllayout = lllayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so inflate returns the new root rather than parent;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.activity_forgot_password_btn_forgot_password;
      CustomButton activityForgotPasswordBtnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityForgotPasswordBtnForgotPassword == null) {
        break missingId;
      }

      id = R.id.activity_forgot_password_et_email;
      CustomEditText activityForgotPasswordEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityForgotPasswordEtEmail == null) {
        break missingId;
      }

      id = R.id.lllayout;
      LinearLayout lllayout = ViewBindings.findChildViewById(rootView, id);
      if (lllayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no missing-view error can name it; a root of
      // another type throws a ClassCastException here, after the three lookups have run.
      ScrollView rootView1 = (ScrollView) rootView;

      return new ActivityForgotPasswordBinding((ScrollView) rootView,
          activityForgotPasswordBtnForgotPassword, activityForgotPasswordEtEmail, lllayout,
          rootView1);
    }
    // Resolves the failing id, for example the email field's id, to a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
