/*
 * Binds the report dialog layout, exposing its FrameLayout root through getRoot and two required
 * children, the close image and the continue text view, as public fields. Either inflate overload
 * creates the tree and delegates to bind. bind resolves both children and throws a
 * NullPointerException with the missing view's resource name if either is absent.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class LayoutAlertDialogReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView layoutAlertDialogReportContinue;

  private LayoutAlertDialogReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull CustomTextView layoutAlertDialogReportContinue) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogReportContinue = layoutAlertDialogReportContinue;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // closeBtn is looked up first, so a layout lacking both children reports closeBtn. The
    // continue view is searched only after closeBtn is found.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_report_continue;
      CustomTextView layoutAlertDialogReportContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogReportContinue == null) {
        break missingId;
      }

      // If the root is some other view type, the result is a ClassCastException rather than the
      // missing-ID exception.
      return new LayoutAlertDialogReportBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogReportContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
