/*
 * Binds the report-problem layout to typed fields so callers reach its views without repeated
 * lookups. inflate loads the layout resource, adds the root to a parent only when asked, and
 * passes the root to bind. bind finds ten views beneath the root by id, one after another, and
 * stops at the first one it cannot find with an exception naming that id. Only after every lookup
 * succeeds does it cast the root to LinearLayout and build the object, whose final fields then
 * never change.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.USPhoneEditText;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an object exists.
 */
public final class FragmentReportProblemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton fragmentReportProblemBtnSubmit;

  @NonNull
  public final CustomEditText fragmentReportProblemEtDescription;

  @NonNull
  public final CustomEditText fragmentReportProblemEtEmail;

  @NonNull
  public final CustomEditText fragmentReportProblemEtFirstName;

  @NonNull
  public final CustomEditText fragmentReportProblemEtLastName;

  /**
   * Typed as USPhoneEditText, unlike the other text fields, so the lookup for this id in bind
   * casts to that class.
   */
  @NonNull
  public final USPhoneEditText fragmentReportProblemEtPhoneNumber;

  @NonNull
  public final CustomEditText fragmentReportProblemEtStationName;

  @NonNull
  public final RelativeLayout fragmentReportProblemRlCategory;

  @NonNull
  public final ScrollView fragmentReportProblemScrollview;

  @NonNull
  public final AppCompatSpinner fragmentReportProblemSpCategory;

  /**
   * Receives the root first, then the views in the same order bind looks them up; neighbouring
   * CustomEditText parameters share a type, so swapping two would compile yet bind the wrong
   * fields.
   */
  private FragmentReportProblemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton fragmentReportProblemBtnSubmit,
      @NonNull CustomEditText fragmentReportProblemEtDescription,
      @NonNull CustomEditText fragmentReportProblemEtEmail,
      @NonNull CustomEditText fragmentReportProblemEtFirstName,
      @NonNull CustomEditText fragmentReportProblemEtLastName,
      @NonNull USPhoneEditText fragmentReportProblemEtPhoneNumber,
      @NonNull CustomEditText fragmentReportProblemEtStationName,
      @NonNull RelativeLayout fragmentReportProblemRlCategory,
      @NonNull ScrollView fragmentReportProblemScrollview,
      @NonNull AppCompatSpinner fragmentReportProblemSpCategory) {
    this.rootView = rootView;
    this.fragmentReportProblemBtnSubmit = fragmentReportProblemBtnSubmit;
    this.fragmentReportProblemEtDescription = fragmentReportProblemEtDescription;
    this.fragmentReportProblemEtEmail = fragmentReportProblemEtEmail;
    this.fragmentReportProblemEtFirstName = fragmentReportProblemEtFirstName;
    this.fragmentReportProblemEtLastName = fragmentReportProblemEtLastName;
    this.fragmentReportProblemEtPhoneNumber = fragmentReportProblemEtPhoneNumber;
    this.fragmentReportProblemEtStationName = fragmentReportProblemEtStationName;
    this.fragmentReportProblemRlCategory = fragmentReportProblemRlCategory;
    this.fragmentReportProblemScrollview = fragmentReportProblemScrollview;
    this.fragmentReportProblemSpCategory = fragmentReportProblemSpCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent only supplies layout params for the root, and
    // the explicit addView below keeps the returned view the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_report_problem, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a view is absent the exception comes after the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree; the root must be a LinearLayout, or the cast at the end throws
   * ClassCastException once all lookups pass.
   */
  @NonNull
  public static FragmentReportProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id still set to the failing id; for example, if the email
    // field is absent, the button and description lookups succeed and the error names the email
    // id.
    missingId: {
      id = R.id.fragment_report_problem_btn_submit;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and the assignment casts the found view to the local's type.
      CustomButton fragmentReportProblemBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemBtnSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_et_description;
      CustomEditText fragmentReportProblemEtDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemEtDescription == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_et_email;
      CustomEditText fragmentReportProblemEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemEtEmail == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_et_first_name;
      CustomEditText fragmentReportProblemEtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemEtFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_et_last_name;
      CustomEditText fragmentReportProblemEtLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemEtLastName == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_et_phone_number;
      USPhoneEditText fragmentReportProblemEtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_et_station_name;
      CustomEditText fragmentReportProblemEtStationName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemEtStationName == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_rl_category;
      RelativeLayout fragmentReportProblemRlCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemRlCategory == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_scrollview;
      ScrollView fragmentReportProblemScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemScrollview == null) {
        break missingId;
      }

      id = R.id.fragment_report_problem_sp_category;
      AppCompatSpinner fragmentReportProblemSpCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportProblemSpCategory == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new FragmentReportProblemBinding((LinearLayout) rootView,
          fragmentReportProblemBtnSubmit, fragmentReportProblemEtDescription,
          fragmentReportProblemEtEmail, fragmentReportProblemEtFirstName,
          fragmentReportProblemEtLastName, fragmentReportProblemEtPhoneNumber,
          fragmentReportProblemEtStationName, fragmentReportProblemRlCategory,
          fragmentReportProblemScrollview, fragmentReportProblemSpCategory);
    }
    // Turns the numeric id into its full resource name so the message is readable; id is always
    // assigned here because each break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
