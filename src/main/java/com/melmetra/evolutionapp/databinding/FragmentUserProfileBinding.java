/*
 * Wraps the inflated user-profile layout and hands out typed references to its ten child views
 * plus the root LinearLayout, so callers need no per-view lookups. Both inflate overloads lead
 * into bind. bind looks up every child by id once, stops at the first one that is absent, and
 * throws with that view's resource name. Otherwise it passes all references to the private
 * constructor. The object holds only final references after construction, so it stays valid for as
 * long as the inflated view tree it points into.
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
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout. bind casts the root to this type, so a layout whose
   * top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView fragUserProfileTvAccountActivation;

  @NonNull
  public final CustomTextView fragUserProfileTvEmail;

  @NonNull
  public final CustomTextView fragUserProfileTvEmailLabel;

  @NonNull
  public final CustomTextView fragUserProfileTvFirstName;

  @NonNull
  public final CustomTextView fragUserProfileTvLastName;

  @NonNull
  public final CustomTextView fragUserProfileTvMemberDate;

  @NonNull
  public final CustomTextView fragUserProfileTvName;

  @NonNull
  public final CustomTextView fragUserProfileTvPhone;

  @NonNull
  public final LinearLayout fragUserViewChangePassword;

  @NonNull
  public final CustomTextView tvRemoveAccount;

  /**
   * Private, so bind is the only way in, and bind has null-checked every argument before calling.
   * Every public field is therefore non-null from the start.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView fragUserProfileTvAccountActivation,
      @NonNull CustomTextView fragUserProfileTvEmail,
      @NonNull CustomTextView fragUserProfileTvEmailLabel,
      @NonNull CustomTextView fragUserProfileTvFirstName,
      @NonNull CustomTextView fragUserProfileTvLastName,
      @NonNull CustomTextView fragUserProfileTvMemberDate,
      @NonNull CustomTextView fragUserProfileTvName,
      @NonNull CustomTextView fragUserProfileTvPhone,
      @NonNull LinearLayout fragUserViewChangePassword,
      @NonNull CustomTextView tvRemoveAccount) {
    this.rootView = rootView;
    this.fragUserProfileTvAccountActivation = fragUserProfileTvAccountActivation;
    this.fragUserProfileTvEmail = fragUserProfileTvEmail;
    this.fragUserProfileTvEmailLabel = fragUserProfileTvEmailLabel;
    this.fragUserProfileTvFirstName = fragUserProfileTvFirstName;
    this.fragUserProfileTvLastName = fragUserProfileTvLastName;
    this.fragUserProfileTvMemberDate = fragUserProfileTvMemberDate;
    this.fragUserProfileTvName = fragUserProfileTvName;
    this.fragUserProfileTvPhone = fragUserProfileTvPhone;
    this.fragUserViewChangePassword = fragUserViewChangePassword;
    this.tvRemoveAccount = tvRemoveAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. That way bind
    // always receives the inflated root itself, not the parent that inflate would otherwise
    // return. Passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the labelled block is left early, it still holds
    // the id of the view that was not found.
    int id;
    // Any break leaves this block and falls through to the throw below. Only a full pass with
    // every view found reaches the return inside it.
    missingId: {
      id = R.id.frag_user_profile_tv_account_activation;
      // Searches below rootView for this id. The checks run in field order, so if several views
      // are absent only the first one hit is reported.
      CustomTextView fragUserProfileTvAccountActivation = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvAccountActivation == null) {
        break missingId;
      }

      id = R.id.frag_user_profile_tv_email;
      CustomTextView fragUserProfileTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvEmail == null) {
        break missingId;
      }

      id = R.id.frag_user_profile_tv_email_label;
      CustomTextView fragUserProfileTvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvEmailLabel == null) {
        break missingId;
      }

      id = R.id.frag_user_profile_tv_first_name;
      CustomTextView fragUserProfileTvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvFirstName == null) {
        break missingId;
      }

      id = R.id.frag_user_profile_tv_last_name;
      CustomTextView fragUserProfileTvLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvLastName == null) {
        break missingId;
      }

      id = R.id.frag_user_profile_tv_member_date;
      CustomTextView fragUserProfileTvMemberDate = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvMemberDate == null) {
        break missingId;
      }

      id = R.id.frag_user_profile_tv_name;
      CustomTextView fragUserProfileTvName = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvName == null) {
        break missingId;
      }

      id = R.id.frag_user_profile_tv_phone;
      CustomTextView fragUserProfileTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragUserProfileTvPhone == null) {
        break missingId;
      }

      // Unlike its neighbours this one is a LinearLayout. The lookup takes its type from the
      // variable, so a view of another class under this id fails with a ClassCastException rather
      // than a null.
      id = R.id.frag_user_view_change_password;
      LinearLayout fragUserViewChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (fragUserViewChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_remove_account;
      CustomTextView tvRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAccount == null) {
        break missingId;
      }

      return new FragmentUserProfileBinding((LinearLayout) rootView,
          fragUserProfileTvAccountActivation, fragUserProfileTvEmail, fragUserProfileTvEmailLabel,
          fragUserProfileTvFirstName, fragUserProfileTvLastName, fragUserProfileTvMemberDate,
          fragUserProfileTvName, fragUserProfileTvPhone, fragUserViewChangePassword,
          tvRemoveAccount);
    }
    // Turns the numeric id into its resource name for the message, in the form
    // "com.melmetra.evolutionapp:id/tv_remove_account".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout lacking one of these ids fails at bind time
    // instead of later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
