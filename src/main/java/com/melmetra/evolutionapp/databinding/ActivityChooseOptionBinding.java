/*
 * Binds the choose-option layout to typed fields: inflate creates the tree and passes its root to
 * bind, which finds the two custom buttons and the background image by id and throws if any is
 * missing.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;

public final class ActivityChooseOptionBinding implements ViewBinding {
  /**
   * root and the public rootView field end up as the same FrameLayout object, since bind passes
   * the cast root view for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CustomButton activitySplashBtnLogin;

  @NonNull
  public final CustomButton activitySplashBtnSignup;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout rootView;

  private ActivityChooseOptionBinding(@NonNull FrameLayout root,
      @NonNull CustomButton activitySplashBtnLogin, @NonNull CustomButton activitySplashBtnSignup,
      @NonNull ImageView bg, @NonNull FrameLayout rootView) {
    this.root = root;
    this.activitySplashBtnLogin = activitySplashBtnLogin;
    this.activitySplashBtnSignup = activitySplashBtnSignup;
    this.bg = bg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so bind always receives the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.activity_splash_btn_login;
      CustomButton activitySplashBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_splash_btn_signup;
      CustomButton activitySplashBtnSignup = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashBtnSignup == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly, and a root that is not a FrameLayout
      // throws a ClassCastException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new ActivityChooseOptionBinding((FrameLayout) rootView, activitySplashBtnLogin,
          activitySplashBtnSignup, bg, rootView1);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
