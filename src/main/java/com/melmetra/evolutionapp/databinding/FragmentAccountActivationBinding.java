/*
 * Binds the two CustomButton children of the fragment_account_activation layout and exposes its
 * LinearLayout root twice, through getRoot and through the public field rootView. The inflate
 * overloads build the tree and hand it to bind. Bind finds both buttons or throws a
 * NullPointerException naming the first missing id.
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

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;

public final class FragmentAccountActivationBinding implements ViewBinding {
  /**
   * Backs getRoot. The name rootView is taken by the public field below, and bind stores the same
   * object in both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CustomButton fragmentAccountActivationBtnLogIn;

  @NonNull
  public final CustomButton fragmentAccountActivationBtnResendEmail;

  /**
   * Not found by id: bind passes the root itself here, so this field and getRoot always refer to
   * one object.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentAccountActivationBinding(@NonNull LinearLayout rootLayout,
      @NonNull CustomButton fragmentAccountActivationBtnLogIn,
      @NonNull CustomButton fragmentAccountActivationBtnResendEmail,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.fragmentAccountActivationBtnLogIn = fragmentAccountActivationBtnLogIn;
    this.fragmentAccountActivationBtnResendEmail = fragmentAccountActivationBtnResendEmail;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAccountActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate keeps root as the layout's own top view, which bind casts and stores
    // twice.
    View root = inflater.inflate(R.layout.fragment_account_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountActivationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_account_activation_btn_log_in;
      CustomButton fragmentAccountActivationBtnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountActivationBtnLogIn == null) {
        break missingId;
      }

      id = R.id.fragment_account_activation_btn_resend_email;
      CustomButton fragmentAccountActivationBtnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountActivationBtnResendEmail == null) {
        break missingId;
      }

      // The cast happens only after both buttons were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentAccountActivationBinding(rootLayout,
          fragmentAccountActivationBtnLogIn, fragmentAccountActivationBtnResendEmail, rootLayout);
    }
    // Reached only by a break, when id names whichever button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
