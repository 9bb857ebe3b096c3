/*
 * Binds the views of the sign-up layout to typed fields. inflate builds the layout and passes its
 * root to bind, which checks each required child in turn. bind then either returns a fully
 * populated binding or throws naming the first missing id. The root view is cast to
 * CoordinatorLayout and stored twice, as getRoot's result and as myCoordinatorLayout; the rootView
 * field is a ScrollView inside it.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.melmetra.evolutionapp.customviews.USPhoneEditText;

public final class ActivityBasicInfoSignUpBinding implements ViewBinding {
  /**
   * The layout's top-level view returned by getRoot; not the same object as the public ScrollView
   * named rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final CustomEditText actSignUpConfirmEmail;

  @NonNull
  public final CustomEditText actSignUpConfirmPassword;

  @NonNull
  public final CustomEditText actSignUpEmail;

  @NonNull
  public final CustomEditText actSignUpFirstName;

  @NonNull
  public final CustomEditText actSignUpLastName;

  @NonNull
  public final CustomButton actSignUpNext;

  @NonNull
  public final ImageView actSignUpPassConfirmDialog;

  @NonNull
  public final ImageView actSignUpPassDialog;

  @NonNull
  public final CustomEditText actSignUpPassword;

  /**
   * Typed as USPhoneEditText, so the layout must declare this id with that class or the cast on
   * assignment in bind fails.
   */
  @NonNull
  public final USPhoneEditText actSignUpPhoneNo;

  @NonNull
  public final CheckBox cbAcceptTerms;

  @NonNull
  public final CustomLinearLayout customLL;

  /**
   * Holds the same instance as rootView_.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustomTextView tvTermsPolicy;

  /**
   * Only bind calls this, after confirming each view exists, so no field can be null.
   */
  private ActivityBasicInfoSignUpBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull CustomEditText actSignUpConfirmEmail,
      @NonNull CustomEditText actSignUpConfirmPassword, @NonNull CustomEditText actSignUpEmail,
      @NonNull CustomEditText actSignUpFirstName, @NonNull CustomEditText actSignUpLastName,
      @NonNull CustomButton actSignUpNext, @NonNull ImageView actSignUpPassConfirmDialog,
      @NonNull ImageView actSignUpPassDialog, @NonNull CustomEditText actSignUpPassword,
      @NonNull USPhoneEditText actSignUpPhoneNo, @NonNull CheckBox cbAcceptTerms,
      @NonNull CustomLinearLayout customLL, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull ScrollView rootView, @NonNull CustomTextView tvTermsPolicy) {
    this.rootView_ = rootView_;
    this.actSignUpConfirmEmail = actSignUpConfirmEmail;
    this.actSignUpConfirmPassword = actSignUpConfirmPassword;
    this.actSignUpEmail = actSignUpEmail;
    this.actSignUpFirstName = actSignUpFirstName;
    this.actSignUpLastName = actSignUpLastName;
    this.actSignUpNext = actSignUpNext;
    this.actSignUpPassConfirmDialog = actSignUpPassConfirmDialog;
    this.actSignUpPassDialog = actSignUpPassDialog;
    this.actSignUpPassword = actSignUpPassword;
    this.actSignUpPhoneNo = actSignUpPhoneNo;
    this.cbAcceptTerms = cbAcceptTerms;
    this.customLL = customLL;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.rootView = rootView;
    this.tvTermsPolicy = tvTermsPolicy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBasicInfoSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfoSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below rather than by the inflater, so the root is added to
    // parent at most once; passing parent still lets the inflater build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_basic_info_sign_up, parent, false);
    // A true flag with a null parent throws on addView; the one-argument inflate avoids this by
    // passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but returns normally only for a root that contains every required id.
   */
  @NonNull
  public static ActivityBasicInfoSignUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.act_sign_up_confirm_email;
      // The first missing view in this sequence is the one reported; later ones are not checked.
      CustomEditText actSignUpConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpConfirmEmail == null) {
        break missingId;
      }

      id = R.id.act_sign_up_confirm_password;
      CustomEditText actSignUpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpConfirmPassword == null) {
        break missingId;
      }

      id = R.id.act_sign_up_email;
      CustomEditText actSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpEmail == null) {
        break missingId;
      }

      id = R.id.act_sign_up_first_name;
      CustomEditText actSignUpFirstName = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpFirstName == null) {
        break missingId;
      }

      id = R.id.act_sign_up_last_name;
      CustomEditText actSignUpLastName = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpLastName == null) {
        break missingId;
      }

      id = R.id.act_sign_up_next;
      CustomButton actSignUpNext = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpNext == null) {
        break missingId;
      }

      id = R.id.act_sign_up_pass_confirm_dialog;
      ImageView actSignUpPassConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpPassConfirmDialog == null) {
        break missingId;
      }

      id = R.id.act_sign_up_pass_dialog;
      ImageView actSignUpPassDialog = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpPassDialog == null) {
        break missingId;
      }

      id = R.id.act_sign_up_password;
      CustomEditText actSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpPassword == null) {
        break missingId;
      }

      id = R.id.act_sign_up_phone_no;
      USPhoneEditText actSignUpPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (actSignUpPhoneNo == null) {
        break missingId;
      }

      id = R.id.cb_accept_terms;
      CheckBox cbAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptTerms == null) {
        break missingId;
      }

      id = R.id.customLL;
      CustomLinearLayout customLL = ViewBindings.findChildViewById(rootView, id);
      if (customLL == null) {
        break missingId;
      }

      // Casts the root itself, which must be a CoordinatorLayout; any other root type fails with
      // ClassCastException before the remaining lookups.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rootView;
      // Named differently from the parameter rootView so both can coexist; this view becomes the
      // rootView field.
      ScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootView == null) {
        break missingId;
      }

      id = R.id.tv_terms_policy;
      CustomTextView tvTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      // Reached only when all lookups passed; arguments follow the constructor's parameter order,
      // which here matches the lookup order after the root.
      return new ActivityBasicInfoSignUpBinding((CoordinatorLayout) rootView, actSignUpConfirmEmail,
          actSignUpConfirmPassword, actSignUpEmail, actSignUpFirstName, actSignUpLastName,
          actSignUpNext, actSignUpPassConfirmDialog, actSignUpPassDialog, actSignUpPassword,
          actSignUpPhoneNo, cbAcceptTerms, customLL, myCoordinatorLayout, scrollRootView,
          tvTermsPolicy);
    }
    // Converts the failing numeric id into its resource name, e.g. one ending in
    // :id/cb_accept_terms, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
