/*
 * Binds the two required children of the editable_company_code_view layout, a CustomTextView and
 * an ImageView under a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind. Bind either returns a binding with both fields set or throws a NullPointerException naming
 * the first missing id.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class EditableCompanyCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView companyCodeCTV;

  @NonNull
  public final ImageView companyCodeIV;

  private EditableCompanyCodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView companyCodeCTV, @NonNull ImageView companyCodeIV) {
    this.rootView = rootView;
    this.companyCodeCTV = companyCodeCTV;
    this.companyCodeIV = companyCodeIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableCompanyCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditableCompanyCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.editable_company_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableCompanyCodeViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // If companyCodeCTV is missing, the block exits here with id still set to it, and
      // companyCodeIV is never looked up.
      id = R.id.companyCodeCTV;
      CustomTextView companyCodeCTV = ViewBindings.findChildViewById(rootView, id);
      if (companyCodeCTV == null) {
        break missingId;
      }

      id = R.id.companyCodeIV;
      ImageView companyCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (companyCodeIV == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new EditableCompanyCodeViewBinding((LinearLayout) rootView, companyCodeCTV,
          companyCodeIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
