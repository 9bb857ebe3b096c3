/*
 * Binds the fragment_qr_scanning layout: a button, three ImageViews, a CustomTextView and two
 * scanner views from separate libraries, all under a LinearLayout root. bind looks up the seven
 * children by id in order and throws naming the first missing id. The root is exposed twice,
 * privately as rootView_ for getRoot and publicly as the rootView field. Both fields end up
 * pointing at the same LinearLayout object.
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

import com.budiyev.android.codescanner.CodeScannerView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentQrScanningBinding implements ViewBinding {
  /**
   * Carries a trailing underscore because the public field rootView already uses the plain name;
   * getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CustomButton fragQrScanningBtnManual;

  @NonNull
  public final ImageView fragQrScanningFrame;

  @NonNull
  public final ImageView fragQrScanningIvBack;

  @NonNull
  public final ImageView fragQrScanningIvReport;

  @NonNull
  public final CustomTextView qrNotWorkingInfoStr;

  /**
   * Not looked up by id: bind fills it with the same root object it receives, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final BarcodeView zxingBarcodeScanner;

  /**
   * Receives the root twice, first as rootView_ and later as rootView; bind passes the same object
   * in both positions.
   */
  private FragmentQrScanningBinding(@NonNull LinearLayout rootView_,
      @NonNull CustomButton fragQrScanningBtnManual, @NonNull ImageView fragQrScanningFrame,
      @NonNull ImageView fragQrScanningIvBack, @NonNull ImageView fragQrScanningIvReport,
      @NonNull CustomTextView qrNotWorkingInfoStr, @NonNull LinearLayout rootView,
      @NonNull CodeScannerView scannerView, @NonNull BarcodeView zxingBarcodeScanner) {
    this.rootView_ = rootView_;
    this.fragQrScanningBtnManual = fragQrScanningBtnManual;
    this.fragQrScanningFrame = fragQrScanningFrame;
    this.fragQrScanningIvBack = fragQrScanningIvBack;
    this.fragQrScanningIvReport = fragQrScanningIvReport;
    this.qrNotWorkingInfoStr = qrNotWorkingInfoStr;
    this.rootView = rootView;
    this.scannerView = scannerView;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentQrScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_qr_scanning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScanningBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the failed lookup and skips straight to the throw.
    missingId: {
      id = R.id.frag_qr_scanning_btn_manual;
      CustomButton fragQrScanningBtnManual = ViewBindings.findChildViewById(rootView, id);
      if (fragQrScanningBtnManual == null) {
        break missingId;
      }

      id = R.id.frag_qr_scanning_frame;
      ImageView fragQrScanningFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragQrScanningFrame == null) {
        break missingId;
      }

      id = R.id.frag_qr_scanning_iv_back;
      ImageView fragQrScanningIvBack = ViewBindings.findChildViewById(rootView, id);
      if (fragQrScanningIvBack == null) {
        break missingId;
      }

      id = R.id.frag_qr_scanning_iv_report;
      ImageView fragQrScanningIvReport = ViewBindings.findChildViewById(rootView, id);
      if (fragQrScanningIvReport == null) {
        break missingId;
      }

      id = R.id.qrNotWorkingInfoStr;
      CustomTextView qrNotWorkingInfoStr = ViewBindings.findChildViewById(rootView, id);
      if (qrNotWorkingInfoStr == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only inside
      // rootView and would not return rootView itself. The cast runs before the scanner checks, so
      // a root that is not a LinearLayout throws ClassCastException even if later views are
      // missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scanner_view;
      // This view and the BarcodeView below come from two different scanning libraries, and bind
      // requires both to be present.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      BarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same object cast twice, so the rootView_ and
      // rootView fields are identical.
      return new FragmentQrScanningBinding((LinearLayout) rootView, fragQrScanningBtnManual,
          fragQrScanningFrame, fragQrScanningIvBack, fragQrScanningIvReport, qrNotWorkingInfoStr,
          rootLayout, scannerView, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if scanner_view is missing, checking stops there and zxing_barcode_scanner is never
    // looked up, so only scanner_view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
