/*
 * Gives typed access to five LinearLayout views of the fragment_help layout, all under a
 * LinearLayout root. Callers use inflate to build and bind the tree in one step, or bind for an
 * existing tree. bind searches for the views one id at a time in the order the fields are declared
 * and throws a NullPointerException naming the first id it cannot find, so a successful return
 * guarantees all five are non-null. The instance keeps only these final references and does no
 * other work.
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

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it comes from casting the view passed to bind, not from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentHelpLlPhone;

  @NonNull
  public final LinearLayout fragmentHelpLlPrivacyPolicy;

  @NonNull
  public final LinearLayout fragmentHelpLlReportAProblem;

  @NonNull
  public final LinearLayout fragmentHelpLlTermsCondition;

  @NonNull
  public final LinearLayout fragmentHelpLlWebsite;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   */
  private FragmentHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentHelpLlPhone, @NonNull LinearLayout fragmentHelpLlPrivacyPolicy,
      @NonNull LinearLayout fragmentHelpLlReportAProblem,
      @NonNull LinearLayout fragmentHelpLlTermsCondition,
      @NonNull LinearLayout fragmentHelpLlWebsite) {
    this.rootView = rootView;
    this.fragmentHelpLlPhone = fragmentHelpLlPhone;
    this.fragmentHelpLlPrivacyPolicy = fragmentHelpLlPrivacyPolicy;
    this.fragmentHelpLlReportAProblem = fragmentHelpLlReportAProblem;
    this.fragmentHelpLlTermsCondition = fragmentHelpLlTermsCondition;
    this.fragmentHelpLlWebsite = fragmentHelpLlWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root; adding to parent,
    // when asked, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path below.
    missingId: {
      id = R.id.fragment_help_ll_phone;
      LinearLayout fragmentHelpLlPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpLlPhone == null) {
        break missingId;
      }

      id = R.id.fragment_help_ll_privacy_policy;
      LinearLayout fragmentHelpLlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpLlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_help_ll_report_a_problem;
      LinearLayout fragmentHelpLlReportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpLlReportAProblem == null) {
        break missingId;
      }

      id = R.id.fragment_help_ll_terms_condition;
      LinearLayout fragmentHelpLlTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpLlTermsCondition == null) {
        break missingId;
      }

      id = R.id.fragment_help_ll_website;
      LinearLayout fragmentHelpLlWebsite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpLlWebsite == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new FragmentHelpBinding((LinearLayout) rootView, fragmentHelpLlPhone,
          fragmentHelpLlPrivacyPolicy, fragmentHelpLlReportAProblem, fragmentHelpLlTermsCondition,
          fragmentHelpLlWebsite);
    }
    // id is the last one assigned, which is the id whose lookup failed. For a missing website item
    // it is R.id.fragment_help_ll_website, reached after the four earlier items were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
