/*
 * Wraps an inflated charger table row and keeps direct references to fourteen child views and its
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each child by ID in a fixed
 * order and calls the private constructor only when every lookup succeeds, so a constructed
 * binding has no null fields. If a view is absent, bind stops at the first missing ID and throws a
 * NullPointerException that names it. The instance holds no other state, and its fields are final
 * and set once.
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

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

/**
 * A view binding class for the layout file view_charger_table_row.xml.
 */
public final class ViewChargerTableRowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type, so getRoot can
   * return it without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null in any constructed instance, because bind
   * rejects a missing view before the constructor runs.
   */
  @NonNull
  public final CustomTextView availablePort;

  @NonNull
  public final CustomTextView btnStart;

  @NonNull
  public final CustomTextView chargerIdView;

  @NonNull
  public final LinearLayout chargersMainRow;

  @NonNull
  public final CustomTextView connector;

  @NonNull
  public final CustomTextView connectorTwo;

  @NonNull
  public final CustomTextView costValueView;

  @NonNull
  public final CustomTextView costView;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final ImageView ivPortCount;

  @NonNull
  public final CustomTextView level;

  @NonNull
  public final LinearLayout llCostDuration;

  @NonNull
  public final CustomTextView speedView;

  @NonNull
  public final CustomTextView tvBottomLine;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * does not check them again.
   */
  private ViewChargerTableRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView availablePort, @NonNull CustomTextView btnStart,
      @NonNull CustomTextView chargerIdView, @NonNull LinearLayout chargersMainRow,
      @NonNull CustomTextView connector, @NonNull CustomTextView connectorTwo,
      @NonNull CustomTextView costValueView, @NonNull CustomTextView costView,
      @NonNull LinearLayout expandableLayout, @NonNull ImageView ivPortCount,
      @NonNull CustomTextView level, @NonNull LinearLayout llCostDuration,
      @NonNull CustomTextView speedView, @NonNull CustomTextView tvBottomLine) {
    this.rootView = rootView;
    this.availablePort = availablePort;
    this.btnStart = btnStart;
    this.chargerIdView = chargerIdView;
    this.chargersMainRow = chargersMainRow;
    this.connector = connector;
    this.connectorTwo = connectorTwo;
    this.costValueView = costValueView;
    this.costView = costView;
    this.expandableLayout = expandableLayout;
    this.ivPortCount = ivPortCount;
    this.level = level;
    this.llCostDuration = llCostDuration;
    this.speedView = speedView;
    this.tvBottomLine = tvBottomLine;
  }

  /**
   * Returns the same view that was passed to bind, so the caller adds or reuses exactly the
   * inflated row these fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; without a parent, LayoutInflater does not turn the
   * root's layout attributes into layout params.
   */
  @NonNull
  public static ViewChargerTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargerTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent without adding the view; attachment is done by hand below only if requested.
    View root = inflater.inflate(R.layout.view_charger_table_row, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as a recycled row; that view must be a LinearLayout
   * with all fourteen IDs among its descendants.
   */
  @NonNull
  public static ViewChargerTableRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step writes its ID into id before searching, so on a break id holds the ID that was
      // being looked for at that moment.
      id = R.id.available_port;
      CustomTextView availablePort = ViewBindings.findChildViewById(rootView, id);
      if (availablePort == null) {
        break missingId;
      }

      id = R.id.btn_start;
      CustomTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        // For example, if available_port is found but btn_start is not, id is left as
        // R.id.btn_start and the availablePort reference found earlier is dropped.
        break missingId;
      }

      id = R.id.chargerIdView;
      CustomTextView chargerIdView = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdView == null) {
        break missingId;
      }

      id = R.id.chargers_main_row;
      LinearLayout chargersMainRow = ViewBindings.findChildViewById(rootView, id);
      if (chargersMainRow == null) {
        break missingId;
      }

      id = R.id.connector;
      CustomTextView connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = R.id.connector_two;
      CustomTextView connectorTwo = ViewBindings.findChildViewById(rootView, id);
      if (connectorTwo == null) {
        break missingId;
      }

      id = R.id.costValueView;
      CustomTextView costValueView = ViewBindings.findChildViewById(rootView, id);
      if (costValueView == null) {
        break missingId;
      }

      id = R.id.costView;
      CustomTextView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.iv_port_count;
      ImageView ivPortCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPortCount == null) {
        break missingId;
      }

      id = R.id.level;
      CustomTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.ll_cost_duration;
      LinearLayout llCostDuration = ViewBindings.findChildViewById(rootView, id);
      if (llCostDuration == null) {
        break missingId;
      }

      id = R.id.speedView;
      CustomTextView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      CustomTextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast to LinearLayout comes
      // last, so a root of another type fails with ClassCastException even when every child
      // exists.
      return new ViewChargerTableRowBinding((LinearLayout) rootView, availablePort, btnStart,
          chargerIdView, chargersMainRow, connector, connectorTwo, costValueView, costView,
          expandableLayout, ivPortCount, level, llCostDuration, speedView, tvBottomLine);
    }
    // Converts the numeric ID to its full resource name, of the form package:id/entry, so the
    // message names the view; if only the last lookup failed, the name ends in id/tv_bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as a NullPointerException carrying that name, not as a
    // view-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
