/*
 * Holds direct references to the views of the fragment_manual_entry layout so callers can reach
 * them without repeated lookups. Callers either call inflate, which inflates the layout and hands
 * the new root to bind, or call bind on a root they already hold. bind looks up the seven required
 * child views by id in a fixed order. It builds the instance only when all seven are present, and
 * otherwise throws with the name of the first id it could not find. getRoot returns the same
 * LinearLayout object that was passed to bind.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomEditText;

public final class FragmentManualEntryBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton fragManualEntryBtnNext;

  @NonNull
  public final CustomEditText fragManualEntryCt;

  @NonNull
  public final CustomEditText fragManualEntryEtCharger;

  @NonNull
  public final ImageView fragManualEntryIvConnectorInfo;

  @NonNull
  public final ImageView fragManualEntryIvInfo;

  @NonNull
  public final RelativeLayout fragManualEntryRlCharger;

  @NonNull
  public final RelativeLayout fragManualRlEntryCt;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked; the
   * constructor itself checks nothing.
   */
  private FragmentManualEntryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton fragManualEntryBtnNext, @NonNull CustomEditText fragManualEntryCt,
      @NonNull CustomEditText fragManualEntryEtCharger,
      @NonNull ImageView fragManualEntryIvConnectorInfo, @NonNull ImageView fragManualEntryIvInfo,
      @NonNull RelativeLayout fragManualEntryRlCharger, @NonNull RelativeLayout fragManualRlEntryCt) {
    this.rootView = rootView;
    this.fragManualEntryBtnNext = fragManualEntryBtnNext;
    this.fragManualEntryCt = fragManualEntryCt;
    this.fragManualEntryEtCharger = fragManualEntryEtCharger;
    this.fragManualEntryIvConnectorInfo = fragManualEntryIvConnectorInfo;
    this.fragManualEntryIvInfo = fragManualEntryIvInfo;
    this.fragManualEntryRlCharger = fragManualEntryRlCharger;
    this.fragManualRlEntryCt = fragManualRlEntryCt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only supplies layout params, and attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_manual_entry, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when the block is left early, id still names the
    // view that was missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw; the
    // block ends normally only through its return.
    missingId: {
      id = R.id.frag_manual_entry_btn_next;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      CustomButton fragManualEntryBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (fragManualEntryBtnNext == null) {
        break missingId;
      }

      id = R.id.frag_manual_entry_ct;
      CustomEditText fragManualEntryCt = ViewBindings.findChildViewById(rootView, id);
      if (fragManualEntryCt == null) {
        break missingId;
      }

      id = R.id.frag_manual_entry_et_charger;
      CustomEditText fragManualEntryEtCharger = ViewBindings.findChildViewById(rootView, id);
      if (fragManualEntryEtCharger == null) {
        break missingId;
      }

      id = R.id.frag_manual_entry_iv_connector_info;
      ImageView fragManualEntryIvConnectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragManualEntryIvConnectorInfo == null) {
        break missingId;
      }

      id = R.id.frag_manual_entry_iv_info;
      ImageView fragManualEntryIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragManualEntryIvInfo == null) {
        break missingId;
      }

      id = R.id.frag_manual_entry_rl_charger;
      RelativeLayout fragManualEntryRlCharger = ViewBindings.findChildViewById(rootView, id);
      if (fragManualEntryRlCharger == null) {
        break missingId;
      }

      id = R.id.frag_manual_rl_entry_ct;
      RelativeLayout fragManualRlEntryCt = ViewBindings.findChildViewById(rootView, id);
      if (fragManualRlEntryCt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentManualEntryBinding((LinearLayout) rootView, fragManualEntryBtnNext,
          fragManualEntryCt, fragManualEntryEtCharger, fragManualEntryIvConnectorInfo,
          fragManualEntryIvInfo, fragManualEntryRlCharger, fragManualRlEntryCt);
    }
    // id always comes from R here, so getResourceName returns the qualified
    // "com.melmetra.evolutionapp:id/..." form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the button present but frag_manual_entry_ct absent, id still holds that second
    // id when the block is left, so the message names it and the later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
