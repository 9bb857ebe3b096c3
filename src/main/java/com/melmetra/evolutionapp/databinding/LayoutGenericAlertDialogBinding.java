/*
 * Maps the layout R.layout.layout_generic_alert_dialog to four typed views under a FrameLayout
 * root: an ImageView and three CustomTextViews for no, message and yes. inflate builds the tree
 * and passes its root to bind. bind checks the ids in the order close, no, message, yes and
 * constructs the binding only when every one is present. The object holds only these view
 * references, with no text or listeners of its own.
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

public final class LayoutGenericAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView layoutAlertDialogNo;

  @NonNull
  public final CustomTextView layoutAlertDialogTvMessage;

  @NonNull
  public final CustomTextView layoutAlertDialogYes;

  private LayoutGenericAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull CustomTextView layoutAlertDialogNo,
      @NonNull CustomTextView layoutAlertDialogTvMessage,
      @NonNull CustomTextView layoutAlertDialogYes) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogNo = layoutAlertDialogNo;
    this.layoutAlertDialogTvMessage = layoutAlertDialogTvMessage;
    this.layoutAlertDialogYes = layoutAlertDialogYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the FrameLayout root rather than the parent, and the
    // add below then attaches it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_generic_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // If both no and yes are absent, the search stops here and the error names
      // layout_alert_dialog_no; the yes check is never reached.
      id = R.id.layout_alert_dialog_no;
      CustomTextView layoutAlertDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogNo == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_tv_message;
      CustomTextView layoutAlertDialogTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogTvMessage == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_yes;
      CustomTextView layoutAlertDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogYes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout and throws ClassCastException
      // otherwise.
      return new LayoutGenericAlertDialogBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogNo, layoutAlertDialogTvMessage, layoutAlertDialogYes);
    }
    // Names the first missing view in lookup order, such as
    // "com.melmetra.evolutionapp:id/layout_alert_dialog_yes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
