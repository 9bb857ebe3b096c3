/*
 * Binds the fragment_remove_account layout, a CheckBox, a Button and a CustomTextView under a
 * LinearLayout root, into one object. inflate inflates the layout and passes its root to bind.
 * bind finds the three children by id in order and constructs the instance only when all exist.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRemoveAccount;

  @NonNull
  public final Button removeAccount;

  @NonNull
  public final CustomTextView tvTermsPolicy;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentRemoveAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRemoveAccount, @NonNull Button removeAccount,
      @NonNull CustomTextView tvTermsPolicy) {
    this.rootView = rootView;
    this.cbRemoveAccount = cbRemoveAccount;
    this.removeAccount = removeAccount;
    this.tvTermsPolicy = tvTermsPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the root is not attached by this call.
    View root = inflater.inflate(R.layout.fragment_remove_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveAccountBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries id, set to the failed lookup, to the throw below.
    missingId: {
      id = R.id.cb_remove_account;
      CheckBox cbRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbRemoveAccount == null) {
        break missingId;
      }

      id = R.id.remove_account;
      Button removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.tv_terms_policy;
      CustomTextView tvTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentRemoveAccountBinding((LinearLayout) rootView, cbRemoveAccount,
          removeAccount, tvTermsPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If cb_remove_account is missing, the message names it, and remove_account and
    // tv_terms_policy are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
