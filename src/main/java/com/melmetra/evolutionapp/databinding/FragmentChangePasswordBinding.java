/*
 * Binds fragment_change_password, whose root is a CoordinatorLayout, to fields for three password
 * inputs, a button, two image views, a container and an included toolbar. inflate passes the new
 * tree to bind. bind looks up each child by id, wraps the toolbar view in a ToolbarBinding, and
 * constructs the object only if every lookup succeeds. The root view is stored twice: as the
 * private rootView returned by getRoot and as the public myCoordinatorLayout field, which are the
 * same object.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomLinearLayout customLL;

  @NonNull
  public final CustomButton fragmentChangePasswordBtnChangePassword;

  @NonNull
  public final CustomEditText fragmentChangePasswordConfirmPassword;

  @NonNull
  public final CustomEditText fragmentChangePasswordOldPassword;

  @NonNull
  public final CustomEditText fragmentChangePasswordPassword;

  /**
   * The same object that getRoot() returns; it is not looked up among the children.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final ImageView newPassDialog;

  @NonNull
  public final ImageView passDialog;

  /**
   * A nested binding over the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomLinearLayout customLL, @NonNull CustomButton fragmentChangePasswordBtnChangePassword,
      @NonNull CustomEditText fragmentChangePasswordConfirmPassword,
      @NonNull CustomEditText fragmentChangePasswordOldPassword,
      @NonNull CustomEditText fragmentChangePasswordPassword,
      @NonNull CoordinatorLayout myCoordinatorLayout, @NonNull ImageView newPassDialog,
      @NonNull ImageView passDialog, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.customLL = customLL;
    this.fragmentChangePasswordBtnChangePassword = fragmentChangePasswordBtnChangePassword;
    this.fragmentChangePasswordConfirmPassword = fragmentChangePasswordConfirmPassword;
    this.fragmentChangePasswordOldPassword = fragmentChangePasswordOldPassword;
    this.fragmentChangePasswordPassword = fragmentChangePasswordPassword;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.newPassDialog = newPassDialog;
    this.passDialog = passDialog;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The order of checks decides which id the exception reports when several views are missing:
    // the first one in this sequence wins.
    missingId: {
      id = R.id.customLL;
      CustomLinearLayout customLL = ViewBindings.findChildViewById(rootView, id);
      if (customLL == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_btn_change_password;
      CustomButton fragmentChangePasswordBtnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordBtnChangePassword == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_confirm_password;
      CustomEditText fragmentChangePasswordConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_old_password;
      CustomEditText fragmentChangePasswordOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordOldPassword == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_password;
      CustomEditText fragmentChangePasswordPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordPassword == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findChildViewById, which searches only below
      // the root. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // the remaining lookups run.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.new_pass_dialog;
      ImageView newPassDialog = ViewBindings.findChildViewById(rootView, id);
      if (newPassDialog == null) {
        break missingId;
      }

      id = R.id.pass_dialog;
      ImageView passDialog = ViewBindings.findChildViewById(rootView, id);
      if (passDialog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View so the included layout can be handed to ToolbarBinding.bind after
      // the null check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This cast repeats the one made for myCoordinatorLayout, so both constructor arguments
      // refer to the same view.
      return new FragmentChangePasswordBinding((CoordinatorLayout) rootView, customLL,
          fragmentChangePasswordBtnChangePassword, fragmentChangePasswordConfirmPassword,
          fragmentChangePasswordOldPassword, fragmentChangePasswordPassword, myCoordinatorLayout,
          newPassDialog, passDialog, binding_toolbar);
    }
    // For example, if only pass_dialog is missing, every earlier check passes and the message ends
    // in id/pass_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
