/*
 * Binds the fragment_card_detail layout: a delete button, a checkbox, an image view and four text
 * views, held as public fields. inflate creates the tree from the layout resource and passes it to
 * bind. bind fetches each view by id in field order and constructs the binding only when all seven
 * are present. The first absent view ends bind with a NullPointerException naming that id, and the
 * LinearLayout root is returned by getRoot.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentCardDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout to match the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton fragCardDetailBtnDelete;

  @NonNull
  public final CheckBox fragCardDetailCbDefault;

  @NonNull
  public final ImageView fragCardDetailIvCard;

  @NonNull
  public final CustomTextView fragCardDetailTvCardName;

  @NonNull
  public final CustomTextView fragCardDetailTvCardNo;

  @NonNull
  public final CustomTextView fragCardDetailTvExpDate;

  @NonNull
  public final CustomTextView fragCardDetailTvLabel;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private FragmentCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton fragCardDetailBtnDelete, @NonNull CheckBox fragCardDetailCbDefault,
      @NonNull ImageView fragCardDetailIvCard, @NonNull CustomTextView fragCardDetailTvCardName,
      @NonNull CustomTextView fragCardDetailTvCardNo, @NonNull CustomTextView fragCardDetailTvExpDate,
      @NonNull CustomTextView fragCardDetailTvLabel) {
    this.rootView = rootView;
    this.fragCardDetailBtnDelete = fragCardDetailBtnDelete;
    this.fragCardDetailCbDefault = fragCardDetailCbDefault;
    this.fragCardDetailIvCard = fragCardDetailIvCard;
    this.fragCardDetailTvCardName = fragCardDetailTvCardName;
    this.fragCardDetailTvCardNo = fragCardDetailTvCardNo;
    this.fragCardDetailTvExpDate = fragCardDetailTvExpDate;
    this.fragCardDetailTvLabel = fragCardDetailTvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * explicitly after inflation.
   */
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The labeled block lets every failed check jump to the single error path below, with id still
    // set to the failing lookup.
    missingId: {
      id = R.id.frag_card_detail_btn_delete;
      // findChildViewById is generic and returns the type of the assigned variable, so a view of a
      // different class under this id fails with ClassCastException rather than the missing-view
      // error.
      CustomButton fragCardDetailBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (fragCardDetailBtnDelete == null) {
        break missingId;
      }

      id = R.id.frag_card_detail_cb_default;
      CheckBox fragCardDetailCbDefault = ViewBindings.findChildViewById(rootView, id);
      if (fragCardDetailCbDefault == null) {
        break missingId;
      }

      id = R.id.frag_card_detail_iv_card;
      ImageView fragCardDetailIvCard = ViewBindings.findChildViewById(rootView, id);
      if (fragCardDetailIvCard == null) {
        break missingId;
      }

      id = R.id.frag_card_detail_tv_card_name;
      CustomTextView fragCardDetailTvCardName = ViewBindings.findChildViewById(rootView, id);
      if (fragCardDetailTvCardName == null) {
        break missingId;
      }

      id = R.id.frag_card_detail_tv_card_no;
      CustomTextView fragCardDetailTvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (fragCardDetailTvCardNo == null) {
        break missingId;
      }

      id = R.id.frag_card_detail_tv_exp_date;
      CustomTextView fragCardDetailTvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (fragCardDetailTvExpDate == null) {
        break missingId;
      }

      id = R.id.frag_card_detail_tv_label;
      CustomTextView fragCardDetailTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragCardDetailTvLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast of rootView is the last
      // check and throws if the root is not a LinearLayout.
      return new FragmentCardDetailBinding((LinearLayout) rootView, fragCardDetailBtnDelete,
          fragCardDetailCbDefault, fragCardDetailIvCard, fragCardDetailTvCardName,
          fragCardDetailTvCardNo, fragCardDetailTvExpDate, fragCardDetailTvLabel);
    }
    // For example, a layout that has the delete button but lacks frag_card_detail_cb_default gives
    // a message ending in id/frag_card_detail_cb_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
