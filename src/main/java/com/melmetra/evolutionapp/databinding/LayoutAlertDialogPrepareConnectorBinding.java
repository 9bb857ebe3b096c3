/*
 * Binds the prepare-connector dialog layout, resolving ten required children into public final
 * fields under a FrameLayout root: a cancel button, close, port and left images, a GifView loader,
 * four text views and a right-side LinearLayout. The inflate overloads create the view tree and
 * pass it to bind. bind performs the lookups in a fixed order and builds the binding only once
 * every one succeeds; otherwise it throws a NullPointerException that names the first ID not
 * found. Each bind call returns a new binding object over the views under the given root.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class LayoutAlertDialogPrepareConnectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton cancelAction;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivPortDia;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final GifView loaderConnect;

  @NonNull
  public final CustomTextView messageTv;

  @NonNull
  public final CustomTextView qrStrTv;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final CustomTextView tvChargerId;

  @NonNull
  public final CustomTextView tvConnectorId;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The ten views are stored as references.
   */
  private LayoutAlertDialogPrepareConnectorBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton cancelAction, @NonNull ImageView closeBtn,
      @NonNull ImageView ivPortDia, @NonNull ImageView leftImage, @NonNull GifView loaderConnect,
      @NonNull CustomTextView messageTv, @NonNull CustomTextView qrStrTv,
      @NonNull LinearLayout rightLayout, @NonNull CustomTextView tvChargerId,
      @NonNull CustomTextView tvConnectorId) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.closeBtn = closeBtn;
    this.ivPortDia = ivPortDia;
    this.leftImage = leftImage;
    this.loaderConnect = loaderConnect;
    this.messageTv = messageTv;
    this.qrStrTv = qrStrTv;
    this.rightLayout = rightLayout;
    this.tvChargerId = tvChargerId;
    this.tvConnectorId = tvConnectorId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogPrepareConnectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogPrepareConnectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false makes inflate return the
    // layout root itself, which is what bind needs, and the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_alert_dialog_prepare_connector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogPrepareConnectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup share one error path: id is set before each
    // findChildViewById, so after a break it holds the failing ID. With ten lookups, a layout
    // missing both qrStrTv and tvConnectorId reports only qrStrTv, because the search stops at the
    // first gap.
    missingId: {
      id = R.id.cancel_action;
      CustomButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_port_dia;
      ImageView ivPortDia = ViewBindings.findChildViewById(rootView, id);
      if (ivPortDia == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.loader_connect;
      GifView loaderConnect = ViewBindings.findChildViewById(rootView, id);
      if (loaderConnect == null) {
        break missingId;
      }

      id = R.id.messageTv;
      CustomTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.qrStrTv;
      CustomTextView qrStrTv = ViewBindings.findChildViewById(rootView, id);
      if (qrStrTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tvChargerId;
      CustomTextView tvChargerId = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerId == null) {
        break missingId;
      }

      id = R.id.tvConnectorId;
      CustomTextView tvConnectorId = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorId == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order, and the cast requires
      // the layout root to be a FrameLayout.
      return new LayoutAlertDialogPrepareConnectorBinding((FrameLayout) rootView, cancelAction,
          closeBtn, ivPortDia, leftImage, loaderConnect, messageTv, qrStrTv, rightLayout,
          tvChargerId, tvConnectorId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
