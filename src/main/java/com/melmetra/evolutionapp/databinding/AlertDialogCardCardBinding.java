/*
 * Holds typed references to thirteen views inside the alert_dialog_card_card layout under a
 * FrameLayout root: four ImageViews, four Spinners, a Button, a CustomTextView, a CustomEditText,
 * a LinearLayout and a RelativeLayout. Both inflate overloads inflate the layout and hand the root
 * to bind, and bind can also wrap a view that is already inflated. bind resolves every id before
 * it calls the private constructor, so a returned binding has no null field. The first view it
 * cannot find aborts the whole bind with a NullPointerException that names that view's id.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class AlertDialogCardCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView btnCarCardDialog;

  @NonNull
  public final ImageView btnCodeValid;

  @NonNull
  public final ImageView btnDiscountAdd;

  @NonNull
  public final ImageView btnDiscountRemove;

  @NonNull
  public final Button btnDiscountValidate;

  @NonNull
  public final Spinner chargingTypeSpinner;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomEditText etDiscountCode;

  @NonNull
  public final LinearLayout llDiscountCodeEnter;

  @NonNull
  public final RelativeLayout rlDiscountEntry;

  @NonNull
  public final Spinner spDiscountOptions;

  @NonNull
  public final Spinner spnCarCharging;

  @NonNull
  public final Spinner spnCardCharging;

  /**
   * The constructor is private, so bind is the only caller and every argument has already passed
   * its null check. It stores the references as given, and it neither copies them nor checks them
   * again.
   */
  private AlertDialogCardCardBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView btnCarCardDialog, @NonNull ImageView btnCodeValid,
      @NonNull ImageView btnDiscountAdd, @NonNull ImageView btnDiscountRemove,
      @NonNull Button btnDiscountValidate, @NonNull Spinner chargingTypeSpinner,
      @NonNull ImageView closeBtn, @NonNull CustomEditText etDiscountCode,
      @NonNull LinearLayout llDiscountCodeEnter, @NonNull RelativeLayout rlDiscountEntry,
      @NonNull Spinner spDiscountOptions, @NonNull Spinner spnCarCharging,
      @NonNull Spinner spnCardCharging) {
    this.rootView = rootView;
    this.btnCarCardDialog = btnCarCardDialog;
    this.btnCodeValid = btnCodeValid;
    this.btnDiscountAdd = btnDiscountAdd;
    this.btnDiscountRemove = btnDiscountRemove;
    this.btnDiscountValidate = btnDiscountValidate;
    this.chargingTypeSpinner = chargingTypeSpinner;
    this.closeBtn = closeBtn;
    this.etDiscountCode = etDiscountCode;
    this.llDiscountCodeEnter = llDiscountCodeEnter;
    this.rlDiscountEntry = rlDiscountEntry;
    this.spDiscountOptions = spDiscountOptions;
    this.spnCarCharging = spnCarCharging;
    this.spnCardCharging = spnCardCharging;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a container and comes
    // back detached. Its layout_ attributes on the root therefore have no effect until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachToRoot is false, so the root's layout params are
    // built for that parent type even when the caller attaches it later.
    View root = inflater.inflate(R.layout.alert_dialog_card_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCardCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and id is set before each one. If
      // btnCodeValid and closeBtn are both missing, the break happens at btnCodeValid and the
      // message names only that id.
      id = R.id.btn_car_card_dialog;
      // findChildViewById looks among the descendants of rootView and returns null when nothing
      // has the id. The typed local adds a cast, so a view of the wrong class throws
      // ClassCastException instead of taking the missing-id path.
      CustomTextView btnCarCardDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCarCardDialog == null) {
        break missingId;
      }

      id = R.id.btn_code_valid;
      ImageView btnCodeValid = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeValid == null) {
        break missingId;
      }

      id = R.id.btn_discount_add;
      ImageView btnDiscountAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountAdd == null) {
        break missingId;
      }

      id = R.id.btn_discount_remove;
      ImageView btnDiscountRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountRemove == null) {
        break missingId;
      }

      id = R.id.btn_discount_validate;
      Button btnDiscountValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountValidate == null) {
        break missingId;
      }

      id = R.id.chargingTypeSpinner;
      Spinner chargingTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (chargingTypeSpinner == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_discount_code;
      CustomEditText etDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountCode == null) {
        break missingId;
      }

      id = R.id.ll_discount_code_enter;
      LinearLayout llDiscountCodeEnter = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCodeEnter == null) {
        break missingId;
      }

      id = R.id.rl_discount_entry;
      RelativeLayout rlDiscountEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountEntry == null) {
        break missingId;
      }

      id = R.id.sp_discount_options;
      Spinner spDiscountOptions = ViewBindings.findChildViewById(rootView, id);
      if (spDiscountOptions == null) {
        break missingId;
      }

      id = R.id.spn_car_charging;
      Spinner spnCarCharging = ViewBindings.findChildViewById(rootView, id);
      if (spnCarCharging == null) {
        break missingId;
      }

      id = R.id.spn_card_charging;
      Spinner spnCardCharging = ViewBindings.findChildViewById(rootView, id);
      if (spnCardCharging == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. Any other root type fails
      // here with ClassCastException after all thirteen lookups have succeeded.
      return new AlertDialogCardCardBinding((FrameLayout) rootView, btnCarCardDialog, btnCodeValid,
          btnDiscountAdd, btnDiscountRemove, btnDiscountValidate, chargingTypeSpinner, closeBtn,
          etDiscountCode, llDiscountCodeEnter, rlDiscountEntry, spDiscountOptions, spnCarCharging,
          spnCardCharging);
    }
    // This line is reached only through a break, with id holding the lookup that failed.
    // getResourceName turns the integer into package:type/name form, so the message shows a
    // readable name ending in id/ followed by the view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
