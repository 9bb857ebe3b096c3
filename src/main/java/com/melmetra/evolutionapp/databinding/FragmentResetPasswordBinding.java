/*
 * Binds the reset-password layout: inflate loads it, attaches the root to a parent only on
 * request, and calls bind. bind finds the save button, the two password fields and the toolbar
 * beneath the LinearLayout root, stopping with an exception that names the first absent id. The
 * toolbar is found as a plain View and wrapped by ToolbarBinding.bind, so its inner views are
 * reached through the nested toolbar field.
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
import com.melmetra.evolutionapp.customviews.CustomEditText;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton fragmentResetPasswordBtnSave;

  @NonNull
  public final CustomEditText fragmentResetPasswordConfirmPassword;

  @NonNull
  public final CustomEditText fragmentResetPasswordNewPassword;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton fragmentResetPasswordBtnSave,
      @NonNull CustomEditText fragmentResetPasswordConfirmPassword,
      @NonNull CustomEditText fragmentResetPasswordNewPassword,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentResetPasswordBtnSave = fragmentResetPasswordBtnSave;
    this.fragmentResetPasswordConfirmPassword = fragmentResetPasswordConfirmPassword;
    this.fragmentResetPasswordNewPassword = fragmentResetPasswordNewPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; the parent only supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fragment_reset_password_btn_save;
      CustomButton fragmentResetPasswordBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordBtnSave == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_confirm_password;
      CustomEditText fragmentResetPasswordConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_new_password;
      CustomEditText fragmentResetPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because only its presence is checked here; typed access to its contents
      // comes from the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind always receives a real view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentResetPasswordBinding((LinearLayout) rootView,
          fragmentResetPasswordBtnSave, fragmentResetPasswordConfirmPassword,
          fragmentResetPasswordNewPassword, binding_toolbar);
    }
    // id names whichever lookup failed first, in the order save button, confirm password, new
    // password, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
