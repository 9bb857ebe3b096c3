/*
 * Binds the unsuccessful-QR dialog layout to a FrameLayout root and five required children: the
 * close image, the try-again and try-manually text views, the message view and the title. Callers
 * obtain an instance from inflate or bind; both end in bind, which locates each child under the
 * root. bind either returns a fully populated binding or throws a NullPointerException naming the
 * absent ID. The fields are final and set once, so a binding never changes which views it points
 * at.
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

public final class LayoutAlertDialogQrUnsuccessfulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomTextView layoutAlertDialogScanUnsuccessfulTryAgain;

  @NonNull
  public final CustomTextView layoutAlertDialogScanUnsuccessfulTryManually;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final CustomTextView qrDialogTitle;

  /**
   * Reachable only from bind, and the parameters arrive in the same order the lookups run.
   */
  private LayoutAlertDialogQrUnsuccessfulBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull CustomTextView layoutAlertDialogScanUnsuccessfulTryAgain,
      @NonNull CustomTextView layoutAlertDialogScanUnsuccessfulTryManually,
      @NonNull CustomTextView messageView, @NonNull CustomTextView qrDialogTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layoutAlertDialogScanUnsuccessfulTryAgain = layoutAlertDialogScanUnsuccessfulTryAgain;
    this.layoutAlertDialogScanUnsuccessfulTryManually = layoutAlertDialogScanUnsuccessfulTryManually;
    this.messageView = messageView;
    this.qrDialogTitle = qrDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogQrUnsuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogQrUnsuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the root's layout parameters at this point.
    // Attaching waits for the check below, so bind always receives the inflated root. A true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_alert_dialog_qr_unsuccessful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogQrUnsuccessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the try-again view is present but the try-manually view is missing, the break happens
    // with id equal to the try-manually ID. The later message and title lookups then never run.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_scan_unsuccessful_try_again;
      CustomTextView layoutAlertDialogScanUnsuccessfulTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogScanUnsuccessfulTryAgain == null) {
        break missingId;
      }

      id = R.id.layout_alert_dialog_scan_unsuccessful_try_manually;
      CustomTextView layoutAlertDialogScanUnsuccessfulTryManually = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogScanUnsuccessfulTryManually == null) {
        break missingId;
      }

      id = R.id.messageView;
      CustomTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.qr_dialog_title;
      CustomTextView qrDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogTitle == null) {
        break missingId;
      }

      return new LayoutAlertDialogQrUnsuccessfulBinding((FrameLayout) rootView, closeBtn,
          layoutAlertDialogScanUnsuccessfulTryAgain, layoutAlertDialogScanUnsuccessfulTryManually,
          messageView, qrDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
