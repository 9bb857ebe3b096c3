/*
 * Binds the company_code_view layout, a LinearLayout root containing a CustomTextView and an
 * ImageView. The inflate overloads inflate the layout and delegate to bind. bind finds each child
 * by id and throws a NullPointerException naming the first one absent, so a constructed binding
 * holds both views.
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

public final class CompanyCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView companyCodeCTV;

  @NonNull
  public final ImageView companyCodeIV;

  private CompanyCodeViewBinding(@NonNull LinearLayout rootView,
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
  public static CompanyCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached. Its own layout_ attributes are not
    // applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.company_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCodeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.companyCodeCTV;
      CustomTextView companyCodeCTV = ViewBindings.findChildViewById(rootView, id);
      if (companyCodeCTV == null) {
        break missingId;
      }

      // This check is reached only after companyCodeCTV was found, so a missing companyCodeIV
      // alone produces its own id in the message.
      id = R.id.companyCodeIV;
      ImageView companyCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (companyCodeIV == null) {
        break missingId;
      }

      return new CompanyCodeViewBinding((LinearLayout) rootView, companyCodeCTV, companyCodeIV);
    }
    // id still holds the lookup that broke out, and getResourceName renders it in
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
