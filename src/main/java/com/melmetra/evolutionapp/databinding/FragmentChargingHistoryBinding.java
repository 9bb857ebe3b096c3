/*
 * Binds fragment_charging_history: an included toolbar, a RecyclerView, two LinearLayouts, a text
 * view and two image views under a FrameLayout root. inflate creates the tree and passes it to
 * bind. bind resolves each child by id, wraps the toolbar in a ToolbarBinding, and builds the
 * instance only when none is missing. Callers reach the whole tree through getRoot and the
 * children through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentChargingHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included toolbar layout, not a View; its inner views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding fragChargeHistoryToolbar;

  @NonNull
  public final RecyclerView fragChargePtsRv;

  @NonNull
  public final LinearLayout fragmentHistoryLlEmpty;

  @NonNull
  public final LinearLayout llDateView;

  @NonNull
  public final CustomTextView tvDateView;

  @NonNull
  public final ImageView tvLeftArrow;

  @NonNull
  public final ImageView tvRightArrow;

  private FragmentChargingHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarBinding fragChargeHistoryToolbar, @NonNull RecyclerView fragChargePtsRv,
      @NonNull LinearLayout fragmentHistoryLlEmpty, @NonNull LinearLayout llDateView,
      @NonNull CustomTextView tvDateView, @NonNull ImageView tvLeftArrow,
      @NonNull ImageView tvRightArrow) {
    this.rootView = rootView;
    this.fragChargeHistoryToolbar = fragChargeHistoryToolbar;
    this.fragChargePtsRv = fragChargePtsRv;
    this.fragmentHistoryLlEmpty = fragmentHistoryLlEmpty;
    this.llDateView = llDateView;
    this.tvDateView = tvDateView;
    this.tvLeftArrow = tvLeftArrow;
    this.tvRightArrow = tvRightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but attaches only when asked; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charging_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingHistoryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The toolbar is checked first, so it is the one reported when it and later views are both
    // absent.
    missingId: {
      id = R.id.frag_charge_history_toolbar;
      View fragChargeHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragChargeHistoryToolbar == null) {
        break missingId;
      }
      // Called only once the view is known to be non-null.
      ToolbarBinding binding_fragChargeHistoryToolbar = ToolbarBinding.bind(fragChargeHistoryToolbar);

      id = R.id.frag_charge_pts_rv;
      RecyclerView fragChargePtsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragChargePtsRv == null) {
        break missingId;
      }

      id = R.id.fragment_history_ll_empty;
      LinearLayout fragmentHistoryLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryLlEmpty == null) {
        break missingId;
      }

      id = R.id.ll_date_view;
      LinearLayout llDateView = ViewBindings.findChildViewById(rootView, id);
      if (llDateView == null) {
        break missingId;
      }

      id = R.id.tv_date_view;
      CustomTextView tvDateView = ViewBindings.findChildViewById(rootView, id);
      if (tvDateView == null) {
        break missingId;
      }

      id = R.id.tv_left_arrow;
      ImageView tvLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftArrow == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow;
      ImageView tvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRightArrow == null) {
        break missingId;
      }

      // The final cast requires the root to be a FrameLayout; otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new FragmentChargingHistoryBinding((FrameLayout) rootView, binding_fragChargeHistoryToolbar,
          fragChargePtsRv, fragmentHistoryLlEmpty, llDateView, tvDateView, tvLeftArrow,
          tvRightArrow);
    }
    // Maps the id back to its resource name; for example, the message ends in id/tv_right_arrow
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
