/*
 * Binds the views of the add-card layout to typed fields so callers reach each widget without
 * looking it up by id. The inflate methods create the layout and hand its root to bind. bind looks
 * up every required child in a fixed order and builds the binding only when all are found; the
 * first missing view aborts with an exception naming its resource. The root must be a
 * CoordinatorLayout, exposed through both getRoot and myCoordinatorLayout, while rootView is a
 * separate ScrollView child. The Google Pay area is held as a nested binding rather than a plain
 * view.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ActivityAddCardBinding implements ViewBinding {
  /**
   * The inflated layout's top view; distinct from the public rootView field, which is a ScrollView
   * found inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  /**
   * Every public field is final and non-null once constructed, because bind refuses to build a
   * binding with any view missing.
   */
  @NonNull
  public final CheckBox actAddCardCbDefault;

  @NonNull
  public final CustomButton actAddCardContinue;

  @NonNull
  public final CustomEditText actAddCardExpiryDate;

  @NonNull
  public final ImageView actAddCardIvAmericanExp;

  @NonNull
  public final ImageView actAddCardIvDefault;

  @NonNull
  public final ImageView actAddCardIvDiscover;

  @NonNull
  public final ImageView actAddCardIvInfo;

  @NonNull
  public final ImageView actAddCardIvMaster;

  @NonNull
  public final ImageView actAddCardIvVisa;

  @NonNull
  public final ImageView actAddCardIvZipInfo;

  @NonNull
  public final CustomEditText actAddCardName;

  @NonNull
  public final CustomEditText actAddCardNumber;

  @NonNull
  public final RelativeLayout actAddCardRlCvv;

  @NonNull
  public final RelativeLayout actAddCardRlZip;

  @NonNull
  public final CustomEditText actAddCardSecurityCode;

  @NonNull
  public final CustomTextView actAddCardSkip;

  @NonNull
  public final CustomTextView actAddCardTvLabel;

  @NonNull
  public final CustomEditText actAddCardZipcode;

  @NonNull
  public final CustomLinearLayout customLL;

  /**
   * Wraps the view found under id googlePayButton in its own binding type rather than storing the
   * raw view.
   */
  @NonNull
  public final GooglepayButtonBinding googlePayButton;

  @NonNull
  public final LinearLayout llCreditCardMain;

  /**
   * Same object as rootView_, cast from the root passed to bind.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  /**
   * Found by the id rootView among the root's descendants; despite the name, it is not the root
   * itself.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private ActivityAddCardBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull CheckBox actAddCardCbDefault, @NonNull CustomButton actAddCardContinue,
      @NonNull CustomEditText actAddCardExpiryDate, @NonNull ImageView actAddCardIvAmericanExp,
      @NonNull ImageView actAddCardIvDefault, @NonNull ImageView actAddCardIvDiscover,
      @NonNull ImageView actAddCardIvInfo, @NonNull ImageView actAddCardIvMaster,
      @NonNull ImageView actAddCardIvVisa, @NonNull ImageView actAddCardIvZipInfo,
      @NonNull CustomEditText actAddCardName, @NonNull CustomEditText actAddCardNumber,
      @NonNull RelativeLayout actAddCardRlCvv, @NonNull RelativeLayout actAddCardRlZip,
      @NonNull CustomEditText actAddCardSecurityCode, @NonNull CustomTextView actAddCardSkip,
      @NonNull CustomTextView actAddCardTvLabel, @NonNull CustomEditText actAddCardZipcode,
      @NonNull CustomLinearLayout customLL, @NonNull GooglepayButtonBinding googlePayButton,
      @NonNull LinearLayout llCreditCardMain, @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull ScrollView rootView) {
    this.rootView_ = rootView_;
    this.actAddCardCbDefault = actAddCardCbDefault;
    this.actAddCardContinue = actAddCardContinue;
    this.actAddCardExpiryDate = actAddCardExpiryDate;
    this.actAddCardIvAmericanExp = actAddCardIvAmericanExp;
    this.actAddCardIvDefault = actAddCardIvDefault;
    this.actAddCardIvDiscover = actAddCardIvDiscover;
    this.actAddCardIvInfo = actAddCardIvInfo;
    this.actAddCardIvMaster = actAddCardIvMaster;
    this.actAddCardIvVisa = actAddCardIvVisa;
    this.actAddCardIvZipInfo = actAddCardIvZipInfo;
    this.actAddCardName = actAddCardName;
    this.actAddCardNumber = actAddCardNumber;
    this.actAddCardRlCvv = actAddCardRlCvv;
    this.actAddCardRlZip = actAddCardRlZip;
    this.actAddCardSecurityCode = actAddCardSecurityCode;
    this.actAddCardSkip = actAddCardSkip;
    this.actAddCardTvLabel = actAddCardTvLabel;
    this.actAddCardZipcode = actAddCardZipcode;
    this.customLL = customLL;
    this.googlePayButton = googlePayButton;
    this.llCreditCardMain = llCreditCardMain;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added exactly once, by the explicit
    // addView below; a given parent still lets the inflater apply its layout parameters.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same bind checks run on the freshly inflated root.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this labeled block leaves id
    // holding the first view not found, which the code after the block turns into the error
    // message.
    missingId: {
      id = R.id.act_add_card_cb_default;
      // findChildViewById searches the root's descendants; a null result means no descendant
      // carries this id.
      CheckBox actAddCardCbDefault = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardCbDefault == null) {
        break missingId;
      }

      id = R.id.act_add_card_continue;
      CustomButton actAddCardContinue = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardContinue == null) {
        break missingId;
      }

      id = R.id.act_add_card_expiry_date;
      CustomEditText actAddCardExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardExpiryDate == null) {
        break missingId;
      }

      id = R.id.act_add_card_iv_american_exp;
      ImageView actAddCardIvAmericanExp = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardIvAmericanExp == null) {
        break missingId;
      }

      id = R.id.act_add_card_iv_default;
      ImageView actAddCardIvDefault = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardIvDefault == null) {
        break missingId;
      }

      id = R.id.act_add_card_iv_discover;
      ImageView actAddCardIvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardIvDiscover == null) {
        break missingId;
      }

      id = R.id.act_add_card_iv_info;
      ImageView actAddCardIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardIvInfo == null) {
        break missingId;
      }

      id = R.id.act_add_card_iv_master;
      ImageView actAddCardIvMaster = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardIvMaster == null) {
        break missingId;
      }

      id = R.id.act_add_card_iv_visa;
      ImageView actAddCardIvVisa = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardIvVisa == null) {
        break missingId;
      }

      id = R.id.act_add_card_iv_zip_info;
      ImageView actAddCardIvZipInfo = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardIvZipInfo == null) {
        break missingId;
      }

      id = R.id.act_add_card_name;
      CustomEditText actAddCardName = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardName == null) {
        break missingId;
      }

      id = R.id.act_add_card_number;
      CustomEditText actAddCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardNumber == null) {
        break missingId;
      }

      id = R.id.act_add_card_rl_cvv;
      RelativeLayout actAddCardRlCvv = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardRlCvv == null) {
        break missingId;
      }

      id = R.id.act_add_card_rl_zip;
      RelativeLayout actAddCardRlZip = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardRlZip == null) {
        break missingId;
      }

      id = R.id.act_add_card_security_code;
      CustomEditText actAddCardSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardSecurityCode == null) {
        break missingId;
      }

      id = R.id.act_add_card_skip;
      CustomTextView actAddCardSkip = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardSkip == null) {
        break missingId;
      }

      id = R.id.act_add_card_tv_label;
      CustomTextView actAddCardTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardTvLabel == null) {
        break missingId;
      }

      id = R.id.act_add_card_zipcode;
      CustomEditText actAddCardZipcode = ViewBindings.findChildViewById(rootView, id);
      if (actAddCardZipcode == null) {
        break missingId;
      }

      id = R.id.customLL;
      CustomLinearLayout customLL = ViewBindings.findChildViewById(rootView, id);
      if (customLL == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // created on the next line.
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null.
      GooglepayButtonBinding binding_googlePayButton = GooglepayButtonBinding.bind(googlePayButton);

      id = R.id.ll_credit_card_main;
      LinearLayout llCreditCardMain = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardMain == null) {
        break missingId;
      }

      // This casts the root itself, not a child, so a layout whose root is not a CoordinatorLayout
      // fails here with ClassCastException instead of the missing-view error.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rootView;
      // Named scrollRootView locally to avoid clashing with the rootView parameter; it fills the
      // rootView field.
      ScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, as rootView_ and as
      // myCoordinatorLayout.
      return new ActivityAddCardBinding((CoordinatorLayout) rootView, actAddCardCbDefault,
          actAddCardContinue, actAddCardExpiryDate, actAddCardIvAmericanExp, actAddCardIvDefault,
          actAddCardIvDiscover, actAddCardIvInfo, actAddCardIvMaster, actAddCardIvVisa,
          actAddCardIvZipInfo, actAddCardName, actAddCardNumber, actAddCardRlCvv, actAddCardRlZip,
          actAddCardSecurityCode, actAddCardSkip, actAddCardTvLabel, actAddCardZipcode, customLL,
          binding_googlePayButton, llCreditCardMain, myCoordinatorLayout, scrollRootView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // such as one ending in :id/act_add_card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
